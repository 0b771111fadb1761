/*
 * Lists VersionBean history entries numbered from 1 and keeps one entry selected, which shows a
 * check mark in place of its number. selectedPosition holds the selection: onBindViewHolder copies
 * it into each item's isSelected flag, and the click handler, setSelectedPosition, removeData and
 * clearData all update it before notifying. Tapping a different row moves the selection, rebinds
 * the old and new rows, and passes the chosen entry to onItemClick.
 */
package com.rentenex.vvdig.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.databinding.ItemHistoryGenerationBinding
import com.rentenex.vvdig.model.VersionBean

/**
 * 生成历史记录适配器
 * 用于展示生成历史记录列表，支持增删改操作
 *
 * @param onItemClick 列表项点击回调（传递选中的历史记录）
 */
class GenerationHistoryAdapter(
    private val onItemClick: (VersionBean) -> Unit
) : RecyclerView.Adapter<GenerationHistoryAdapter.HistoryViewHolder>() {

    private var histories: MutableList<VersionBean> = mutableListOf()
    /**
     * -1 means nothing is selected; it equals RecyclerView.NO_POSITION, which the click handler
     * tests against.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemHistoryGenerationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = histories[position]
        // 直接在绑定时设置选中状态
        item.isSelected = position == selectedPosition
        // The position is passed along because the displayed number is the row index plus one, not
        // a value stored in the bean.
        holder.bind(item, position)
    }

    /**
     * 设置当前选中项
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh redraws both the previous and the new selection; a position outside the
        // list leaves no row checked.
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int = histories.size

    /**
     * 更新历史记录数据
     * @param newHistories 新的历史记录列表
     */
    fun updateData(newHistories: List<VersionBean>) {
        histories.clear()
        histories.addAll(newHistories)
        notifyDataSetChanged()
    }

    /**
     * 添加历史记录到列表末尾
     * @param newHistories 要添加的历史记录列表
     */
    fun addData(newHistories: List<VersionBean>) {
        // Captured before addAll so the insert notice starts at the first new row, e.g. 5 existing
        // rows plus 3 new ones notifies positions 5 to 7.
        val startPosition = histories.size
        histories.addAll(newHistories)
        notifyItemRangeInserted(startPosition, newHistories.size)
    }

    /**
     * 删除指定位置的历史记录
     * @param position 要删除的位置
     */
    fun removeData(position: Int) {
        if (position >= 0 && position < histories.size) {
            histories.removeAt(position)
            // The selection follows its entry, and the rows below are rebound for their new
            // numbers.
            if (position == selectedPosition) selectedPosition = -1
            else if (position < selectedPosition) selectedPosition--
            notifyItemRemoved(position)
            // With 6 rows, removing index 2 leaves 5, and this rebinds positions 2 through 4.
            notifyItemRangeChanged(position, histories.size - position)
        }
    }

    /**
     * 清空所有历史记录数据
     */
    fun clearData() {
        // The old size is kept so that the remove notice covers every row that was there.
        val startPosition = histories.size
        histories.clear()
        selectedPosition = -1
        notifyItemRangeRemoved(0, startPosition)
    }

    /**
     * 历史记录项视图持有者类
     * 负责绑定历史记录数据到视图
     */
    inner class HistoryViewHolder(private val binding: ItemHistoryGenerationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so it stays correct after inserts or
                // removals made since this holder was bound.
                val currentPosition = absoluteAdapterPosition
                // A tap on the row that is already selected does nothing, so onItemClick fires
                // only when the selection changes.
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition != selectedPosition) {
                    // 移除其他选中项的状态
                    val prevSelectedPosition = selectedPosition
                    selectedPosition = currentPosition

                    if (prevSelectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(prevSelectedPosition)
                    }

                    notifyItemChanged(selectedPosition)
                    onItemClick(histories[currentPosition])
                }
            }
        }

        fun bind(history: VersionBean,position:Int) {
            binding.tvVersionNumber.text = "${position+1}"
            // The text is parsed as HTML, so tags in it show as formatting and not as raw markup.
            binding.tvTaskDescription.text = Html.fromHtml(history.text,Html.FROM_HTML_MODE_COMPACT)
            binding.tvTimestamp.text = history.createTime

            // onBindViewHolder sets isSelected just before this call, so it mirrors
            // selectedPosition.
            if (history.isSelected) {
                binding.tvVersionNumber.visibility = View.GONE
                binding.ivCheckMark.visibility = View.VISIBLE
            } else {
                binding.tvVersionNumber.visibility = View.VISIBLE
                binding.ivCheckMark.visibility = View.GONE
            }
        }

    }
}
