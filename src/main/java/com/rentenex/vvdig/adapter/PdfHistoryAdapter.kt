/*
 * Shows PDF history as a list in which date header rows and document rows share one PdfHistoryItem
 * type and are told apart by isDateHeader. ListAdapter uses PdfHistoryDiffCallback to compare each
 * submitted list with the current one. Taps on document rows go to the single registered
 * OnMoreOptionsClickListener.
 */
package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R

class PdfHistoryAdapter :
    ListAdapter<PdfHistoryItem, RecyclerView.ViewHolder>(PdfHistoryDiffCallback()) {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
    }

    private var onMoreOptionsClickListener: OnMoreOptionsClickListener? = null

    fun setOnMoreOptionsClickListener(listener: OnMoreOptionsClickListener) {
        onMoreOptionsClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Header rows get type 1 and inflate item_pdf_history_header; all others get 0 and inflate
        // item_pdf_history.
        return if (getItem(position).isDateHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pdf_history_header, parent, false)
            DateHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pdf_history, parent, false)
            PdfHistoryViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PdfHistoryViewHolder -> {
                holder.title.text = item.title
                holder.description.text = item.description
                holder.date.text = item.date

                holder.moreOptions.setOnClickListener {
                    // Both callbacks are skipped without effect when no listener has been set.
                    onMoreOptionsClickListener?.onMoreOptionsClick(item, position)
                }

                holder.itemView.setOnClickListener {
                    onMoreOptionsClickListener?.onClick(item, position)
                }
            }

            is DateHeaderViewHolder -> {
                // Header rows show their date through the title field.
                holder.dateHeader.text = item.title
            }
        }
    }

    fun updateData(newItems: List<PdfHistoryItem>) {
        // submitList computes the diff on a background thread and applies it later, so rows may
        // update after this returns.
        submitList(newItems)
    }
}
