/*
 * Lists score packages with their score and price and keeps one row selected, starting with the
 * first row. Load-more paging is switched off in init. Taps go through handleSingleSelection,
 * which stores the new index and refreshes only the old and new rows, and getSelectedItem reads
 * the item at that index.
 */
package com.rentenex.vvdig.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.ScoreItem

class ScoreAdapter : BaseQuickAdapter<ScoreItem, BaseViewHolder>(R.layout.item_score),
    LoadMoreModule {
    init {
        loadMoreModule.isEnableLoadMore = false
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    // 选中状态跟踪
    private var selectedItemId = 0
    private var lastSelectedItemId = -1


    override fun convert(holder: BaseViewHolder, item: ScoreItem) {
        val consLayout: ConstraintLayout = holder.getView(R.id.constraint)
        holder.setText(R.id.tv_score, item.score.toString() + "" )
        holder.setText(R.id.tv_money, "\uffe5" + item.price)

        // The background compares the stored selected index with this holder's current adapter
        // position.
        var t = holder.bindingAdapterPosition
        // 根据选中状态更新背景
        if (selectedItemId == t) {
            consLayout.setBackgroundResource(R.drawable.bg_score_no)

        } else {
            // 默认背景
            consLayout.setBackgroundResource(R.drawable.bg_score_yes)
        }

        // 设置点击事件
        consLayout.setOnClickListener {
            handleSingleSelection(holder.bindingAdapterPosition)
        }
    }


    /**
     * Tapping the row that is already selected returns early. Otherwise the previous row is
     * refreshed only if its index still lies inside the list.
     */
    private fun handleSingleSelection(selectedPosition: Int) {
        // 如果点击的是已选中的项，不做处理
        if (selectedItemId == selectedPosition) return

        // 记录上一个选中的位置
        lastSelectedItemId = selectedItemId
        var t = selectedItemId
        // 更新当前选中位置
        selectedItemId = selectedPosition

        // 刷新之前选中的item
        if (t >= 0 && t < itemCount) {
            notifyItemChanged(lastSelectedItemId)
        }

        // 刷新新选中的item
        notifyItemChanged(selectedItemId)
    }

    /**
     * Returns null when the stored index is outside 0 until itemCount, for example on an empty
     * list.
     */
    fun getSelectedItem(): ScoreItem? {
        return if (selectedItemId >= 0 && selectedItemId < itemCount) {
            getItem(selectedItemId)
        } else {
            null
        }
    }


}
