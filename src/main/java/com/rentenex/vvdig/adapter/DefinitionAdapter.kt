/*
 * Shows a fixed list of DefinitionItem values, one ItemDefinitionBinding row each, through
 * DefinitionViewHolder, which receives each row's item and position on every bind. Clicks that a
 * holder reports are passed unchanged to the onItemClick given to the adapter.
 */
package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.adapter.viewholder.DefinitionViewHolder
import com.rentenex.vvdig.databinding.ItemDefinitionBinding
import com.rentenex.vvdig.model.DefinitionItem

class DefinitionAdapter(
    private val items: List<DefinitionItem>,
    private val onItemClick: (DefinitionItem, Int) -> Unit
) : RecyclerView.Adapter<DefinitionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefinitionViewHolder {
        val binding = ItemDefinitionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Each holder gets a lambda that forwards to onItemClick, so every click reaches the
        // caller with the item and position the holder reports.
        return DefinitionViewHolder(binding) { item, position ->
            onItemClick(item, position)
        }
    }

    override fun onBindViewHolder(holder: DefinitionViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
