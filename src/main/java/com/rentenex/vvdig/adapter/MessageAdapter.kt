/*
 * Fills a list of twenty message recommendation rows inflated from message_recom_item through data
 * binding. Nothing is bound for any position; the holder keeps the binding for later access.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.MessageRecomItemBinding

class MessageAdapter(context: Context) :
    RecyclerView.Adapter<MessageAdapter.MyViewHolder>() {
    var mContext:Context = context
    class MyViewHolder(val binding: MessageRecomItemBinding):RecyclerView.ViewHolder(binding.root){}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with the stored context rather than the parent's.
        return MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.message_recom_item,parent,false))
    }

    override fun getItemCount(): Int {
        // The row count is a constant twenty.
        return 20
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }
}
