/*
 * Shows a paged list of documents from WorksViewModel.getDoc in a RecyclerView, with
 * pull-to-refresh and load-more sharing one request path, loadData. The fields isLoading,
 * isRefreshing, hasMore and currentPage are shared state that loadData updates and that the
 * refresh and load-more handlers check before starting a request. Each row can be downloaded
 * through DownloadManagerHelper or passed to a DeleteDialog, whose delete callback calls deleteDoc
 * and reloads from page one. The host can toggle manage mode, clear the selection and read the
 * selected row's file URL.
 */
package com.rentenex.vvdig.ui.fragment

import android.net.Uri

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.DocAdapter1
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentDocBinding
import com.rentenex.vvdig.dialog.DeleteDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.FileUpUtils
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.rentenex.vvdig.utils.NetworkUtil
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.WorksViewModel

import kotlinx.coroutines.launch

/**
 *   info  : 文档
 */
class DocFragment : BaseKtFragment<FragmentDocBinding, WorksViewModel>(),
    DeleteDialog.DeleteInterface {

    /**
     * Assigned in initData, so anything that uses it, including initViewObservable, must run after
     * initData.
     */
    private lateinit var adapter: DocAdapter1
    private lateinit var dialog: DeleteDialog // 弹窗
    /**
     * True while a getDoc request is running; loadData returns at once while it is set, so only
     * one request runs at a time.
     */
    private var isLoading = false
    /**
     * Set by the swipe listener and cleared by loadData on success or failure, so a second swipe
     * during a refresh is ignored.
     */
    private var isRefreshing = false
    /**
     * Recomputed after each successful page by comparing the number of loaded rows with the server
     * total.
     */
    private var hasMore = true
    /**
     * Starts at 1; load-more increments it before the request, and loadData steps it back if that
     * page fails.
     */
    private var currentPage = 1

    companion object {
        fun newInstance(): DocFragment {
            return DocFragment()
        }
    }

    override fun initContentView(): Int {
        return R.layout.fragment_doc
    }

    override fun initVariableId(): Int {
        return BR.worksViewModel
    }

    override fun initViewModel(): WorksViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        // Passing this ties the ViewModel to this fragment, so each DocFragment instance gets its
        // own WorksViewModel.
        return ViewModelProvider(this, factory).get(WorksViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        dialog = DeleteDialog(requireActivity())
        dialog.setDeleteInterface(this)
        // 初始化适配器
        adapter = DocAdapter1(
            onShareClick = { vm ->
                val manager = DownloadManagerHelper.getInstance()
                if (vm.fileUrl.isNotEmpty()) {
                    val fileType: DownloadManagerHelper.FileType = when (FileUpUtils.getFileSuffix(NetworkUtil.url).lowercase()) {
                        "jpg", "jpeg", "png", "gif", "bmp", "webp" -> DownloadManagerHelper.FileType.IMAGE
                        "mp4", "avi", "mkv", "mov", "flv", "wmv", "mpeg", "mpg", "3gp", "rm", "rmvb", "asf", "m4v" -> DownloadManagerHelper.FileType.VIDEO
                        else -> DownloadManagerHelper.FileType.DOCUMENT
                    }
                    // The check ignores case, so relative paths get the host prefix while absolute
                    // http or https URLs pass unchanged; the item's fileUrl is overwritten in
                    // place.
                    if (!vm.fileUrl.startsWith("http", true)) {
                        vm.fileUrl = "https://www.app-host.example/"+vm.fileUrl
                    }
                    manager.downloadFile(requireActivity(),vm.fileUrl, fileType, listener = object : DownloadManagerHelper.DownloadListener {
                        override fun onCompleted(task: DownloadManagerHelper.DownloadTask, uri: Uri) {
                            val folderName = when (fileType) {
                                DownloadManagerHelper.FileType.IMAGE -> "图片"
                                DownloadManagerHelper.FileType.VIDEO -> "视频"
                                else -> "文件"
                            }
                            // After the download finishes, the saved file name is passed along
                            // with a folder label chosen from the same file type that drove the
                            // download.
                            MediaScannerHelper.notifyFileSaved(
                                requireActivity(),
                                task.fileName,
                                folderName
                            )
                        }

                        override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
                            ToastUtils.showShort("下载失败: " + error)
                        }

                        override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
                            ToastUtils.showShort("下载已取消")
                        }

                        override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
                        }
                    })
                }else{
                    // An empty fileUrl means there is nothing to download, so only a toast is
                    // shown.
                    ToastUtils.showShort("请先选择作品")
                }
            },
            onDeleteClick = { vm ->
                dialog.show()
                dialog.setMessage("确定要删除文件吗?",vm.id)
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view)
        // 初始化SwipeRefreshLayout
        setupSwipeRefresh()
        // 初始加载数据
        loadData(currentPage, true)
    }

    /**
     * 初始化下拉刷新
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // If a request is already running, the spinner is turned off at once instead of
            // starting a second load.
            if (!isLoading && !isRefreshing) {
                isRefreshing = true
                currentPage = 1
                loadData(currentPage, true)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 添加加载更多监听器
        adapter.onLoadMoreRequested = {
            loadMoreData()
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData() {
        // If there are no more pages or a request is running, the footer is put in its end state
        // and nothing is requested.
        if (hasMore && !isLoading) {
            currentPage++
            loadData(currentPage, false)
        } else {
            // 没有更多数据，停止加载更多动画
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(page: Int, isRefresh: Boolean) {
        if (isLoading) return

        isLoading = true

        lifecycleScope.launch {
            val response = viewModel.getDoc(page)
            // On failure all flags and the spinner are reset, and for load-more the page number is
            // stepped back: a failed page 3 leaves currentPage at 2, so the next attempt asks for
            // page 3 again.
            if (response == null) {
                isLoading = false
                isRefreshing = false
                binding.swipeRefreshLayout.isRefreshing = false
                if (!isRefresh) {
                    currentPage--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            response?.let {
                // 数据加载完成
                isLoading = false

                // A refresh replaces the whole list, while load-more appends to it.
                if (isRefresh) {
                    isRefreshing = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    adapter.setList(it.data)
                } else {
                    adapter.addData(it.data)
                }
                // 检查是否启用加载更多
                adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()

                // 更新是否还有更多数据
                hasMore = adapter.data.size < it.total
                if (hasMore) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    /**
     * 取消所有选中状态
     */
    fun clearSelection() {
        // The adapter also drops its single selection and rebinds every row.
        adapter.clearSelection()
    }

    /**
     * 设置管理模式
     */
    fun setManageMode(isManageMode: Boolean) {
        adapter.isManageMode = isManageMode
        // A full rebind makes every visible row redraw for the new mode.
        adapter.notifyDataSetChanged()
    }

    /**
     * 获取选中的项目
     */
    fun getSelectedItems(): String {
        // Only the first selected row counts; if nothing is selected, the result falls back to an
        // empty string.
        return adapter.data.filter { it.isSelected }.firstOrNull()?.fileUrl ?: ""
    }

    override fun delete(type: Int) {
        lifecycleScope.launch {
            // The reload below starts only after deleteDoc returns, and it resets to page 1 so the
            // list is rebuilt from the start.
            viewModel.deleteDoc(type)
            currentPage = 1
            loadData(currentPage, true)
        }
    }
}
