/*
 * Lists translation pairs supplied as maps, one pair per row. setData replaces the whole list and
 * redraws every row. Tapping a row reports a one-based position to onClickListener, and tapping
 * either text copies that text to the system clipboard and shows a short toast.
 */
package com.rentenex.vvdig.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranRealResuletItemBinding
import com.rentenex.vvdig.utils.ToastUtils

class TranRealResultAdapter(mContent: Context) : RecyclerView.Adapter<TranRealResultAdapter.MyViewHolder>() {

    private var mContext: Context = mContent
    /**
     * Each map is read only through the "original" and "translated" keys, and a missing key shows
     * as empty text.
     */
    private var data: List<Map<String, String>> = emptyList()

    // 点击响应事件回调
    var onClickListener: OnClickListener? = null

    // 更新数据的方法
    fun setData(newData: List<Map<String, String>>) {
        data = newData
        notifyDataSetChanged() // 通知适配器数据已更新
    }

    // 自定义的 ViewHolder，用于持有项视图
    class MyViewHolder(val binding: TranRealResuletItemBinding) : RecyclerView.ViewHolder(binding.root)

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: TranRealResuletItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.tran_real_resulet_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    // 绑定数据到视图
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val map = data[position]

// 设置文本
        holder.binding.originalText.text = map["original"] ?: ""
        holder.binding.translatedText.text = map["translated"] ?: ""

        // 设置整体点击事件
        holder.binding.root.setOnClickListener {
            // The listener receives position + 1, so the first row reports 1, not 0; the position
            // is the one captured when the row was bound.
            onClickListener?.onClick(position + 1)
        }

        // 设置原文点击事件
        holder.binding.originalText.setOnClickListener {
            // Copies the text currently shown in the view, so a row with a missing key copies an
            // empty string.
            copyToClipboard(holder.binding.originalText.text.toString())
        }

        // 设置译文点击事件
        holder.binding.translatedText.setOnClickListener {
            copyToClipboard(holder.binding.translatedText.text.toString())
        }
    }

    // 复制到剪贴板的方法
    private fun copyToClipboard(text: String) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "translation" is only the clip label; setting the clip replaces whatever primary clip
        // the clipboard held before.
        val clip = ClipData.newPlainText("translation", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort("已复制到剪贴板")
    }

    // 获取数据项数量
    override fun getItemCount(): Int {
        return if (data.isNotEmpty()) data.size else 0
    }

    // 自定义点击事件监听器接口
    interface OnClickListener {
        fun onClick(id: Int)
    }
}
