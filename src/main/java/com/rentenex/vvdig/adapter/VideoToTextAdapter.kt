/*
 * Shows video-to-text and audio-to-text jobs with their status, summary, title and time, plus an
 * export button that appears only for finished jobs. Taps on export go to onItemClick, and
 * load-more requests go to onLoadMoreRequested. A refreshed page is applied through setNoList, and
 * later pages are appended through addList.
 */
package com.rentenex.vvdig.adapter

import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.Item1

/**
 * 视频转文字适配器
 */
class VideoToTextAdapter(data: MutableList<Item1> = arrayListOf()) :
    BaseQuickAdapter<Item1, BaseViewHolder>(R.layout.adapter_video_to_text, data), LoadMoreModule {

    // 加载更多事件回调
    var onLoadMoreRequested: (() -> Unit)? = null

    // 导出事件
    var onItemClick: ((Item1) -> Unit)? = null

    init {
        // 配置加载更多模块
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested?.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: Item1) {
        // Status 0 means the transcript is still being processed, so the export button is hidden.
        // Any other status shows the summary after its label.
        if (item.status == 0) {
            holder.setGone(R.id.tv_export, true)
            holder.setText(R.id.tv_status, "待精转文稿")
            holder.setText(R.id.tv_content, "正在努力精转中...")
        } else {
            holder.setGone(R.id.tv_export, false)
            holder.setText(R.id.tv_status, "已精转文稿")
            holder.setText(R.id.tv_content, "全文摘要：" + item.wordTransS)
        }

        holder.getView<TextView>(R.id.tv_export).setOnClickListener {
            onItemClick?.invoke(item)
        }
        // A fileType of 1 is labelled as a video import, and every other value as an audio import.
        if (item.fileType == 1) {
            holder.setText(R.id.tv_type, "视频导入")
        } else {
            holder.setText(R.id.tv_type, "音频导入")
        }
        // 设置其他字段
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_title, item.wordTitle)
    }

    /**
     * 设置新数据列表（用于刷新）
     */
    fun setNoList(newList: List<Item1>) {
        // The diff is computed against the current list before that list is replaced.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.data, newList))
        setList(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 添加数据到现有列表（用于加载更多）
     */
    fun addList(newItems: List<Item1>) {
        // Appends after the current last row. With 20 rows and 5 new items, positions 20 to 24 are
        // reported as inserted.
        if (newItems.isEmpty()) return
        val startPosition = data.size
        data.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    /**
     * DiffUtil回调，用于优化列表更新
     */
    private class DiffCallback(
        private val oldList: List<Item1>,
        private val newList: List<Item1>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Items match by id, and their contents count as equal when the status agrees, so a change
         * limited to other fields is not reported by the diff.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.status == newItem.status
        }
    }
}
