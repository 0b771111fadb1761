/*
 * Shows a paged list of video items with pull-to-refresh and load-more. initData builds the
 * adapter over imps and requests page 1, and initViewObservable wires the refresh gesture and the
 * adapter's load-more callback, so both paths end in loadData. loadData fetches a page from the
 * view model in lifecycleScope, then either replaces the list or appends to it. isLoading, hasMore
 * and currentPage are shared across calls to stop overlapping requests and decide whether further
 * pages exist. The manage-mode and selection methods hand straight through to the adapter.
 */
package com.rentenex.vvdig.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.VideoHomeAdapter
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentDocBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.VideoItems
import com.rentenex.vvdig.viewModel.WorksViewModel
import kotlinx.coroutines.launch

class VideoHomeFragment : BaseKtFragment<FragmentDocBinding, WorksViewModel>() {
    /**
     * Assigned in initData, so initViewObservable and the public helpers throw if they run before
     * it.
     */
    private lateinit var adapter: VideoHomeAdapter
    private var isLoading = false
    private var hasMore = true
    /**
     * Last page that loaded successfully; loadMoreData asks for the page after it.
     */
    private var currentPage = 1
    private var imps: MutableList<VideoItems> = mutableListOf()

    override fun initContentView(): Int {
        return R.layout.fragment_doc
    }

    override fun initVariableId(): Int {
        return BR.worksViewModel
    }

    override fun initViewModel(): WorksViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, factory)[WorksViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        adapter = VideoHomeAdapter(imps)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view)
        loadData(currentPage, true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh always starts again from page 1, and the loaded page replaces every item in
            // the list.
            currentPage = 1
            loadData(currentPage, true)
        }
        adapter.onLoadMoreRequested = {
            loadMoreData()
        }
    }

    fun loadMoreData() {
        // A load-more is started only while more items remain and no request is in flight.
        if (hasMore && !isLoading) {
            loadData(currentPage + 1, false)
        } else {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    /**
     * isLoading blocks overlapping requests, so a refresh fired during a load-more is dropped
     * rather than queued, and its spinner is stopped.
     */
    private fun loadData(page: Int, isRefresh: Boolean) {
        if (isLoading) {
            if (isRefresh) binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        // Set before the coroutine launches, so a second call made before the response arrives is
        // rejected by the check above.
        isLoading = true
        lifecycleScope.launch {
            val bean = viewModel.getVideo(page)
            // A null result ends the load so a later refresh or load-more can start.
            if (bean == null) {
                isLoading = false
                binding.swipeRefreshLayout.isRefreshing = false
                if (!isRefresh) adapter.loadMoreModule.loadMoreFail()
                return@launch
            }
            bean?.let {
                isLoading = false
                if (isRefresh) {
                    // 处理刷新逻辑
                    binding.swipeRefreshLayout.isRefreshing = false
                    // On refresh the whole list is swapped, so the adapter is told that everything
                    // changed.
                    adapter.data.clear()
                    adapter.data.addAll(it.list)
                    adapter.notifyDataSetChanged()
                } else {
                    // 处理加载更多逻辑
                    adapter.addData(it.list)
                }
                // Advanced only after a successful response, so a failed load-more asks for the
                // same page again next time.
                currentPage = page
                adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
                // Compares the loaded count with the server total; with a total of 25 and pages of
                // 10, hasMore is true at 10 and 20 items and false at 25.
                hasMore = adapter.data.size < bean.total
                if (hasMore) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    fun getSelectedItems(): String{
        // A null result from the adapter is returned as an empty string.
        return adapter.getSelectedItems() ?: ""
    }

    fun setManageMode(isManageMode: Boolean) {
        adapter.isManageMode = isManageMode
        // A full rebind lets every visible row redraw in the new mode.
        adapter.notifyDataSetChanged()
    }

    fun clearSelection() {
        adapter.clearAllSelections()
    }

    companion object {
        fun newInstance(): VideoHomeFragment {
            return VideoHomeFragment()
        }
    }
}
