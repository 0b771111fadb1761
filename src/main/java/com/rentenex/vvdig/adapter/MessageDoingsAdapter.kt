/*
 * Shows eight message rows that mix two layouts: message_doings_item in MyViewHolder and
 * message_user_item in MyViewHolder1. The layout for each position is drawn at random each time
 * RecyclerView asks for its view type, and no data is bound.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.MessageDoingsItemBinding
import com.rentenex.vvdig.databinding.MessageUserItemBinding

import java.util.Random

class MessageDoingsAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext:Context = context
    class MyViewHolder(val binding: MessageDoingsItemBinding):RecyclerView.ViewHolder(binding.root){}
    class MyViewHolder1(val binding: MessageUserItemBinding):RecyclerView.ViewHolder(binding.root){}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 3 is greater than 2, so with four equally likely types about one row in four
        // uses message_doings_item.
        if(viewType>2){
            return MyViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.message_doings_item,parent,false))
        }else{
            return MyViewHolder1(DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.message_user_item,parent,false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // nextInt(4) gives 0 to 3, and a new Random is created on every call.
        return Random().nextInt(4)
    }

    override fun getItemCount(): Int {
        return 8
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
