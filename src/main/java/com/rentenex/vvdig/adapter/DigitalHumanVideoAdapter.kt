/*
 * Shows a list of HumanItem rows, each with an image, and marks a single selected row with a
 * border and a checkmark. setList replaces the whole list and lets DiffUtil work out and animate
 * the changes, while addList appends and announces only the new range. The selection is kept as
 * one row index; a click on a different row moves it, rebinds the old and new rows, and reports
 * the clicked item through onItemClick.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.AdapterDigitalHumanVideoItemBinding
import com.rentenex.vvdig.model.HumanItem
import com.rentenex.vvdig.utils.GlideUtils

class DigitalHumanVideoAdapter(
    private val context: Context,
    private val onItemClick: (HumanItem) -> Unit
) : RecyclerView.Adapter<DigitalHumanVideoAdapter.ViewHolder>() {
    /**
     * This same list object is handed to DiffCallback as the old list during setList.
     */
    private var data: MutableList<HumanItem> = ArrayList()
    /**
     * Row index of the selected item, or NO_POSITION when nothing is selected; setList and addList
     * leave it unchanged.
     */
    var selectedPosition = RecyclerView.NO_POSITION


    fun setList(newList: List<HumanItem>) {
        // The diff must be computed before data is cleared, because DiffCallback holds this same
        // list as its old list and would otherwise compare against an empty list.
        val diffCallback = DiffCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        data.clear()
        data.addAll(newList)

        // 分发差异更新（自动处理动画和刷新）
        diffResult.dispatchUpdatesTo(this)
    }

    fun addList(newList: List<HumanItem>) {
        if (newList.isEmpty()) return
        // Example: with 10 rows and 3 new items, rows 10 to 12 are reported as inserted; the empty
        // check above avoids a zero-length notification.
        val _start = data.size
        data.addAll(newList)
        // 只通知新增项更新（避免全量刷新）
        notifyItemRangeInserted(_start, newList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = DataBindingUtil.inflate<AdapterDigitalHumanVideoItemBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_digital_human_video_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Sets the layout's data binding variable; the image and the selection state are set by
        // hand below.
        holder.binding.item = item

        // 加载圆角图片
        GlideUtils.loadRoundImage(
            context,
            item.img,
            holder.binding.ivAvatar,
            5
        )

        // 根据选中状态显示/隐藏边框
        if (position == selectedPosition) {
            holder.binding.selectedBorder.visibility = View.VISIBLE
            holder.binding.ivCheckmark.visibility = View.VISIBLE
            holder.binding.ivCheckmark.setImageResource(R.mipmap.img_select_white)
        } else {
            holder.binding.selectedBorder.visibility = View.GONE
            holder.binding.ivCheckmark.visibility = View.GONE
        }

        // 点击事件处理
        holder.itemView.setOnClickListener {
            // The current adapter position is read at click time, so it matches the stored
            // value even after moves that did not rebind the row.
            val clickedPosition = holder.absoluteAdapterPosition
            // A click on the row that is already selected does nothing and does not call
            // onItemClick. Example: with row 2 selected, a click on row 5 rebinds rows 2 and 5 and
            // then reports the item.
            if (selectedPosition != clickedPosition) {
                val previousPosition = selectedPosition
                selectedPosition = clickedPosition
                // 刷新被取消选中的项
                if (previousPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousPosition)
                }
                // 刷新新选中的项
                notifyItemChanged(selectedPosition)

                // 回调点击事件
                onItemClick(item)
            }
        }

    }

    override fun getItemCount(): Int = data.size

    private class DiffCallback(
        private val oldList: List<HumanItem>,
        private val newList: List<HumanItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        // 判断是否为同一个item（通过id）
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Rows with equal ids count as the same row, so DiffUtil can report a change or a move
            // instead of a removal plus an insertion.
            return oldList[oldPos].id == newList[newPos].id
        }

        // 判断内容是否相同
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Only called for rows whose ids match; equals decides whether such a row is rebound.
            return oldList[oldPos] == newList[newPos]
        }
    }

    class ViewHolder(val binding: AdapterDigitalHumanVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }


}
