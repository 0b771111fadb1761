/*
 * Shows date-grouped image lists with paging, where each outer row hosts a three-column grid
 * driven by its own `ImageAdapter`. Those child adapters are cached by row position in
 * `adaptersMap`. The map is the single place through which manage mode is pushed down, selections
 * are read and all selections are cleared. Reaching the end of the list fires
 * `onLoadMoreRequested`, which the owner sets.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.ImageData
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration

class ImageHomeAdapter(data: MutableList<ImageData> = ArrayList()) :
    BaseQuickAdapter<ImageData, BaseViewHolder>(R.layout.adapter_imge_home, data), LoadMoreModule {
    private lateinit var adapter: ImageAdapter
    var onLoadMoreRequested: (() -> Unit)? = null
    /**
     * Keyed by absolute adapter position; nothing in this class removes entries, so adapters of
     * rows bound earlier stay here.
     */
    private val adaptersMap = mutableMapOf<Int, ImageAdapter>()

    // 设置管理模式
    var isManageMode: Boolean = false
        set(value) {
            // Only a real change does work, which avoids needless full rebinds.
            if (field != value) {
                field = value
                // 更新所有已创建的子适配器的管理模式
                adaptersMap.values.forEach { adapter ->
                    adapter.setManageMode(value)
                    if (!value) {
                        // Leaving manage mode drops every child's selection.
                        adapter.clearSelection()
                    }
                }
                // Rebinding runs `convert` for each visible row, which applies the mode to that
                // row's child again.
                notifyDataSetChanged()
            }
        }

    init {
        // 初始化加载更多模块
        loadMoreModule.isEnableLoadMore = true
        // No load is triggered when the first page doesn't fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested?.invoke()
        }
        addChildClickViewIds(R.id.recycler)
    }

    override fun convert(holder: BaseViewHolder, item: ImageData) {
        holder.setText(R.id.tv_title, item.date)
        // The child adapter of the same list is reused on a rebind, so its selection outlives it;
        // other data gets a fresh one, and the adapter field only keeps the most recent one.
        val position = holder.absoluteAdapterPosition
        val cached = adaptersMap[position]
        // The identity check (`===`) means a new list object, even one with equal contents, gets a
        // new adapter. Only new adapters get the listener, because `apply` binds to the
        // constructor call; a cached adapter already has one. The listener clears the selections
        // of every child in the map.
        adapter = if (cached != null && cached.data === item.urlArr) cached else ImageAdapter(holder.itemView.context, item.urlArr)
            .apply {
                setOnClearAllSelectionsListener {
                    this@ImageHomeAdapter.clearAllSelections()
                }
            }
            adapter.setManageMode(isManageMode)
        val recyclerView: RecyclerView = holder.getView(R.id.recycler)
        // A recycled row keeps its layout manager, so this block runs once per RecyclerView;
        // without the check, each rebind would stack another spacing decoration.
        if (recyclerView.layoutManager == null) {
            val spanCount = 3
            // At density 2.75, 3 dp is 8.25 and truncates to 8 px.
            val spacing = dpToPx(holder.itemView.context, 3)
            recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, spanCount)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
            recyclerView.setHasFixedSize(true)
        }
        recyclerView.adapter = adapter
        adaptersMap[position] = adapter

    }

    private fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }


    fun getSelectedItems(): String? {
        // Returns the first non-null selection in map insertion order, or null when no child has
        // one.
        adaptersMap.values.forEach { adapter ->
            adapter.getSelectedImage()?.let { return it }
        }
        return null
    }

    fun clearAllSelections() {
        adaptersMap.values.forEach { adapter ->
            adapter.clearSelection()
        }
    }
}
