/*
 * Shows membership plans as a single-choice list in which at most one Member is highlighted.
 * selectedPosition and each Member's isSelected flag move together: the constructor, row taps,
 * setSelectedPosition and updateData all clear the old entry before marking the new one. A tap or
 * setSelectedPosition refreshes only the two affected rows, and setItemClick listeners hear only
 * about taps that change the choice.
 */
package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.viewholder.MembershipHolder
import com.rentenex.vvdig.databinding.AdapterMembershipBinding
import com.rentenex.vvdig.model.Member

class MembershipAdapter(var list: ArrayList<Member>): RecyclerView.Adapter<MembershipHolder>(){
    private var itemClick: ItemClick? = null
    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition = -1
    interface ItemClick{
        fun click(position: Int)
    }
    fun setItemClick(itemClick: ItemClick){
        this.itemClick = itemClick
    }
    init {
        // A non-empty list starts with its first plan selected, before any row is bound.
        if (list.isNotEmpty()) {
            selectedPosition = 0
            list[0].isSelected = true
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipHolder {
        val mBinding = DataBindingUtil.inflate<AdapterMembershipBinding>(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.adapter_membership, parent, false
        )
        return MembershipHolder(mBinding)
    }

    override fun onBindViewHolder(holder: MembershipHolder, position: Int) {
        val data = list[position]
        holder.bind(data, position)

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing and fires no callback.
            if (selectedPosition != position) {
                val previousSelected = selectedPosition

                if (previousSelected != -1) {
                    list[previousSelected].isSelected = false
                    notifyItemChanged(selectedPosition)
                }

                data.isSelected = true
                selectedPosition = position
                notifyItemChanged(position)
                // The callback fires after the flags and selectedPosition are updated, so the
                // listener can read getSelectedItem.
                itemClick?.click(position)
            }
        }
    }



    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * 设置选中项
     */
    fun setSelectedPosition(position: Int) {
        // Positions out of range, for example 5 on a 3-item list, are ignored and the current
        // selection stays.
        if (position >= 0 && position < list.size) {
            // 取消之前的选中
            if (selectedPosition != -1) {
                list[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition)
            }

            // 设置新选中
            list[position].isSelected = true
            selectedPosition = position
            notifyItemChanged(position)
        }
    }

    /**
     * 获取当前选中的数据
     */
    fun getSelectedItem(): Member? {
        return if (selectedPosition >= 0 && selectedPosition < list.size) {
            list[selectedPosition]
        } else null
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * 更新列表数据
     */
    fun updateData(newData: ArrayList<Member>) {
        list = newData
        // Resetting first stops setSelectedPosition from clearing an old-list index in the new
        // list: with the old selection at 4 and a new 2-item list, list[4] would throw.
        selectedPosition = -1
        notifyDataSetChanged()
        if (newData.isNotEmpty()) {
            setSelectedPosition(0)
        }
    }

}
