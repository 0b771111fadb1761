/*
 * Binds one selectable row by passing its display text and selected flag to the binding and
 * applying them at once.
 */
package com.rentenex.vvdig.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.databinding.AdapterAudioSelectBinding

class SelectViewHolder<T>(val binding:AdapterAudioSelectBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(displayName: String, isSelected: Boolean) {
        binding.item = displayName
        binding.isSelected = isSelected
        binding.executePendingBindings()
    }
}
