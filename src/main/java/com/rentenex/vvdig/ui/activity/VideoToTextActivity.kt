/*
 * Shows the user's converted transcripts in a paged list filtered by category tabs, with entry
 * points to import audio as minutes, newsletters or notes, or to start a recording. Every reload
 * goes through loadData, which asks the view model for one page of the selected tab's type and
 * then either replaces or extends the adapter list. Tab selection, onResume, swipe-to-refresh and
 * a repeating 15-second timer all restart at page 1, while the adapter's load-more callback asks
 * for the next page. The shared isLoading flag lets only one request run at a time, and
 * currentPage and hasMore change only when a non-null result arrives.
 */
package com.rentenex.vvdig.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.VideoToTextAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityVideoToTextBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.activity.audio_text.AudioImportActivity
import com.rentenex.vvdig.ui.activity.audio_text.RecordingActivity
import com.rentenex.vvdig.ui.activity.audio_text.VerbatimActivity
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import kotlinx.coroutines.launch

/**
 * 视频转文字
 */
class VideoToTextActivity : BaseKtActivity<ActivityVideoToTextBinding, VideoToTextViewModel>() {

    /**
     * Created in initData and used by initViewObservable, so initData has to run first or the
     * lateinit access throws.
     */
    private lateinit var adapter: VideoToTextAdapter
    /**
     * True while a request is in flight; loadData returns early while it is set, so overlapping
     * triggers are dropped rather than queued.
     */
    private var isLoading = false
    /**
     * Recomputed from each successful page as page < totalPages; loadMoreData only fetches when it
     * is true.
     */
    private var hasMore = true
    /**
     * Last page successfully loaded; it moves only when a result arrives, so a failed load-more
     * asks for the same next page again.
     */
    private var currentPage = 1

    // 自动刷新相关变量
    private lateinit var refreshHandler: Handler
    /**
     * Re-posts itself every REFRESH_INTERVAL milliseconds until onDestroy clears the handler.
     */
    private lateinit var refreshRunnable: Runnable
    private val REFRESH_INTERVAL: Long = 15000 // 15秒

    // 下拉刷新控制变量
    private var isRefreshing = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_to_text
    }

    /**
     * 配置viewModel
     */
    override fun initViewModel(): VideoToTextViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[VideoToTextViewModel::class.java]
    }

    override fun initVariableId(): Int {
       return BR.videoToTextViewModel
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()

        // 初始化Tab列表
        val tabList = arrayListOf("全部文件", "会议记录", "课堂记录", "新闻稿")
        for (item in tabList) {
            binding.tab.addTab(binding.tab.newTab().setText(item))
        }
        setupTabStyle()

        // 初始化Adapter
        adapter = VideoToTextAdapter()
        binding.recommendRecy.layoutManager = LinearLayoutManager(this)
        binding.recommendRecy.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view)

        // 设置下拉刷新
        setupSwipeRefresh()

        // 初始化自动刷新
        initAutoRefresh()

    }

    /**
     * 初始化自动刷新
     */
    private fun initAutoRefresh() {
        refreshHandler = Handler(Looper.getMainLooper())
        refreshRunnable = object : Runnable {
            override fun run() {
                if (!isLoading) {
                    currentPage = 1 // 每次自动刷新强制从第一页开始
                    loadData(currentPage, true)
                }
                // The reschedule happens even when a load is running, so a busy tick skips that
                // round and tries again 15 seconds later.
                refreshHandler.postDelayed(this, REFRESH_INTERVAL)
            }
        }
        // 启动自动刷新
        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 设置TabLayout选中监听
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextStyle(tab, Typeface.BOLD)
                currentPage = 1
                // A new tab restarts at page 1 and replaces the list, because the type sent by
                // loadData changes with the selection.
                loadData(currentPage, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextStyle(tab, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // 设置Item点击事件
        adapter.onItemClick = { item ->
            val json: String?= GsonUtils.toJson(item)
            val bundle = Bundle()
            bundle.putString("data",json)
            startActivity(VerbatimActivity::class.java,bundle)
        }

        // 设置加载更多
        adapter.onLoadMoreRequested = {
            loadMoreData()
        }

        //会议纪要
        binding.rlMinute.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type","Minute")
            // Each import entry sends a different "type" value under the same key, while recording
            // opens RecordingActivity with no extras.
            startResultActivity(AudioImportActivity::class.java,bundle)
        }

        //新闻稿
        binding.rlNewsletter.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type","Newsletter")
            startResultActivity(AudioImportActivity::class.java,bundle)
        }

        //笔记
        binding.rlNote.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type","note")
            startResultActivity(AudioImportActivity::class.java, bundle)
        }

        //录音
        binding.rlRecording.setOnClickListener {
            startActivity(RecordingActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次页面显示时强制刷新数据
        currentPage = 1
        // Runs on first display and on every return to this screen, unless a load is already
        // running.
        loadData(currentPage, true)
    }

    /**
     * 初始化Tab样式
     */
    private fun setupTabStyle() {
        val tabCount = binding.tab.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tab.getTabAt(i)
            // TabLayout selects the first tab added to an empty layout, so index 0 starts bold.
            if (i == 0) {
                setTabTextStyle(tab, Typeface.BOLD)
            } else {
                setTabTextStyle(tab, Typeface.NORMAL)
            }
        }
    }

    // 设置下拉刷新
    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // isRefreshing blocks a second pull until loadData clears it on either a result or
            // null.
            if (!isLoading && !isRefreshing) {
                isRefreshing = true
                currentPage = 1
                loadData(currentPage, true)
            } else {
                // 如果正在加载或正在刷新，直接关闭刷新动画
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * 设置Tab文字样式
     */
    private fun setTabTextStyle(tab: TabLayout.Tab?, style: Int) {
        // A new TextView replaces the tab's custom view on every call, copying the tab's text;
        // style is a Typeface constant such as BOLD or NORMAL.
        tab?.let {
            val textView = TextView(this).apply {
                text = it.text
                setTextColor(ContextCompat.getColor(context, R.color.white))
                textSize = 14f
                typeface = Typeface.defaultFromStyle(style)
                gravity = Gravity.CENTER
            }
            it.customView = textView
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData() {
        // With no further pages, or a load in progress, loadMoreEnd marks the list as finished.
        if (hasMore && !isLoading) {
            loadData(currentPage + 1, false)
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    // 加载数据
    private fun loadData(page: Int, isRefresh: Boolean) {
        if (isLoading) return

        isLoading = true
        lifecycleScope.launch {
            // The type is read from the selected tab when the coroutine runs, not when loadData
            // was called.
            val data = viewModel.getVideoText(getSelectedTabType(), page)
            data?.let {
                isLoading = false

                if (isRefresh) {
                    // A refresh replaces the whole list; a load-more appends the new page.
                    adapter.setNoList(it.list)
                } else {
                    adapter.addList(it.list)
                }

                // 关闭刷新动画并重置状态
                binding.swipeRefreshLayout.isRefreshing = false
                isRefreshing = false

                currentPage = page
                adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
                // Example: with totalPages 3, page 2 gives hasMore true and loadMoreComplete; page
                // 3 gives false and loadMoreEnd, which stops further load-more requests.
                hasMore = page < it.totalPages

                if (hasMore) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            // 无数据时也重置加载状态，避免之后无法再加载
            if (data == null) {
                // A null result leaves currentPage, hasMore and the list as they were, but clears
                // both flags so later triggers can load again.
                isLoading = false
                isRefreshing = false
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }


    /**
     * 获取当前选中Tab对应的类型
     */
    private fun getSelectedTabType(): Int {
        val selectedTab = binding.tab.selectedTabPosition


        // Maps tab position to the type number sent to the view model: position 0 sends 0, 1 sends
        // 2, 2 sends 3 and 3 sends 4; any position not listed sends 1.
        return when (selectedTab) {
            0 -> 0  // 全部
            1 -> 2  // 会议
            2 -> 3  // 课程
            3 -> 4  // 新闻稿
            4 -> 5
            else -> 1
        }
    }


    /**
     * Clearing the handler with a null token removes every pending post, which ends the
     * auto-refresh loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除自动刷新回调
        refreshHandler.removeCallbacksAndMessages(null)
    }
}
