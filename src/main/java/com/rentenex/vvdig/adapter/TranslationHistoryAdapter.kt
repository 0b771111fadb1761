/*
 * Shows translation history rows in a RecyclerView, each bound to one Data item whose
 * original_text fills the row's text. Taps on the row content and on the delete area are passed,
 * with the bound item, to the single OnClickListener held by the adapter.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranslationTextHisItemBinding
import com.rentenex.vvdig.model.Data

class TranslationHistoryAdapter(private val mContext: Context) :
    RecyclerView.Adapter<TranslationHistoryAdapter.MyViewHolder>() {

    /**
     * Reassigning this list does not notify the adapter, so the caller has to trigger a refresh
     * after setting it.
     */
    var data = emptyList<Data>()
    var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(data: Data)
        fun onDelClick(data: Data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<TranslationTextHisItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.translation_text_his_item,
            parent,
            false
        )
        return MyViewHolder(binding)

    }

    class MyViewHolder(val binding: TranslationTextHisItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = data[position]
        holder.binding.tvText.text = item.original_text
        holder.binding.contentLt.setOnClickListener {
            onClickListener?.onClick(item)
        }
        /**
         * The swipe layout is closed before the delete callback runs, so the row is already shut
         * when the caller removes the item.
         */
        holder.binding.deleteLayout.setOnClickListener {
            holder.binding.swipeLayout.close(false)
            onClickListener?.onDelClick(item)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
