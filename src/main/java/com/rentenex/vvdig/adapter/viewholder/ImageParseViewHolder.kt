/*
 * A row holder that keeps the image-parse item binding and uses that binding's root as the row
 * view.
 */
package com.rentenex.vvdig.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.databinding.AdapterImageParseBinding

class ImageParseViewHolder(val binding: AdapterImageParseBinding) : RecyclerView.ViewHolder(binding.root)
