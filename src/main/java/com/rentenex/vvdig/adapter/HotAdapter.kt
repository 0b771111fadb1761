/*
 * Supplies a RecyclerView with ten rows inflated from the hot_item layout; the count is fixed and
 * does not depend on any data.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.HotItemBinding

class HotAdapter(context: Context): RecyclerView.Adapter<HotAdapter.MyViewHolder>() {
    private val mContext:Context=context
    class MyViewHolder(val binding:HotItemBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the context given to the constructor, not the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.hot_item,parent,false))

    /**
     * Always reports ten rows, so the list shows the same number of item views every time.
     */
    override fun getItemCount(): Int = 10

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }
}
