/*
 * Shows audio files, leaving view creation and binding to LocalFileViewHolder and giving every
 * holder the same click listener. submitList copies the files into the adapter's own list and
 * redraws every row with no diff, so later changes to the caller's list show only once it is
 * submitted again.
 */
package com.rentenex.vvdig.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.adapter.viewholder.LocalFileViewHolder
import com.rentenex.vvdig.interceptor.OnFileItemClickListener
import com.rentenex.vvdig.model.AudioFile

// 适配器

class LocalFileAdapter(val clickListener: OnFileItemClickListener) : RecyclerView.Adapter<LocalFileViewHolder>() {
    private val files = mutableListOf<AudioFile>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalFileViewHolder {
        return LocalFileViewHolder.create(parent, clickListener)
    }

    fun submitList(newFiles: List<AudioFile>) {
        files.clear()
        files.addAll(newFiles)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocalFileViewHolder, position: Int) {
        holder.bind(files[position])
    }

    override fun getItemCount(): Int = files.size
}
