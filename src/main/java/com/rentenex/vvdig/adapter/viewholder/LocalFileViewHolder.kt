/*
 * Holds one audio-file row built with data binding. The create function inflates the row, and the
 * init block gives the binding the click listener once per holder. After that, bind only swaps the
 * audioFile variable for each row.
 */
package com.rentenex.vvdig.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.databinding.ItemLocalFileBinding
import com.rentenex.vvdig.interceptor.OnFileItemClickListener
import com.rentenex.vvdig.model.AudioFile

class LocalFileViewHolder(
    val binding: ItemLocalFileBinding,
    val clickListener: OnFileItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AudioFile) {
        binding.audioFile = item
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: OnFileItemClickListener): LocalFileViewHolder {
            // Passing false leaves attaching the row to the RecyclerView, while parent still
            // supplies the layout params.
            val binding = ItemLocalFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LocalFileViewHolder(binding, clickListener)
        }
    }

    init {
        binding.clickListener = clickListener
    }
}
