/*
 * Shows a list of LangBean entries by name and hands the tapped entry to languageCallBack. data is
 * assigned directly with no change notification. languageCallBack must be set before the first
 * tap, because it is lateinit and reading it while unset throws
 * UninitializedPropertyAccessException.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranSelectItemBinding
import com.rentenex.vvdig.model.LangBean

class TranSelectAdapter(mContent: Context) :
    RecyclerView.Adapter<TranSelectAdapter.MyViewHolder>() {
    private var mContext: Context = mContent
    var data: List<LangBean> = emptyList()

    class MyViewHolder(val binding: TranSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: TranSelectItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.tran_select_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.nameTv.text = data[position].name
        holder.binding.root.setOnClickListener {
            // The entry is looked up from data at tap time, using the position captured when the
            // row was bound.
            languageCallBack.onSource(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
    interface LanguageCallBack {
        fun onSource(lang: LangBean?)
    }

    lateinit var languageCallBack: LanguageCallBack
}
