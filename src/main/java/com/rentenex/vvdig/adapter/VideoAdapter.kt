/*
 * Displays a grid of video thumbnails with their durations and, in manage mode, a checkbox on each
 * item, with at most one video selected per adapter. The selection is kept as the selected video's
 * URL rather than a position, and is looked up in the list again whenever a position is needed.
 * Before selecting, the adapter invokes an outer callback so a parent can first clear selections
 * in sibling adapters. Outside manage mode, tapping a thumbnail opens the result screen for that
 * one video.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.ItemVideo1Binding
import com.rentenex.vvdig.model.VideoData
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import com.rentenex.vvdig.utils.GlideUtils

class VideoAdapter(val mContent: Context, val data: List<VideoData>) :
    RecyclerView.Adapter<VideoAdapter.MyViewHolder>() {
    /**
     * URL of the selected video, or null. Any item whose url equals it is drawn checked, so two
     * items with the same URL would both appear selected.
     */
    private var selectedUrl: String? = null
    private var clearAllSelectionsListener: (() -> Unit)? = null

    // 管理模式属性
    var isManageMode = false
        set(value) {
            // Leaving manage mode drops the selection, and any change redraws every row so the
            // checkboxes appear or disappear.
            if (field != value) {
                field = value
                if (!value) {
                    clearSelection()
                }
                notifyDataSetChanged()
            }
        }

    /**
     * 设置清除所有选择的回调
     */
    fun setOnClearAllSelectionsListener(listener: () -> Unit) {
        clearAllSelectionsListener = listener
    }

    class MyViewHolder(val binding: ItemVideo1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<ItemVideo1Binding>(
            LayoutInflater.from(mContent),
            R.layout.item_video1,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = data[position]

        // 设置复选框的显示/隐藏（仅在管理模式下显示）
        holder.binding.cbSelect.visibility = if (isManageMode) View.VISIBLE else View.GONE

        // 设置复选框的选中状态
        val isSelected = selectedUrl == currentItem.url
        holder.binding.cbSelect.isChecked = isSelected

        GlideUtils.loadRoundImage(
            mContent,
            data[position].cover,
            holder.binding.ivMediaThumbnail,
            10,
            R.mipmap.image5,
            R.mipmap.image5
        )
        holder.binding.tvDuration.text = formatTime(data[position].duration)

        // In manage mode a tap toggles the selection. Tapping the selected item clears it. Tapping
        // another item first asks the parent to clear all selections and then selects this one.
        holder.binding.ivMediaThumbnail.setOnClickListener {
            if (isManageMode) {
                if (selectedUrl == currentItem.url) {
                    clearSelection()
                } else {
                    clearAllSelectionsListener?.invoke()
                    selectItem(position)
                }
            } else {
                // The result screen receives type 2 and a list holding only this video's URL.
                val intent = Intent(mContent, ImagineResultActivity::class.java)
                intent.putExtra("type", 2)
                val imageList = ArrayList<String>()
                imageList.add(currentItem.url)
                intent.putStringArrayListExtra("images", imageList)
                mContent.startActivity(intent)
            }
        }

        // The checkbox follows the same toggle rules as the thumbnail but does nothing outside
        // manage mode.
        holder.binding.cbSelect.setOnClickListener {
            if (isManageMode) {
                if (selectedUrl == currentItem.url) {
                    clearSelection()
                } else {
                    clearAllSelectionsListener?.invoke()
                    selectItem(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * 获取当前选中的视频URL
     */
    fun getSelectedVideo(): String? {
        return selectedUrl
    }

    /**
     * 获取当前选中的完整VideoData对象
     */
    fun getSelectedVideoData(): VideoData? {
        // Returns the first item whose URL matches, or null when nothing is selected or the URL is
        // no longer in the list.
        return data.firstOrNull { it.url == selectedUrl }
    }

    /**
     * 选中指定位置的项
     */
    fun selectItem(position: Int) {
        // Out-of-range positions are ignored. Both the old row and the new row are redrawn, so the
        // old checkbox unchecks and the new one checks.
        if (position in data.indices) {
            val previousSelectedUrl = selectedUrl
            selectedUrl = data[position].url

            // 通知之前选中的项目更新（用于取消高亮）
            if (previousSelectedUrl != null) {
                val previousPosition = data.indexOfFirst { it.url == previousSelectedUrl }
                if (previousPosition != -1) {
                    notifyItemChanged(previousPosition)
                }
            }

            // 通知当前选中的项目更新（用于高亮显示）
            notifyItemChanged(position)
        }
    }

    /**
     * 清除选中状态
     */
    fun clearSelection() {
        // The position is found before the URL is cleared, because afterwards there is nothing to
        // match. With no selection it is -1 and nothing is redrawn.
        val previousPosition = getSelectedPosition()
        selectedUrl = null
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
    }

    /**
     * 检查是否有选中项
     */
    fun hasSelection(): Boolean {
        return selectedUrl != null
    }

    /**
     * 获取选中项的位置
     */
    fun getSelectedPosition(): Int {
        return data.indexOfFirst { it.url == selectedUrl }
    }

    /**
     * Splits the seconds into minutes and seconds, each padded to two digits, so 125 gives 02:05.
     */
    fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
