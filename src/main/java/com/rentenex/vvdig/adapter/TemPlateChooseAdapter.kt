/*
 * Shows template images in a list where at most one entry is selected, and none is selected at the
 * start (-1). setData swaps the list and redraws everything. A tap on an unselected row calls
 * setSelectedPosition. The flag reaches the layout through the binding's isSelected variable.
 */
package com.rentenex.vvdig.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TemplateChooseAdapterBinding
import com.rentenex.vvdig.model.ModelListBean
import com.rentenex.vvdig.utils.GlideUtils

/**
 * 模板选择适配器
 */
class TemPlateChooseAdapter(mContent: Context) :
    RecyclerView.Adapter<TemPlateChooseAdapter.MyViewHolder>() {

    private var mContext: Context = mContent
    private var data: List<ModelListBean> = emptyList()
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<TemplateChooseAdapterBinding>(
            LayoutInflater.from(mContext),
            R.layout.template_choose_adapter,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(position == selectedPosition)
        var bean = data[position]

        var img = bean.img



        GlideUtils.loadImage(mContext, img,holder.binding.ivIcon)


        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                setSelectedPosition(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<ModelListBean>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Refreshes the previous row, if there was one, and then the new row. For example, moving from
     * 1 to 4 rebinds rows 1 and 4.
     */
    fun setSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position

        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition)
        }
        notifyItemChanged(selectedPosition)
    }

    class MyViewHolder(val binding: TemplateChooseAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(isSelected: Boolean) {
            binding.isSelected = isSelected
            // Applies the binding change at once rather than on the next frame, so a recycled row
            // is drawn with the right selected look.
            binding.executePendingBindings()

        }
    }

    /**
     * Indexes data directly, so a row inside the current list must be selected before this is
     * called.
     */
    fun getSelected(): ModelListBean {
        return data[selectedPosition]
    }
    /**
     * Changes the selection without notifying, so rows show it only when they are next bound, for
     * example after setData.
     */
    fun setSelected(position: Int) {
        selectedPosition = position
    }
}
