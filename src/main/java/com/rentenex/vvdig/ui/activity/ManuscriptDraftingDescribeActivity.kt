/*
 * Shows one manuscript's paged chat history, sends revision requests that are typed or dictated,
 * and opens the latest answer for editing or preview. initParam reads the id and theme extras, and
 * initData uses them to build the adapter and load page 1. Scrolling to the top fetches the next
 * page; page, isLoading and hasMore are shared by the scroll listener, loadPreviousPage and
 * initSampleData. Holding tvTheme starts speech recognition after the long-press timeout. Dragging
 * up marks the recording as cancelled, and releasing stops it, restoring the earlier text if
 * cancelled. Recognized text goes in at etTheme's cursor, and a successful updateTheme reloads
 * page 1.
 */
package com.rentenex.vvdig.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ManuscriptChatAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityMenuscriptDraftingDescribeBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.utils.PermissionUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.ManuscriptDraftingDescribeViewModel
import com.rentenex.vvdig.weight.AudioToTextConverter
import com.kongzue.dialogx.dialogs.PopTip
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

/**
 * Screen state lives in plain fields: paging counters, press-and-hold flags, the drag start point
 * and the text snapshot taken before dictation.
 */
class ManuscriptDraftingDescribeActivity :
    BaseKtActivity<ActivityMenuscriptDraftingDescribeBinding, ManuscriptDraftingDescribeViewModel>() {
    /**
     * Delegates.notNull throws if this is read before initParam assigns it. It is passed to every
     * chat request and to ManuscriptActivity.
     */
    var id by Delegates.notNull<Int>()
        private set
    private lateinit var theme: String
    private var longPressRunnable: Runnable? = null
    private var isLongPressTriggered = false
    /**
     * Number of the last page requested. Page 1 is loaded first and shown scrolled to the bottom;
     * higher numbers are fetched as the user scrolls up.
     */
    var page = 1
    /**
     * Set by loadPreviousPage and cleared when a request returns, so repeated scroll events only
     * start one request at a time.
     */
    var isLoading = false
    var hasMore = true
    lateinit var voiceToTextManager: AudioToTextConverter
    private lateinit var chatAdapter: ManuscriptChatAdapter
    private var lastY = 0f
    /**
     * Set while the finger is above the cancel threshold. It stays set after release, so late
     * recognition results are dropped until the next ACTION_DOWN clears it.
     */
    private var isCancel = false
    /**
     * Copy of etTheme's text taken when the long press fires; it is put back if the recording ends
     * in the cancel zone.
     */
    private var textBeforeSpeech = ""
    /**
     * Upward drag distance, in pixels, beyond which a held recording counts as cancelled.
     */
    private var longPressSlop: Int by Delegates.notNull()
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_menuscript_drafting_describe
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ManuscriptDraftingDescribeViewModel? {
        val factory: ViewModelProvider.Factory =
            ViewModelFactory.getInstance(application)
        return ViewModelProvider(
            this, factory
        ).get(ManuscriptDraftingDescribeViewModel::class.java)
    }

    override fun initParam() {
        super.initParam()
        // Twice the system touch slop. For example, a scaled slop of 8 px gives a 16 px threshold,
        // so a 20 px upward drag cancels.
        longPressSlop = ViewConfiguration.get(this).scaledTouchSlop * 2
        // A missing extra gives id 0 and theme "".
        id = intent.getIntExtra("id", 0)
        theme = intent.getStringExtra("theme") ?: ""

    }

    override fun initData() {
        super.initData()
        binding.titleTv.text = "文稿起草"
        // The edit and preview callbacks both open ManuscriptActivity with the adapter's last
        // answer, not the clicked message. Its content may be null when there is no answer.
        chatAdapter = ManuscriptChatAdapter(
            onEditClick = { message ->
                val lastAnswer = chatAdapter.getLastAnswer()
                val intent = Intent(this, ManuscriptActivity::class.java).apply {
                    putExtra("EXTRA_MODE", ManuscriptActivity.Mode.EDIT)
                    putExtra("EXTRA_CONTENT", id)
                    putExtra("data", lastAnswer?.content)
                }
                startActivity(intent)
            }, // 编辑
            onViewClick = {
                val lastAnswer = chatAdapter.getLastAnswer()
                val intent = Intent(this, ManuscriptActivity::class.java).apply {
                    putExtra("EXTRA_MODE", ManuscriptActivity.Mode.REVIEW)
                    putExtra("EXTRA_CONTENT", id)
                    putExtra("data", lastAnswer?.content)
                }
                startActivity(intent)
            }, // 预览
            onCopy = {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", it.content)
                clipboard.setPrimaryClip(clip)
                PopTip.show("已复制到剪贴板")
            }, // 复制
            onShare = {}, // 点赞
            onReset = {}   // 拒绝
        )
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val layoutManager = binding.recycler.layoutManager
        // This cast holds because a LinearLayoutManager was assigned on the line above.
        addScrollToTopLoadMoreListener(layoutManager as LinearLayoutManager)
        binding.recycler.adapter = chatAdapter
        setupAudioRecorder()
        // Loads page 1, which replaces the adapter's list and scrolls to the newest message.
        initSampleData(page)
    }


    fun initSampleData(page: Int) {
        lifecycleScope.launch {
            // Suspends until the view model returns the page or null. isLoading is cleared in both
            // cases so a later scroll can retry.
            val getManuscriptGeneration = viewModel.getManuscriptChat(id, page)
            isLoading = false
            // A failed older page is asked for again on the next scroll instead of being skipped.
            if (getManuscriptGeneration == null && page > 1) this@ManuscriptDraftingDescribeActivity.page = page - 1
            getManuscriptGeneration?.let {
                // Runs only when the call returns non-null.
                isLoading = false
                val total = it.total
                // Page 1 replaces the whole list together with the theme, while older pages go
                // through addMessage.
                if (page == 1) {
                    chatAdapter.setMessages(it.list, theme)
                    sliding()
                } else {
                    chatAdapter.addMessage(it.list)
                }
                val totalCount = chatAdapter.itemCount
                // A total of 0 is treated as unknown, so paging goes on. With a total of 25 and 20
                // items hasMore stays true; at 25 items it becomes false.
                hasMore =
                    totalCount < if (total == 0) Int.MAX_VALUE else total
            }
        }
    }

    fun loadPreviousPage() {
        // Skips the request while one is running or after the server total has been reached.
        if (isLoading || !hasMore) return
        isLoading = true
        // The page number is advanced before the request and stepped back if it returns null.
        initSampleData(++page)
    }

    private fun addScrollToTopLoadMoreListener(layoutManager: LinearLayoutManager) {
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 向上滑动到顶部时加载上一页
                if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    // dy < 0 means the list moved toward its start, and position 0 means the
                    // oldest loaded item is showing.
                    loadPreviousPage()
                }
            }
        })
    }

    private fun setupAudioRecorder() {
        // The converter is created and initialized before its listener is attached. Amplitude and
        // final text callbacks drive the UI; the others do nothing.
        voiceToTextManager = AudioToTextConverter(this@ManuscriptDraftingDescribeActivity)

        // 初始化语音转文字
        voiceToTextManager.initialize()

        voiceToTextManager.setOnAudioToTextListener(object : AudioToTextConverter.OnAudioToTextListener {
            override fun onInitializationComplete(success: Boolean) {
            }

            override fun onRecordingStarted() {
            }

            override fun onRecordingStopped() {
            }
            override fun onAmplitudeChanged(amplitude: Float, db: Float) {
                updateUIWithAmplitude(amplitude)
            }
            override fun onTextReceived(text: String) {
                // 全部识别结果
                Log.i("ManuscriptDraftingDescribeActivity全部识别", text)
                // After a release in the cancel zone, the remaining results are dropped.
                if (isCancel && !isLongPressTriggered) return
                val etTheme = binding.etTheme
                val editable = etTheme.text
                val start = etTheme.selectionStart
                val end = binding.etTheme.selectionEnd
                // The trimmed result replaces a selected range or goes in at the cursor, and the
                // cursor then moves past the inserted text. For example, a cursor at 4 and a
                // result "ab" leave the cursor at 6.
                if (start != end) {
                    // 当前有选中文本，替换选中内容
                    editable.replace(start, end, text.trim())
                    etTheme.setSelection(start + text.trim().length)
                } else {
                    // 在光标位置插入文本
                    editable.insert(start, text.trim())
                    etTheme.setSelection(start + text.trim().length)
                }
            }
            override fun onPartialTextReceived(text: String) {
                // 部分识别结果
                Log.i("ManuscriptDraftingDescribeActivity部分识别",text)
            }
            override fun onError(error: String) {
            }
        })
    }
    /**
     * Posting to the main-looper handler keeps view changes on the UI thread, whatever thread the
     * listener calls from.
     */
    private fun updateUIWithAmplitude(amplitude: Float) {
        uiHandler.post {
            // 根据振幅更新波纹效果
            val scale = 1.0f + (amplitude * 0.2f)
            binding.voiceWaveView.scaleX = scale
            binding.voiceWaveView.scaleY = scale

            binding.voiceWaveView.setWaveColor(Color.WHITE)

            binding.voiceWaveView.updateAmplitude(amplitude)
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        binding.backIv.setOnClickListener { finish() }
        binding.rightTv.setOnClickListener {
            startActivity(WritingRecordsActivity::class.java)
        }

        // Sends the trimmed input on any editor action and always consumes the event. Empty input
        // only shows a toast.
        binding.etTheme.setOnEditorActionListener { v, actionId, event ->
            val trim = binding.etTheme.text.toString().trim()
            if (trim.length > 0){
                lifecycleScope.launch {
                    updateTheme(this@ManuscriptDraftingDescribeActivity,trim)
                }
            }else{
                ToastUtils.showShort("请输入修改内容")
            }
            return@setOnEditorActionListener true
        }
        binding.etTheme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The speech button shows only while the field is empty, and the send button takes
                // its place once any text is typed.
                if (s.toString().isEmpty()){
                    binding.ivSpeech.visibility = View.VISIBLE
                    binding.tvSend.visibility = View.GONE
                }else{
                    binding.ivSpeech.visibility = View.GONE
                    binding.tvSend.visibility = View.VISIBLE
                }
            }

        })
        // The keyboard is hidden before sending. updateTheme runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed.
        binding.tvSend.setOnClickListener {
            binding.tvSend.hideKeyboard()
            val trim = binding.etTheme.text.toString().trim()
            if (trim.length > 0){
                lifecycleScope.launch {
                    updateTheme(this@ManuscriptDraftingDescribeActivity,trim)
                }
            }else{
                ToastUtils.showShort("请输入修改内容")
            }
        }
        // Switches to press-and-hold speech mode and hides the soft keyboard; ivSpeech1 switches
        // back.
        binding.ivSpeech.setOnClickListener {
            binding.llKeyboard.visibility = View.GONE
            binding.llSpeech.visibility = View.VISIBLE
            binding.llSpeech.hideKeyboard()
        }
        binding.ivSpeech1.setOnClickListener {
            binding.llKeyboard.visibility = View.VISIBLE
            binding.llSpeech.visibility = View.GONE
        }
        binding.tvTheme.setOnTouchListener { view, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new press clears the earlier gesture's flags and records the start Y
                    // for the drag test.
                    isLongPressTriggered = false
                    isCancel = false
                    lastY = e.y
                    // 创建长按延迟任务
                    longPressRunnable = Runnable {
                        isLongPressTriggered = true
                        textBeforeSpeech = binding.etTheme.text.toString()
                        binding.tvTip.visibility = View.VISIBLE
                        onLongPressTriggered()
                    }
                    // 延迟指定时间后执行（系统默认长按时间）
                    view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                    // Returning true on DOWN keeps the later MOVE and UP events coming to this
                    // listener.
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // 只有已触发长按才处理移动事件
                    if (isLongPressTriggered) {
                        // This is positive when the finger has moved up from the press point,
                        // since screen Y grows downward.
                        val moveY = lastY - e.y
                        // 判断上移距离是否超过阈值
                        if (moveY > longPressSlop) {
                            isCancel = true
                            binding.tvTip.text = "松手取消"
                            binding.tvTip.setTextColor(ContextCompat.getColor(this, R.color.c_red))
                            binding.llSpeech.setBackgroundResource(R.drawable.bg_manuscript_et2)
                        } else {
                            // 没超过阈值
                            isCancel = false
                            binding.tvTip.text = "松手发送\t上移取消"
                            binding.tvTip.setTextColor(ContextCompat.getColor(this, R.color.c_464646))
                            binding.llSpeech.setBackgroundResource(R.drawable.bg_manuscript_et1)
                        }
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Removing the pending runnable means a press shorter than the long-press
                    // timeout never starts recording.
                    longPressRunnable?.let {
                        view.removeCallbacks(it)
                        longPressRunnable = null
                    }
                    binding.tvTip.visibility = View.GONE
                    binding.tvTip.text = "松手发送\t上移取消"
                    binding.tvTip.setTextColor(ContextCompat.getColor(this, R.color.c_464646))
                    binding.llSpeech.setBackgroundResource(R.drawable.bg_manuscript_et1)
                    // Only a held press stops recording. When cancelled, the text snapshot is
                    // restored and the cursor goes to its end.
                    if (isLongPressTriggered) {
                        isLongPressTriggered = false
                        stopRecording()
                        // Released in the cancel zone: the text this recording put in is taken out.
                        if (isCancel) {
                            binding.etTheme.setText(textBeforeSpeech)
                            binding.etTheme.setSelection(textBeforeSpeech.length)
                        }
                    } else {
                        isLongPressTriggered = false
                    }
                    true
                }
                // A cancelled gesture stops any recording in progress but keeps whatever text was
                // recognized.
                MotionEvent.ACTION_CANCEL -> {
                    longPressRunnable?.let {
                        view.removeCallbacks(it)
                        longPressRunnable = null
                    }
                    binding.tvTip.text = "松手发送\t上移取消"
                    binding.tvTip.setTextColor(ContextCompat.getColor(this, R.color.c_464646))
                    binding.llSpeech.setBackgroundResource(R.drawable.bg_manuscript_et1)
                    if (isLongPressTriggered) {
                        stopRecording()
                        isLongPressTriggered = false
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * 发送修改要求，成功后清空输入框并重新加载第一页对话
     */
    private suspend fun updateTheme(activity: ManuscriptDraftingDescribeActivity, text: String) {
        // The input is cleared and page 1 reloaded only when sendChat returns non-null. The reload
        // replaces the list and scrolls to the newest message.
        if (viewModel.sendChat(activity.id, text) != null) {
            activity.binding.etTheme.setText("")
            activity.page = 1
            activity.initSampleData(1)
        }
    }

    /**
     * Waits for the next layout pass so itemCount matches what the RecyclerView has laid out, then
     * scrolls to the last item.
     */
    private fun sliding() {
        binding.recycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener at once makes this run for a single layout pass, not every
                // later one.
                binding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val totalItemCount = chatAdapter.itemCount
                if (totalItemCount > 0){
                    val position = totalItemCount - 1
                    binding.recycler.smoothScrollToPosition(position)
                    binding.recycler.postDelayed({
                        val layoutManager = binding.recycler.layoutManager as LinearLayoutManager?
                        val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition()
                        // If the last item is still not fully visible after a second, it may be
                        // taller than the viewport, so scrolling by Int.MAX_VALUE moves to the
                        // very bottom.
                        if (lastVisiblePosition != null && lastVisiblePosition < position){
                            binding.recycler.smoothScrollBy(0, Int.MAX_VALUE)
                        }
                    }, 1000)
                }
            }
        })
    }

    /**
     * 长按触发方法（可在这里处理长按逻辑）
     */
    private fun onLongPressTriggered() {
        Log.d("LongPress", "长按触发")
        // 检查录音权限
        PermissionUtils.checkAudioRecordingPermissions(
            this@ManuscriptDraftingDescribeActivity,
            object : PermissionUtils.PriDialogCallBack {
                // Recording starts only after permission is granted. If it is refused nothing
                // starts here, but the release still runs stopRecording because the long-press
                // flag is already set.
                override fun onCallBack() {
                    binding.voiceWaveView.visibility = View.VISIBLE
                    binding.ivSpeech1.visibility = View.GONE
                    binding.tvTheme.text = ""
                    startRecording()
                    // 用户同意后执行录音操作
                }

                override fun onDisagreedCallBack() {
                }
            }
        )
    }

    /**
     * The wave view is reset before listening, so the amplitude display starts from a clean state.
     */
    private fun startRecording() {
        // 清除自定义状态
        binding.voiceWaveView.reset()
        voiceToTextManager.startListening()
    }

    /**
     * Stops the converter and returns the layout to keyboard mode with the "按住说话" label.
     */
    private fun stopRecording() {
        voiceToTextManager.stopListening()
        binding.voiceWaveView.reset()
        binding.voiceWaveView.visibility = View.INVISIBLE
        binding.ivSpeech1.visibility = View.VISIBLE
        binding.tvTheme.text = "按住说话"
        binding.llKeyboard.visibility = View.VISIBLE
        binding.llSpeech.visibility = View.GONE
    }

    /**
     * Uses the view's window token, so it works from any view attached to this window.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    // 在Activity销毁时释放资源
    override fun onDestroy() {
        // Releases the converter before the base activity's own teardown.
        voiceToTextManager.destroy()
        super.onDestroy()
    }

}
