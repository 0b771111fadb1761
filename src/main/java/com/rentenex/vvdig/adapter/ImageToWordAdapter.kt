/*
 * Shows Item0 entries as rows with an HTML-rendered title and a creation time, and reports taps
 * and swipe-delete taps to listeners by current position. setList swaps the whole list through
 * DiffUtil, matching rows by id and comparing them with equals. addList appends items and notifies
 * only the inserted range. The adapter never removes an item itself, so a delete listener must
 * change the list and notify.
 */
package com.rentenex.vvdig.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.AdapterImgToWordItemBinding
import com.rentenex.vvdig.model.Item0

class ImageToWordAdapter :
    RecyclerView.Adapter<ImageToWordAdapter.MyViewHolder>() {
    /**
     * Public and mutable; edits made here directly send no notification, so only setList and
     * addList keep the rows in step.
     */
    val list: MutableList<Item0> = ArrayList()
    class MyViewHolder(val binding: AdapterImgToWordItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Optional: the content click checks isInitialized, so while it is unset, taps do nothing.
     */
    lateinit var clickItem:OnClickItem

    interface OnClickItem{
        fun clickItem(position:Int)
    }

    private var _onDeleteClickListener:OnDeleteClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MyViewHolder  = MyViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.adapter_img_to_word_item,parent,false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        // item.text is parsed as HTML, so its tags render as styling instead of showing as text.
        holder.binding.tvTitle.text = Html.fromHtml(item.text)
        holder.binding.tvTime.text = item.create_time

        // Reads the holder's current adapter position at click time, since moves can happen
        // without a rebind; the listener is skipped when never set.
        holder.binding.contentLt.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (::clickItem.isInitialized){
                clickItem.clickItem(pos)
            }
        }
        holder.binding.deleteLayout.setOnClickListener {
            // Closes the swipe layout without animation first, and the ?. skips this when the
            // binding has no swipeLayout. It then reports the item captured at this bind together
            // with the holder's current position.
            holder.binding.swipeLayout?.close(false)
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            _onDeleteClickListener?.onDeleteClick(item,pos)

        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * calculateDiff must run before list.clear. MyDiffCallback holds a reference to list itself,
     * so clearing first would diff against an empty list and count every row as new.
     */
    fun setList(newList: List<Item0>) {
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
    /**
     * Example: with 10 rows and 5 new items, inserts are notified at positions 10 to 14 and the
     * existing rows are not rebound.
     */
    fun addList(newList: List<Item0>) {
        // 将新数据添加到 list
        val oldSize = list.size
        list.addAll(newList)
        notifyItemRangeInserted(oldSize, newList.size)

    }
    fun setOnClickItem(clickItem: OnClickItem) {
        this.clickItem = clickItem
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        _onDeleteClickListener = listener

    }

    class MyDiffCallback(private val oldList: List<Item0>, private val newList: List<Item0>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Matches rows by id, so an entry whose id stays the same is updated or moved instead of
         * being removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 确保唯一标识符相同的项，表示它们是同一项
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 检查两个项的内容是否相同
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Uses Item0's equals, so which fields count as content depends on how Item0 defines
            // it.
            return oldItem == newItem
        }
    }
    interface OnDeleteClickListener{
        fun onDeleteClick(item: Item0,position:Int)
    }
}
