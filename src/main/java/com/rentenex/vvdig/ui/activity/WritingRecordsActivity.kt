/*
 * Lists manuscripts page by page, opens a tapped item's drafting conversation and deletes items
 * through a popup menu. Refresh and load-more both go through loadData with an explicit page
 * number. The page field keeps only the last page that loaded, so a failed request is retried with
 * the same number. After every load and every delete, the empty view is recalculated from the
 * adapter's current data.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.WritingRecordsAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityWritingRecordsBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.WritingRecordsViewModel
import kotlinx.coroutines.launch

/**
 * 撰写记录：分页列出文稿，点击回到文稿起草对话，更多按钮删除
 */
class WritingRecordsActivity : BaseKtActivity<ActivityWritingRecordsBinding, WritingRecordsViewModel>() {

    private val adapter = WritingRecordsAdapter()
    /**
     * Last page loaded without error; it starts at 1 to match the first loadData(1) in initData.
     */
    private var page = 1

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_writing_records

    override fun initVariableId(): Int = BR.writingRecordsViewModel

    override fun initViewModel(): WritingRecordsViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory!!)[WritingRecordsViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle("撰写记录", R.color.white)
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadData(1) }
        // Asks for the page after the last stored one: after pages 1 and 2 have loaded, page is 2
        // and this requests 3.
        adapter.onLoadMoreRequested = { loadData(page + 1) }
        adapter.onItemClick = { item, _ ->
            val bundle = Bundle()
            bundle.putInt("id", item.id)
            bundle.putString("theme", item.theme)
            startActivity(ManuscriptDraftingDescribeActivity::class.java, bundle)
        }
        adapter.onItemDeleteClick = { item, view ->
            PopupMenu(this, view).apply {
                menu.add("删除")
                setOnMenuItemClickListener {
                    // A non-null message from delete is both shown as a toast and taken as the
                    // sign to remove the row; a null result leaves the list untouched.
                    lifecycleScope.launch {
                        viewModel.delete(item.id)?.let {
                            ToastUtils.showShort(it)
                            adapter.remove(item)
                            binding.emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                    true
                }
                show()
            }
        }
        loadData(1)
    }

    private fun loadData(page: Int) {
        lifecycleScope.launch {
            val bean = viewModel.getVideoText(page)
            // The spinner is stopped before the null check, so it also stops on a failed load.
            binding.swipeRefresh.isRefreshing = false
            if (bean == null) {
                adapter.loadMoreModule.loadMoreFail()
                return@launch
            }
            this@WritingRecordsActivity.page = page
            // Page 1 replaces the whole list, so a pull-to-refresh drops rows appended by earlier
            // load-more calls.
            if (page == 1) adapter.setList(bean.data) else adapter.addData(bean.data)
            binding.emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            // For example, 20 rows loaded of a total of 35 keeps load-more open, while 35 of 35
            // ends it.
            if (adapter.data.size < bean.total) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
