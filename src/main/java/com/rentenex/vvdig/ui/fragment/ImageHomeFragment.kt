/*
 * Shows a paged list of images in a RecyclerView, fetched through WorksViewModel.getImage.
 * Pull-to-refresh restarts at page 1, and the adapter's load-more module asks for the next page.
 * The flags isLoading and hasMore, together with currentPage, are shared state that gate every
 * request, and currentPage only moves once a page actually arrives. Host code can read the
 * selected items, clear them and switch manage mode on the adapter.
 */
package com.rentenex.vvdig.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ImageHomeAdapter
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentDocBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.ImageData
import com.rentenex.vvdig.viewModel.WorksViewModel
import kotlinx.coroutines.launch

class ImageHomeFragment : BaseKtFragment<FragmentDocBinding, WorksViewModel>() {
  /**
   * Set while a request is in flight, so refresh and load-more never run at the same time.
   */
  private var isLoading = false
  private var hasMore = true
  private var currentPage = 1
  private lateinit var adapter: ImageHomeAdapter
  private var imps: MutableList<ImageData> = ArrayList()

  companion object {
    fun newInstance(): ImageHomeFragment {
      return ImageHomeFragment()
    }
  }

  override fun initContentView(): Int {
    return R.layout.fragment_doc
  }

  override fun initVariableId(): Int {
    return BR.worksViewModel
  }

  override fun initViewModel(): WorksViewModel {
    val factory = ViewModelFactory.getInstance(requireActivity().application)
    return ViewModelProvider(this, factory).get(WorksViewModel::class.java)
  }


  override fun initData() {
    super.initData()
    adapter = ImageHomeAdapter(imps)
    binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    binding.recyclerView.adapter = adapter

    adapter.setEmptyView(R.layout.empty_view)

    // 初始加载数据
    loadData(currentPage, true)
  }

  /**
   * This reads adapter, so it relies on initData having created the adapter first.
   */
  override fun initViewObservable() {
    super.initViewObservable()
    // 设置下拉刷新
    binding.swipeRefreshLayout.setOnRefreshListener {
      currentPage = 1
      loadData(currentPage, true)
    }

    // 设置加载更多
    adapter.onLoadMoreRequested = {
      loadMoreData()
    }
  }

  fun loadMoreData() {
    if (!hasMore || isLoading) {
      // 没有更多数据或者正在加载，禁用加载更多
      adapter.loadMoreModule.loadMoreEnd()
      return
    }
    // Asks for the page after the last one that loaded successfully.
    loadData(currentPage + 1, false)
  }

  private fun loadData(page: Int, isRefresh: Boolean) {
    // A refresh that comes in during a load is dropped, so its spinner must be stopped here or it
    // would keep spinning.
    if (isLoading) { // 防止重复加载
      if (isRefresh) binding.swipeRefreshLayout.isRefreshing = false
      return
    }
    isLoading = true

    lifecycleScope.launch {
      val bean = viewModel.getImage(page)
      isLoading = false
      if (bean != null) {
        if (isRefresh) {
          // The refresh spinner is stopped here on success and in the else branch on a null result.
          binding.swipeRefreshLayout.isRefreshing = false // 刷新完成
          adapter.data.clear()
          adapter.data.addAll(bean.data)
          adapter.notifyDataSetChanged()
        } else {
          adapter.addData(bean.data)
        }
        // 更新当前页码
        currentPage = page
        adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
        // 已加载条数小于总数时还有更多数据
        hasMore = adapter.data.size < bean.total

        if (hasMore) {
          adapter.loadMoreModule.loadMoreComplete()
        } else {
          adapter.loadMoreModule.loadMoreEnd()
        }
      } else if (isRefresh) {
        binding.swipeRefreshLayout.isRefreshing = false
      } else {
        // A null result on load-more is shown as a failure, and currentPage stays the same, so a
        // retry requests the same page again.
        adapter.loadMoreModule.loadMoreFail()
      }
    }
  }
  fun getSelectedItems(): String {
    // A null from the adapter is turned into an empty string.
    return adapter.getSelectedItems() ?: "" // 从适配器中获取选中项
  }
  fun clearSelection() {
    adapter.clearAllSelections() // 从适配器中取消所有选中项
  }
  fun setManageMode(isManageMode: Boolean) {
    adapter.isManageMode = isManageMode
    // A full refresh so that every visible row rebinds with the new mode.
    adapter.notifyDataSetChanged()  // 更新 UI
  }

}
