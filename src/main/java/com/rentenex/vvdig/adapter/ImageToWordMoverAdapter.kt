/*
 * Lists HomeImageToWordBean entries, one icon and title per row, and reports a tap on the whole
 * row to an OnClickItem by the row's current position. setList replaces the contents through
 * DiffUtil, treating entries with equal titles as the same row and comparing contents with equals.
 * There is no append method, so every change goes through setList or through direct edits to the
 * public list, which send no notification.
 */
package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.HomeWordListItemBinding
import com.rentenex.vvdig.model.HomeImageToWordBean

class ImageToWordMoverAdapter :
    RecyclerView.Adapter<ImageToWordMoverAdapter.MyViewHolder>() {
    val list: MutableList<HomeImageToWordBean> = ArrayList()
    class MyViewHolder(val binding: HomeWordListItemBinding) : RecyclerView.ViewHolder(binding.root)
    lateinit var clickItem:OnClickItem

    interface OnClickItem{
        fun clickItem(position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MyViewHolder  = MyViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.home_word_list_item,parent,false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // icon is passed to setImageResource, so it must hold a drawable resource id.
            imgIv.setImageResource(item.icon)
            tvTitle.setText(item.title)
        }
        holder.itemView.setOnClickListener {
            // Unlike ImageToWordAdapter there is no isInitialized check, so a click before
            // setOnClickItem throws. The current position is read, since moves can happen
            // without a rebind.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            clickItem.clickItem(pos)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Follows the same order as ImageToWordAdapter.setList. The diff is computed while list still
     * holds the old entries, because MyDiffCallback reads list by reference, and updates are
     * dispatched only after the swap.
     */
    fun setList(newList: List<HomeImageToWordBean>) {
        // 计算 DiffUtil 的结果
        val diffCallback = MyDiffCallback(list, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // 清空旧数据
        list.clear()

        // 将新数据添加到 list
        list.addAll(newList)

        // 应用 DiffUtil 更新到 RecyclerView
        diffResult.dispatchUpdatesTo(this)
    }


    fun setOnClickItem(clickItem: OnClickItem) {
        this.clickItem = clickItem
    }
    class MyDiffCallback(private val oldList: List<HomeImageToWordBean>, private val newList: List<HomeImageToWordBean>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Title is the identity here. Two entries with the same title count as one row, and a
         * renamed entry counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 确保唯一标识符相同的项，表示它们是同一项
            return oldList[oldItemPosition].title == newList[newItemPosition].title
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 检查两个项的内容是否相同
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // When equals holds, the row is not rebound; otherwise DiffUtil sends a change
            // notification for that row.
            return oldItem == newItem
        }
    }
}
