/*
 * Binds one definition item through data binding and reports taps on the row with that item and
 * the position it was bound at.
 */
package com.rentenex.vvdig.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.databinding.ItemDefinitionBinding
import com.rentenex.vvdig.model.DefinitionItem

class DefinitionViewHolder(
    private val binding: ItemDefinitionBinding,
    private val onItemClick: (DefinitionItem, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DefinitionItem, position: Int) {
        binding.item = item

        binding.root.setOnClickListener {
            onItemClick(item, position)
        }
        // Applies the binding now rather than on the next frame.
        binding.executePendingBindings()
    }

}
