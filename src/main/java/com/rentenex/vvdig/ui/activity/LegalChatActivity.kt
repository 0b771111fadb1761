/*
 * Runs a legal question chat screen that lists user and AI messages in a RecyclerView, sends
 * questions through LegalChatViewModel and shows its replies and stored history. onCreate reads
 * roomid, problem and sessionId from the intent: without a room it shows the problem as a user
 * message and starts a new session, otherwise it starts the session for that room and requests its
 * history. Three LiveData observers feed the screen: one sends the pending problem when a nonzero
 * room id arrives, one appends AI replies, and one fills in history. messageList is the same list
 * the adapter reads, so each change to it is followed by a notify call.
 */
package com.rentenex.vvdig.ui.activity

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.ConversationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityLegalChatBinding
import com.rentenex.vvdig.databinding.DrawerConversationHistoryBinding
import com.rentenex.vvdig.databinding.ItemLegalChatMessageCombinedBinding
import com.rentenex.vvdig.model.LegalChatData
import com.rentenex.vvdig.model.LegalRoomListBean
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.viewModel.LegalChatViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LegalChatActivity : BaseActivity() {

    private val viewModel: LegalChatViewModel by viewModels()

    lateinit var binding: ActivityLegalChatBinding
    /**
     * Question taken from the intent. The roomIdLiveData observer reads it each time a nonzero
     * room id arrives and sends it if it is not empty.
     */
    var problem = ""
    private lateinit var drawerBinding: DrawerConversationHistoryBinding

    // 用于分页查询的状态变量
    private var hasMoreHistory = true
    /**
     * True from a loadMoreHistory request until the next history result or failure. It stops
     * duplicate page requests and tells handleLegalRoomChatData to prepend the result rather than
     * replace the list.
     */
    private var isLoadingMore = false
    /**
     * Zero means no room, and history paging is skipped while it is zero; it is only set in
     * onCreate.
     */
    private var currentRoomId = 0

    // 消息数据
    private val messageList = mutableListOf<ChatMessage>()

    // 消息适配器
    private lateinit var messageAdapter: MessageAdapter

    // 会话列表适配器
    private lateinit var conversationAdapter: ConversationHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 绑定抽屉布局
        setupDrawer()

        // 设置沉浸式状态栏
        initImmersionBar()

        // 初始化视图
        initViews()
        // 添加观察
        observeViewModel()
        // 设置监听器
        initListeners()
        // 初始化会话列表
        initConversationList()

        //Room
        val roomId = intent.extras?.getInt("roomid", 0)
        problem = intent.extras?.getString("problem", "") ?: ""
        //SessionId
        val sessionId = intent.extras?.getString("sessionId", "") ?: ""
        // The branch below tests roomId itself, so a missing extras bundle (null) takes the else
        // branch, where the let block skips the history request.
        currentRoomId = roomId ?: 0
        println("----incomingRoomId---${roomId}")
        if (roomId == 0) {
            binding.etInput.setText("")
            messageList.add(
                ChatMessage(
                    problem, isUser = true, timestamp = System.currentTimeMillis()
                )
            )
            // The new item was appended, so its index is size - 1.
            messageAdapter.notifyItemInserted(messageList.size - 1)
            scrollToBottom()
            // The problem is not sent here; the roomIdLiveData observer sends it once the session
            // reports a nonzero room id.
            viewModel.initializeSession(null, problem)
        } else {
            // postValue is delivered later on the main thread, not before the next line runs.
            viewModel.sessionId.postValue(sessionId)
            viewModel.initializeSession(roomId, problem)
            roomId?.let {
                // isRefresh = true asks for the first page; loadMoreHistory requests later pages
                // without this flag.
                viewModel.getLegalRoomChat(it, isRefresh = true)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // 观察session初始化完成
            roomIdLiveData.observe(this@LegalChatActivity) { roomId ->
                if (roomId != null && roomId != 0) {
                    Log.d("LegalChatActivity", "会话已连接，ID: $roomId")
                    // 如果有待发送的问题，现在发送
                    if (!TextUtils.isEmpty(this@LegalChatActivity.problem)) {
                        viewModel.getLegalChatData(this@LegalChatActivity.problem)
                    }
                }
            }
            // 观察AI回复数据
            legalChatDataLiveData.observe(this@LegalChatActivity) { chatData ->
                chatData?.run {
                    // Each reply overwrites the view model's sessionId with its session_id, even
                    // when the reply text turns out blank and no message is added.
                    this@LegalChatActivity.viewModel.sessionId.postValue(session_id) // 更新会话ID
                    handleLegalChatData(chatData)
                }
            }
            // 接收会话历史记录
            legalHistoryDataLiveData.observe(this@LegalChatActivity) { chatData ->
                chatData?.run {
                    handleLegalRoomChatData(chatData)
                }
            }
        }
    }

    private fun setupDrawer() {
        // 绑定抽屉布局内容
        drawerBinding = DrawerConversationHistoryBinding.inflate(layoutInflater)

        // 设置抽屉宽度
        val drawerWidth =
            (280 * resources.displayMetrics.density).toInt() // 280dp
        val params = DrawerLayout.LayoutParams(
            drawerWidth, DrawerLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // START gravity makes DrawerLayout treat this child as the drawer that openDrawer
            // slides in from the leading edge.
            gravity = GravityCompat.START
        }
        drawerBinding.root.layoutParams = params

        // 添加抽屉布局到DrawerLayout
        binding.drawerLayout.addView(drawerBinding.root)
    }

    private fun initImmersionBar() {
        // 设置透明状态栏
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(false) // 设置状态栏字体颜色，true深色，false浅色
            .titleBarMarginTop(binding.headerBar)
            .keyboardEnable(true) // 点击 EditText 时，键盘收缩时保持输入框可见
            .init()
    }

    private fun initViews() {
        // 初始化消息列表
        messageAdapter = MessageAdapter(messageList)

        binding.rvMessages.apply {
            layoutManager = LinearLayoutManager(this@LegalChatActivity).apply {
                // Items fill from the bottom, so a short conversation sits next to the input box.
                stackFromEnd = true
            }
            adapter = messageAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Item 0 being visible means the oldest loaded message is on screen; the flags
                    // stop repeated requests while onScrolled keeps firing during a scroll.
                    if (firstVisibleItemPosition == 0 && !isLoadingMore && hasMoreHistory && currentRoomId != 0) {
                        loadMoreHistory()
                    }
                }
            })
        }
    }

    private fun initListeners() {
        // 返回按钮
        binding.ivBack.setOnClickListener { finish() }

        // 菜单按钮
        binding.ivMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(drawerBinding.root)
        }

        drawerBinding.btnSearch.setOnClickListener {
            ActivityUtil.startActivity(
                this@LegalChatActivity,
                LegalSearchActivity::class.java,
                true
            )
        }

        // 发送按钮
        binding.btnSend.setOnClickListener {
            sendMessage()
        }

        // 输入框变化监听
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // 键盘状态监听
        setupKeyboardListener()
    }

    private fun initConversationList() {
        conversationAdapter = ConversationHistoryAdapter(mutableListOf())

        drawerBinding.rvConversations.apply {
            layoutManager = LinearLayoutManager(this@LegalChatActivity)
            adapter = conversationAdapter
        }
    }

    private fun setupKeyboardListener() {
        // 可见区域变小（键盘弹出）时滚动到底部
        val rootView = window.decorView.rootView
        // Compares the visible window height with the previous layout pass. The first pass only
        // records the height, since lastVisibleHeight starts at 0. For example, going from 2000 to
        // 1200 px when the keyboard opens scrolls to the bottom, while going from 1200 back to
        // 2000 does nothing.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private var lastVisibleHeight = 0

                override fun onGlobalLayout() {
                    val rect = Rect()
                    rootView.getWindowVisibleDisplayFrame(rect)
                    val visibleHeight = rect.height()
                    if (lastVisibleHeight != 0 && visibleHeight < lastVisibleHeight) {
                        this@LegalChatActivity.scrollToBottom()
                    }
                    lastVisibleHeight = visibleHeight
                }
            }
        )
    }

    // 发送消息
    private fun sendMessage() {
        val content = binding.etInput.text?.toString()?.trim() ?: ""
        // Input that is empty after trimming whitespace is dropped and nothing is sent.
        if (content.isEmpty()) return

        // 添加用户消息
        messageList.add(
            ChatMessage(
                content, isUser = true, timestamp = System.currentTimeMillis()
            )
        )
        messageAdapter.notifyItemInserted(messageList.size - 1)
        scrollToBottom()

        // 清空输入框
        binding.etInput.setText("")

        // 发送问题到服务端
        sendQuestionToServer(content)
    }

    // 发送问题到服务端
    private fun sendQuestionToServer(question: String) {
        viewModel.getLegalChatData(question)
    }

    // 处理服务端返回数据
    private fun handleLegalChatData(chatData: LegalChatData) {

        // 处理消息类型
        try {
            // 记录信息
            Log.d(
                "LegalChatActivity",
                "会话ID: ${chatData.session_id}, 完成原因: ${chatData.finish_reason}"
            )
            // 如果有文本内容，添加到消息列表
            if (chatData.text.isNotBlank()) {
                // The reply starts with empty displayedContent and shouldAnimate set, so
                // MessageViewHolder types it out; blank replies are not shown.
                messageList.add(
                    ChatMessage(
                        chatData.text,
                        isUser = false,
                        timestamp = System.currentTimeMillis(),
                        displayedContent = "",
                        shouldAnimate = true
                    )
                )
                messageAdapter.notifyItemInserted(messageList.size - 1)
                scrollToBottom()
            }

            Log.d("LegalChatActivity", "已添加AI回复，消息数量: ${messageList.size}")
        } catch (e: Exception) {
            Log.e("LegalChatActivity", "处理legal_chat数据失败: ${e.message}")
        }
    }

    private fun handleLegalRoomChatData(legalListBean: LegalRoomListBean) {
        try {
            // 解析会话历史记录数据
            val data = legalListBean.data
            Log.d("LegalChatActivity", "收到会话历史记录，数据条数: ${data?.size ?: 0}")
            // 转换为ChatMessage列表
            val newMessages = mutableListOf<ChatMessage>()

            // Any role other than "user" is shown as an AI message. Entries with blank textcontent
            // are dropped, and timestamps are set to load time, not to when the message was sent.
            legalListBean.data?.forEach { msg ->
                val isUser = msg.role == "user"
                val content = msg.textcontent
                if (!content.isNullOrBlank()) {
                    val chatMessage = ChatMessage(
                        content = content,
                        isUser = isUser,
                        timestamp = System.currentTimeMillis(),
                    )
                    newMessages.add(chatMessage)
                }
            }
            if (isLoadingMore) {
                // 加载更多：将新消息添加到列表顶部
                messageList.addAll(0, newMessages)
                // Only newMessages.size rows are announced at position 0, so existing rows keep
                // their views.
                messageAdapter.notifyItemRangeInserted(0, newMessages.size)
                // 跳转到新加载的第一条消息位置
                binding.rvMessages.post {
                    // After N older messages are prepended, the message that was first before
                    // moves to index N. For example, after 20 are loaded, scrolling to 20 keeps it
                    // at the top. The post runs this after the insert has been laid out.
                    binding.rvMessages.scrollToPosition(newMessages.size)
                }
                isLoadingMore = false
            } else {
                // 第一次加载：清空并添加所有消息
                messageList.clear()
                messageList.addAll(newMessages)
                // A full replace changes every position, so the whole data set is invalidated.
                messageAdapter.notifyDataSetChanged()
                scrollToBottom()
            }
            Log.d("LegalChatActivity", "历史记录处理完成，消息数量: ${messageList.size}")

        } catch (e: Exception) {
            Log.e("LegalChatActivity", "处理会话历史记录失败: ${e.message}")
            // Cleared on failure so a later scroll to the top can request the page again.
            isLoadingMore = false
        }
    }

    // 滚动到底部
    fun scrollToBottom() {
        // The guard avoids scrolling to position -1. The post waits until a pending insert has
        // been laid out before scrolling.
        if (messageList.isNotEmpty()) {
            binding.rvMessages.post {
                binding.rvMessages.smoothScrollToPosition(messageList.size - 1)
            }
        }
    }

    private fun loadMoreHistory() {
        // Repeats the scroll listener's checks so that every caller respects them; the flag is set
        // before the request so further scroll events are ignored until the result arrives.
        if (!isLoadingMore && hasMoreHistory && currentRoomId != 0) {
            isLoadingMore = true
            Log.d("LegalChatActivity", "开始加载更多历史记录...")
            viewModel.getLegalRoomChat(currentRoomId)
        }
    }

    // 消息单元
    data class ChatMessage(
        val content: String,
        val isUser: Boolean,
        val timestamp: Long = System.currentTimeMillis(),
        var displayedContent: String = content,
        var shouldAnimate: Boolean = false,
    ) {
        /**
         * 获取完整的格式化时间（年-月-日 时:分:秒）
         */
        fun getFormattedFullTime(): String {
            // Builds a new formatter on each call. For history rows this shows the time the
            // history was loaded.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
        }
    }

    /**
     * items is the activity's messageList itself, not a copy, so changes made there are only shown
     * after a notify call.
     */
    inner class MessageAdapter(private val items: List<ChatMessage>) :
        RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val binding = ItemLegalChatMessageCombinedBinding.inflate(
                this@LegalChatActivity.layoutInflater, parent, false
            )
            return MessageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        inner class MessageViewHolder(val binding: ItemLegalChatMessageCombinedBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * One animator per holder. It is canceled on rebind so a recycled holder stops writing
             * the old message's text.
             */
            private var animator: ValueAnimator? = null

            fun bind(message: ChatMessage) {
                // 取消之前的动画
                animator?.cancel()

                if (message.shouldAnimate && !message.isUser) {
                    // 设置初始状态为空
                    binding.message = message.copy(displayedContent = "")
                    binding.executePendingBindings()

                    // 启动打字动画
                    animator = ValueAnimator.ofInt(0, message.content.length).apply {
                        duration = (message.content.length * 50).toLong()
                        addUpdateListener { animation ->
                            val progress = animation.animatedValue as Int
                            val currentContent = message.content.substring(0, progress)
                            // Writes into the shared ChatMessage, so the typed-out prefix stays in
                            // messageList too.
                            message.displayedContent = currentContent
                            binding.message = message
                            binding.executePendingBindings()
                        }
                        doOnEnd {
                            // cancel() on a running animator also runs this end listener. A
                            // message interrupted by a rebind is therefore marked finished with
                            // its full text and is then shown directly instead of restarting the
                            // animation.
                            message.shouldAnimate = false
                            message.displayedContent = message.content
                        }
                        start()
                    }
                } else {
                    // 直接设置内容
                    binding.message = message
                    binding.executePendingBindings()
                }
            }
        }
    }

}
