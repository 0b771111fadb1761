/*
 * Tells DiffUtil that two history entries are the same row when their ids match, and unchanged
 * when the entries are equal.
 */
package com.rentenex.vvdig.adapter

import androidx.recyclerview.widget.DiffUtil

class PdfHistoryDiffCallback : DiffUtil.ItemCallback<PdfHistoryItem>() {
    override fun areItemsTheSame(oldItem: PdfHistoryItem, newItem: PdfHistoryItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PdfHistoryItem, newItem: PdfHistoryItem): Boolean = oldItem == newItem
}
