/*
 * Entry screen for a legal assistant, with a left-side drawer that lists earlier conversations.
 * onCreate builds the drawer view in code, attaches it to the DrawerLayout, gets the view model,
 * and then wires the list and the listeners. Conversation data flows one way:
 * getLegalConversations is called, conversationItemsLiveData emits, and the observer pushes the
 * list into the adapter. Tapping a history item or confirming a typed question both open
 * LegalChatActivity, each with different extras.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.ConversationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityLegalAssistantBinding
import com.rentenex.vvdig.databinding.DrawerConversationHistoryBinding
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.LegalAssistantViewModel

class LegalAssistantActivity : BaseActivity() {

    private lateinit var binding: ActivityLegalAssistantBinding
    private lateinit var drawerBinding: DrawerConversationHistoryBinding
    private lateinit var conversationAdapter: ConversationHistoryAdapter
    lateinit var viewModel: LegalAssistantViewModel

    private val conversations = mutableListOf<ConversationHistoryAdapter.ConversationItem>()
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 抽屉宽度 280dp，从左侧滑出
        drawerBinding = DrawerConversationHistoryBinding.inflate(layoutInflater)
        // Converts 280dp to pixels; at a density of 3.0 this gives 840 px.
        val screenWidth = (280 * resources.displayMetrics.density).toInt()
        drawerBinding.root.layoutParams = androidx.drawerlayout.widget.DrawerLayout.LayoutParams(
            screenWidth,
            androidx.drawerlayout.widget.DrawerLayout.LayoutParams.MATCH_PARENT
        ).apply { gravity = android.view.Gravity.START }
        // Adding the view as a child with START gravity makes DrawerLayout treat it as the left
        // drawer, which openDrawer below relies on.
        binding.drawerLayout.addView(drawerBinding.root)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(binding.headerBar)
            .init()

        viewModel = ViewModelProvider(this).get(LegalAssistantViewModel::class.java)

        // 观察会话列表变化
        setupViewModelObservers()
        initConversationList()
        // Must run after initConversationList, because it casts the RecyclerView's layout manager,
        // which is only set there.
        initListeners()
    }

    private fun setupViewModelObservers() {
        viewModel.conversationItemsLiveData.observe(this){
            // Stops the spinner on every emission, whether the load came from the first fetch, a
            // pull-to-refresh or load-more.
            drawerBinding.swipLt.isRefreshing = false // 停止刷新
            conversationAdapter.updateData(it)
        }
    }

    private fun initConversationList() {
        conversationAdapter = ConversationHistoryAdapter(conversations) { conversation ->
            val intent = Intent(this, LegalChatActivity::class.java).apply {
                // A non-numeric id falls back to 0, so "12" sends 12 and "abc" sends 0.
                putExtra("roomid", try { conversation.id.toInt() } catch (e: NumberFormatException) { 0 })
                putExtra("sessionId", conversation.sessionId)
            }
            startActivity(intent)
        }

        drawerBinding.rvConversations.apply {
            layoutManager = LinearLayoutManager(this@LegalAssistantActivity)
            adapter = conversationAdapter
        }
        // 首次加载数据
        viewModel.getLegalConversations()
    }

    private fun initListeners() {
        //下拉刷新
        drawerBinding.swipLt.setOnRefreshListener {
            // Clears the endless-scroll paging state so load-more counting restarts on the
            // refreshed list. This lambda reads scrollListener only when a refresh fires, which is
            // after the listener is assigned below.
            scrollListener.resetState()
            viewModel.getLegalConversations(true)
        }
        // 滑动加载
        scrollListener = object:EndlessRecyclerViewScrollListener(drawerBinding.rvConversations.layoutManager as LinearLayoutManager){
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView?
            ) {
                // Passes false where refresh passes true. The page and count arguments are
                // ignored, so paging is left to the view model.
                viewModel.getLegalConversations(false)
            }
        }

        drawerBinding.rvConversations.addOnScrollListener(scrollListener)

        //开启抽屉
        binding.ivMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(drawerBinding.root)
        }

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 🔍 搜索按钮（跳转搜索页面）
        drawerBinding.btnSearch.setOnClickListener {
            ActivityUtil.startActivity(this, LegalSearchActivity::class.java, true)
        }

        // 快捷问题点击 -> 填充输入框
        val quickQuestions = listOf(binding.tvQ1, binding.tvQ2, binding.tvQ3)
        quickQuestions.forEach { tv ->
            tv.setOnClickListener {
                // Only fills the input; the user still has to press confirm to start a chat.
                binding.etPlaceholder.setText(tv.text)
            }
        }
        // ✅ 确认按钮 -> 跳转聊天界面
        binding.btnConfirm.setOnClickListener {
            // Null or whitespace-only input becomes an empty string, so it shows the error instead
            // of opening the chat.
            val text = binding.etPlaceholder.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) {
                binding.etPlaceholder.error = "请输入要咨询的法律问题"
                return@setOnClickListener
            }
            val intent = Intent(this, LegalChatActivity::class.java).apply {
                // Only the question is sent, with no roomid or sessionId, unlike opening a
                // conversation from history.
                putExtra("problem", text)
            }
            startActivity(intent)
        }
    }


}
