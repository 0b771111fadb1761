/*
 * Binds DocItem rows into item_document through BaseQuickAdapter's convert. The library's
 * load-more module reports reaching the end of the list through onLoadMoreRequested. Selection
 * works on the adapter's data list: selectedItemId marks the tapped item, and each DocItem's
 * isSelected flag is what getSelectedItems reads. Outside manage mode, rows show share and delete
 * buttons wired to the constructor callbacks.
 */
package com.rentenex.vvdig.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.DocItem

class DocAdapter1(
    private val onShareClick: ((DocItem) -> Unit)? = null,
    private val onDeleteClick: ((DocItem) -> Unit)? = null
) : BaseQuickAdapter<DocItem, BaseViewHolder>(R.layout.item_document), LoadMoreModule {

    /**
     * Set by the owner and called each time the load-more module asks for the next page. While it
     * is null the request is dropped.
     */
    var onLoadMoreRequested: (() -> Unit)? = null

    /**
     * Starts at 0 and returns to 0 on leaving manage mode; null means no item was chosen by a tap.
     */
    private var selectedItemId: Int? = 0

    var isManageMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (!value) {
                    selectedItemId = 0
                    data.forEach { it.isSelected = false }
                }
                notifyDataSetChanged()
            }
        }

    init {
        // 启用加载更多
        loadMoreModule.isEnableLoadMore = true
        // With this false the module does not fire when the rows don't fill the screen, so a short
        // first page does not trigger another request straight away.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // 设置加载更多监听器
        loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested?.invoke()
        }
    }

    /**
     * setGone(id, true) hides a view and setGone(id, false) shows it. The checked state combines
     * the item's flag with selectedItemId and is written back to the item, so getSelectedItems
     * sees what the row shows.
     */
    override fun convert(holder: BaseViewHolder, item: DocItem) {
        holder.setText(R.id.tv_doc_title, item.filename)
        holder.setText(R.id.tv_doc_time, item.createTime)

        if (isManageMode) {
            // 管理模式：显示复选框，隐藏操作按钮
            val isSelected = item.isSelected || item.id == selectedItemId
            holder.setGone(R.id.cb_select, false)
            holder.getView<CheckBox>(R.id.cb_select).isChecked = isSelected
            item.isSelected = isSelected

            holder.getView<CheckBox>(R.id.cb_select).setOnClickListener {
                handleSingleSelection(item)
            }

            // 隐藏操作按钮
            holder.setGone(R.id.btn_share, true)
            holder.setGone(R.id.btn_delete, true)
        } else {
            // 普通模式：隐藏复选框，显示操作按钮
            holder.setGone(R.id.cb_select, true)
            // Removing the listener stops a recycled row from changing the selection of the item
            // it showed before.
            holder.getView<CheckBox>(R.id.cb_select).setOnClickListener(null)

            holder.setGone(R.id.btn_share, false)
            holder.setGone(R.id.btn_delete, false)

            holder.getView<ImageView>(R.id.btn_share).setOnClickListener {
                onShareClick?.invoke(item)
            }

            holder.getView<ImageView>(R.id.btn_delete).setOnClickListener {
                onDeleteClick?.invoke(item)
            }
        }
    }

    /**
     * Picking the selected item again clears the id and its flag. Any other item clears all flags
     * in data and becomes the only flagged one. All rows are then rebound.
     */
    private fun handleSingleSelection(selectedItem: DocItem) {
        if (selectedItemId == selectedItem.id) {
            selectedItemId = null
            selectedItem.isSelected = false
        } else {
            data.forEach { it.isSelected = false }
            selectedItemId = selectedItem.id
            selectedItem.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<DocItem> {
        return data.filter { it.isSelected }
    }

    /**
     * Dropping selectedItemId makes convert show exactly the flags set here. With select false,
     * nothing stays checked.
     */
    fun selectAll(select: Boolean) {
        selectedItemId = null
        data.forEach { it.isSelected = select }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedItemId = null
        data.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * Delegates explicitly to the LoadMoreModule interface's addLoadMoreModule implementation.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super<LoadMoreModule>.addLoadMoreModule(baseQuickAdapter)
    }
}
