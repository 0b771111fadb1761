/*
 * Shows a list of ratio options, each with an icon and a proportion label, and highlights one row
 * at a time. The selected index lives in selectPosition and starts at 0, so the first row is
 * highlighted before any tap. Taps and setPosition both change the index and redraw every row, and
 * only taps call the registered listener.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.RecycImgRatioItemBinding
import com.rentenex.vvdig.model.RadioConfitBean

class RadioConfigAdapter(mContent: Context) :
    RecyclerView.Adapter<RadioConfigAdapter.MyViewHolder>() {

    private var mContext: Context = mContent
    var data: List<RadioConfitBean> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null
    var selectPosition = 0

    fun getPosition(): Int {
        return selectPosition
    }

    /**
     * Sets the highlight from code without calling the listener, then redraws all rows.
     */
    fun setPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<RecycImgRatioItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.recyc_img_ratio_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = data[position]
        val imgPath = bean.image
        holder.binding.iconIv.setImageResource(imgPath)
        holder.binding.titleTv.text = bean.proportion
        // Each bind picks the background from selectPosition, so a full redraw is enough to move
        // the highlight.
        if (selectPosition == position) {
            holder.binding.lt.setBackgroundResource(R.drawable.ys_radio_select)
        } else {
            holder.binding.lt.setBackgroundResource(R.drawable.ys_edit_bg)
        }

        // The position is captured when the row is bound, and the listener is told before the
        // redraw.
        holder.binding.root.setOnClickListener {
            selectPosition = position
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position, bean)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }


    class MyViewHolder(val binding: RecycImgRatioItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: RadioConfitBean)
    }
}
