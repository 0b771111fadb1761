/*
 * Shows image URLs as rounded, watermarked thumbnails and switches between two tap behaviors.
 * Outside manage mode, tapping a thumbnail opens ImagineResultActivity with the whole list and the
 * tapped index; in manage mode each row shows a checkbox, and taps toggle a single selection. The
 * selection is held as a URL, not a position, and getSelectedPosition looks it up in data each
 * time. Before a new item is selected, the optional clear-all listener runs so the owner can drop
 * any selections it keeps elsewhere.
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
import com.rentenex.vvdig.databinding.ItemImgeBinding
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import com.rentenex.vvdig.utils.GlideUtils

class ImageAdapter(val mContent: Context, val data:List<String>): RecyclerView.Adapter<ImageAdapter.MyViewHolder>() {

    // 单选管理(使用当前选中的URL)
    private var selectedUrl: String? = null

    // 管理模式状态
    private var isManageMode = false
    /**
     * Invoked before each new selection is made; it is not invoked when an item is deselected.
     */
    private var clearAllSelectionsListener: (() -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContent),
        R.layout.item_imge,parent,false))

    fun setOnClearAllSelectionsListener(listener: () -> Unit) {
        clearAllSelectionsListener = listener
    }

    fun isManageMode(): Boolean {
        return isManageMode
    }

    fun setManageMode(enabled: Boolean) {
        // A repeated call with the same value does nothing, not even a refresh.
        if (isManageMode != enabled) {
            isManageMode = enabled
            if (!enabled) {
                // 如果关闭管理模式，清空选中状态
                clearSelection()
            }
            // A full refresh, because the checkbox visibility changes on every row.
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // 设置选择框的可见性
        holder.binding.cbSelect.visibility = if (isManageMode) View.VISIBLE else View.GONE
        // The match is by URL, so if data holds the same URL more than once, all of those rows
        // show as checked.
        holder.binding.cbSelect.isChecked = selectedUrl == data[position]

        GlideUtils.loadRoundImageWithWatermark(mContent,data[position],holder.binding.ivMediaThumbnail,10,R.mipmap.image5,R.mipmap.image5)
        holder.binding.ivMediaThumbnail.setOnClickListener {
            if (isManageMode) {
                // Tapping the selected image again deselects it, so at most one URL is selected at
                // a time.
                if (selectedUrl == data[position]) {
                    clearSelection()
                } else {
                    // 清空之前的选中状态
                    clearAllSelectionsListener?.invoke()
                    selectItem(position)
                }
            } else {
                mContent.startActivity(Intent(mContent,ImagineResultActivity::class.java).apply {
                    putExtra("type",1)
                    putExtra("index",position)
                    // A copy of data goes into the intent as an ArrayList, the type that
                    // putStringArrayListExtra requires.
                    putStringArrayListExtra("images", ArrayList(this@ImageAdapter.data))
                })
            }
        }

        holder.binding.cbSelect.setOnClickListener {
            if (isManageMode) {
                if (selectedUrl == data[position]) {
                    clearSelection()
                } else {
                    clearAllSelectionsListener?.invoke()
                    selectItem(position)
                }
            }
        }
    }

    /**
     * 清除所有选择状态
     */
    fun clearSelection() {
        // The position is looked up before clearing, because once the URL is gone the row can no
        // longer be found.
        val previousPosition = getSelectedPosition()
        selectedUrl = null

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
    }

    fun selectItem(position: Int) {
        // Out-of-range positions are ignored, and the selection stays as it was.
        if (position < 0 || position > data.lastIndex) return

        val oldSelectedUrl = selectedUrl
        // The old URL is kept so that its row can be found and redrawn unchecked; if it appears
        // more than once, only the first match is refreshed.
        selectedUrl = data[position]

        // 清除旧的选中状态
        data.indexOfFirst { it == oldSelectedUrl }.takeIf { it != -1 }?.let {
            notifyItemChanged(it)
        }
        // 设置新的选中状态
        notifyItemChanged(position)
    }

    /**
     * 获取选中项位置（根据URL动态计算）
     */
    fun getSelectedPosition(): Int {
        // Returns -1 when nothing is selected or the selected URL is not in data.
        return data.indexOfFirst { it == selectedUrl }
    }

    /**
     * 配套的 getter 方法
     */
    fun getSelectedImage(): String? {
        return selectedUrl
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MyViewHolder(val binding: ItemImgeBinding):RecyclerView.ViewHolder(binding.root)
}
