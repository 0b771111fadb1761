/*
 * Binds a list of nullable SendAt2Bean items into rows that each hold an original-text view and a
 * translated-text view, and showStatue decides which of the two are visible on every row. Callers
 * assign data and showStatue directly, and nothing here notifies the RecyclerView, so the caller
 * has to trigger a refresh after changing either one.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranRealRecyItemBinding
import com.rentenex.vvdig.model.SendAt2Bean

class TranRealRecyAdapter(mContent: Context) :
    RecyclerView.Adapter<TranRealRecyAdapter.MyViewHolder>() {
    private var mContext: Context = mContent
    /**
     * onBindViewHolder indexes this list directly by position, and a null entry still gets a row
     * with both texts cleared.
     */
    var data: List<SendAt2Bean?> = emptyList()
    /**
     * 0 shows both texts, 1 shows only the original and 2 shows only the translation; any other
     * value, including null, leaves each view's visibility as the recycled row last had it.
     */
    var showStatue: Int? = 0

    class MyViewHolder(val binding: TranRealRecyItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: TranRealRecyItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.tran_real_recy_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = data[position]
        when (showStatue) {
            0 -> {
                holder.binding.content1.visibility = View.VISIBLE
                holder.binding.content2.visibility = View.VISIBLE

            }

            1 -> {
                holder.binding.content1.visibility = View.VISIBLE
                holder.binding.content2.visibility = View.GONE

            }

            2 -> {
                holder.binding.content1.visibility = View.GONE
                holder.binding.content2.visibility = View.VISIBLE

            }
        }

        // Only the first translation result is shown; an empty translation_results list, a null
        // bean or a null list just clears the text.
        holder.binding.content1.text = bean?.translation_results?.firstOrNull()?.original_text
        holder.binding.content2.text = bean?.translation_results?.firstOrNull()?.translated_text

    }

    override fun getItemCount(): Int {
        return data.size
    }
}
