/*
 * Shows WorkItem media as a grid of rounded thumbnails, with a duration label on videos, and in
 * manage mode lets the user check a single item. Selection is kept in two places that move
 * together: selectedItemId decides which checkbox is ticked when a row binds, and each item's
 * isSelected flag is what getSelectedItems reads. Taps go to handleSingleSelection in manage mode
 * and to onItemClick otherwise. Every state change rebinds the whole list.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.WorkItem
import com.rentenex.vvdig.model.WorkType
import com.rentenex.vvdig.utils.GlideUtils

class MediaAdapter(
    private val context: Context,
    private val spanCount: Int = 3,
    private val onItemClick: (WorkItem) -> Unit
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
    /**
     * Id of the single checked item; bind compares each item's id with it, and null means nothing
     * is checked.
     */
    private var selectedItemId: Int? = 0
    var items = listOf<WorkItem>()
        set(value) {
            field = value
            // Swapping the list rebinds every row but keeps selectedItemId, so an item in the new
            // list with the same id stays checked.
            notifyDataSetChanged()
        }

    // 管理模式状态
    var isManageMode: Boolean = false
        set(value) {
            // Only a real change does anything, so setting the same mode twice causes no rebind.
            if (field != value) {
                field = value
                if (!value) {
                    // 退出管理模式时清空选中
                    selectedItemId = 0
                    items.forEach { it.isSelected = false }
                }
                // Rebinding shows or hides every row's checkbox for the new mode.
                notifyDataSetChanged()
            }
        }

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivThumbnail: ImageView = itemView.findViewById(R.id.iv_media_thumbnail)
        private val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        private val cbSelect: CheckBox = itemView.findViewById(R.id.cb_select)

        fun bind(item: WorkItem) {

            // 加载缩略图
            if (!item.thumbnail.isNullOrEmpty()) {
                // The thumbnail is loaded first for any type that has one; the IMAGE and VIDEO
                // branches below then start their own load into the same view, so for other types
                // this is the only image.
                GlideUtils.loadRoundImage(context, item.thumbnail, ivThumbnail, 10, R.mipmap.image5, R.mipmap.image5)
            }
            // 设置媒体类型和时长
            when (item.type) {
                WorkType.IMAGE -> {
                    tvDuration.visibility = View.GONE
                    GlideUtils.loadRoundImage(context, item.url, ivThumbnail, 10, R.mipmap.image5, R.mipmap.image5)
                }

                WorkType.VIDEO -> {
                    // Only durations of 5 and 10 get a label; any other value, for example 7,
                    // shows 00:00.
                    tvDuration.text = when (item.duration) {
                        5 -> "00:05"
                        10 -> "00:10"
                        else -> "00:00"
                    }
                    tvDuration.visibility = View.VISIBLE
                    GlideUtils.loadRoundImage(context, item.thumbnail, ivThumbnail, 10, R.mipmap.image5, R.mipmap.image5)
                }

                else -> {
                    tvDuration.visibility = View.GONE
                }
            }

            // 设置复选框状态
            if (isManageMode) {
                cbSelect.visibility = View.VISIBLE
                //处理更改选中状态逻辑
                cbSelect.isChecked = selectedItemId != null && item.id == selectedItemId
                // Copying the ticked state back keeps isSelected, and so getSelectedItems, in step
                // with selectedItemId for each bound row.
                item.isSelected = cbSelect.isChecked
                // Tapping the checkbox and tapping the row both go through handleSingleSelection,
                // so they behave the same.
                cbSelect.setOnClickListener {
                    handleSingleSelection(item)
                }
            }else{
                cbSelect.visibility = View.GONE
                // Removing the listener keeps a recycled view from changing the selection outside
                // manage mode.
                cbSelect.setOnClickListener(null)
            }
            // 设置点击事件
            itemView.setOnClickListener {
                if (isManageMode) {
                    handleSingleSelection(item)
                } else {
                    onItemClick(item)
                }
            }

        }
    }
    /**
     * 处理单选或取消选择的逻辑
     */
    private fun handleSingleSelection(selectedItem: WorkItem) {
        val itemId = selectedItem.id
        // Tapping a different item, say id 3 while id 7 is checked, clears every flag and checks
        // 3; tapping 7 again unchecks it and leaves nothing selected.
        if (selectedItemId == null || selectedItemId != itemId) {
            // 情况1：没有选中项或选中的不是当前项
            // 先将所有项目的选中状态清空
            items.forEach { it.isSelected = false }
            selectedItemId = selectedItem.id
            selectedItem.isSelected = true
        } else {
            selectedItemId = null
            selectedItem.isSelected = false
        }

        // A full rebind is needed because the row that was checked before, wherever it is, must
        // lose its tick.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_media, parent, false)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size


    /**
     * 获取当前选中的项目
     */
    fun getSelectedItems(): List<WorkItem> = items.filter { it.isSelected }

    /**
     * 全选/全不选
     */
    fun selectAll(select: Boolean) {
        // This sets only the isSelected flags; selectedItemId is not changed here.
        items.forEach { it.isSelected = select }
        notifyDataSetChanged()
    }

    /**
     * 清空选中状态
     */
    fun clearSelection() {
        // Leaving manage mode sets selectedItemId to 0, while this method sets it to null.
        selectedItemId = null
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
