/*
 * Lists video groups by date, and each row holds a nested three-column grid driven by its own
 * VideoAdapter. Child adapters are cached by row position and reused only while the row still
 * shows the same items list, compared by reference. Manage mode is pushed into every cached child.
 * Each child's clear-all callback is wired to clearAllSelections, so picking a video in one group
 * clears the selections in all cached groups. Load-more requests are forwarded to
 * onLoadMoreRequested.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.VideoItems
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration

/**
 * 视频主页适配器
 */
class VideoHomeAdapter(data: MutableList<VideoItems> = arrayListOf()) :
    BaseQuickAdapter<VideoItems, BaseViewHolder>(R.layout.adapter_imge_home, data), LoadMoreModule {

    // 加载更多事件回调
    var onLoadMoreRequested: (() -> Unit)? = null

    init {
        // 配置加载更多模块
        loadMoreModule.isEnableLoadMore = true
        // Load more does not fire while the loaded rows fail to fill a page.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested?.invoke()
        }
        addChildClickViewIds(R.id.recycler)
    }

    // 保存每个位置对应的VideoAdapter
    private val adaptersMap = mutableMapOf<Int, VideoAdapter>()

    // 保存每个位置的VideoAdapter所对应的数据列表
    private val adapterItems = mutableMapOf<Int, Any?>()

    private var adapter: VideoAdapter? = null
    // 当前管理模式状态
    var isManageMode = false
        set(value) {
            if (field != value) {
                field = value
                // 通知所有现有的VideoAdapter更新管理模式
                adaptersMap.values.forEach { adapter ->
                    adapter.isManageMode = value
                    // 如果退出管理模式，清除所有选择
                    if (!value) {
                        adapter.clearSelection()
                    }
                }
                // 刷新整个列表以更新UI状态
                notifyDataSetChanged()
            }
        }

    override fun convert(holder: BaseViewHolder, item: VideoItems) {
        holder.setText(R.id.tv_title, item.date)
        // 为每个日期创建或复用同一数据的VideoAdapter
        val position = holder.absoluteAdapterPosition
        val cached = adaptersMap[position]
        // A cached adapter is reused only if the stored list is the very same object as
        // item.items. A new list at that position gets a fresh VideoAdapter with its clear-all
        // callback attached.
        adapter = if (cached != null && adapterItems[position] === item.items) cached else VideoAdapter(
            holder.itemView.context, item.items
        ).apply { 
            setOnClearAllSelectionsListener {
                clearAllSelections()
            }
        }
        adapterItems[position] = item.items

        // 同步适配器的管理模式状态与当前Adapter状态
        adapter?.isManageMode = isManageMode

        val rvNested = holder.getView<RecyclerView>(R.id.recycler)
        // A recycled row keeps its layout manager and decoration, so they are set up only once.
        // Adding the decoration on every bind would stack the spacing.
        if (rvNested.layoutManager == null) {
            // At density 2.75, 3 dp becomes 8.25, which truncates to 8 pixels.
            val spacing = dpToPx(holder.itemView.context, 3)
            rvNested.layoutManager = GridLayoutManager(holder.itemView.context, 3)
            rvNested.addItemDecoration(GridSpacingItemDecoration(3, spacing, true))
            rvNested.setHasFixedSize(true)
        }
        rvNested.adapter = adapter

        // 保存VideoAdapter引用
        adaptersMap[holder.absoluteAdapterPosition] = adapter!!
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    // 获取第一个有选中项的VideoAdapter中的选中视频
    fun getSelectedItems(): String? {
        // Returns from the function at the first selected URL found, scanning children in the
        // map's insertion order.
        adaptersMap.values.forEach { adapter ->
            val selected = adapter.getSelectedVideo()
            if (selected != null) {
                return selected
            }
        }
        return null
    }

    // 清除所有选择
    fun clearAllSelections() {
        adaptersMap.values.forEach { adapter ->
            adapter.clearSelection()
        }
    }
}
