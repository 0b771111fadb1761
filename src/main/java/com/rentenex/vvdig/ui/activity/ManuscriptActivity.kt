/*
 * Hosts the manuscript screen, which switches between an editable EDIT mode and a read-only REVIEW
 * mode. It loads the manuscript identified by the integer extra into a RichTextEditor. Selection
 * actions, toolbar buttons, option popups and the requirement dialog all lead to
 * showAiGenerateDialog. That dialog asks the ViewModel for generated text and lets the user copy,
 * retry, insert or apply it. The callbacks share currentMode, the format flags, selectedId and
 * animationJob, and setMode is where the header, bottom bars, editability and keyboard change
 * together. Export and share both call manuscriptExprot; export then downloads the returned URL
 * and share sends it as text.
 */
package com.rentenex.vvdig.ui.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.GenerationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityManuscriptBinding
import com.rentenex.vvdig.ui.fragment.ModifyRequirementDialogFragment
import com.rentenex.vvdig.ui.view.RichTextEditor
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.KeyboardListenerHelper
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.ManuscriptViewModel
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 稿件编辑Activity
 * 使用ImmersionBar实现沉浸式状态栏
 */
class ManuscriptActivity : BaseActivity(), ModifyRequirementDialogFragment.OnRequirementSubmitListener {

    // Manuscript ViewModel
    internal var viewModel: ManuscriptViewModel? = null

    // 1. View Binding Variable
    internal lateinit var binding: ActivityManuscriptBinding

    // 富文本编辑器
    private lateinit var richTextEditor: RichTextEditor

    // 键盘监听
    private var keyboardListener: KeyboardListenerHelper? = null
    /**
     * At most one of these two popups is open at a time, because each toggle dismisses the other
     * before showing itself. Both are also dismissed in onDestroy.
     */
    private var fontPopup: PopupWindow? = null
    private var tonePopup: PopupWindow? = null

    // 稿件ID
    var initialContent by Delegates.notNull<Int>()
        /**
         * Assigned once in onCreate from EXTRA_CONTENT, defaulting to 0, and passed as the id
         * argument to every ViewModel call here. Delegates.notNull throws if it is read before
         * that assignment.
         */
        private set
    private var data: String? = null
    /**
     * Holds the coroutine that animates the loading dots. startLoadingAnimation cancels any
     * previous job first, so only one dot loop runs at a time.
     */
    private var animationJob: Job? = null


    // 格式状态追踪（用于工具栏按钮选中状态）
    private var boldSelected = false
    /**
     * These flags only mirror the format state reported by the editor's listener, and
     * renderToolbarState draws them. Clicking a format button does not flip them directly; the
     * editor's callback does.
     */
    private var italicSelected = false
    private var underlineSelected = false
    private var strikeSelected = false
    /**
     * Id of the history version the user last restored. It starts at 0 and is used to highlight
     * the matching row when the history dialog opens again.
     */
    private var selectedId = 0

    // 当前模式追踪
    private var currentMode = Mode.EDIT

    /**
     * EDIT allows typing and shows the formatting toolbar; REVIEW is read-only and shows the AI
     * shortcut bar. Callers pass it through EXTRA_MODE as a Serializable extra, which Kotlin enums
     * support.
     */
    enum class Mode { EDIT, REVIEW }

    /**
     * EXTRA_MODE and EXTRA_CONTENT are the intent keys that onCreate reads when the screen is
     * launched.
     */
    companion object {
        private const val TAG = "ManuscriptActivity"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
    }

    /**
     * The order of steps matters. binding, the ViewModel and richTextEditor (set inside
     * initRichEditor) must exist before setMode and loadData, because both of those read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 2. Initialize View Binding
        binding = ActivityManuscriptBinding.inflate(layoutInflater)
        // 3. 初始化并获取 ViewModel 实例
        viewModel = ViewModelProvider(this)[ManuscriptViewModel::class.java]

        // 4. 将根视图设置为内容视图
        setContentView(binding.root)

        // 初始化ImmersionBar
        initImmersionBar()

        // 设置富文本编辑器
        initRichEditor()

        // 设置点击监听器
        initListeners()

        // 初始化返回按钮处理器
        setupBackButtonHandler()

        // 设置初始模式
        val mode = intent.getSerializableExtra(EXTRA_MODE) as? Mode ?: Mode.EDIT
        // A missing extra gives 0, and every later ViewModel request is then made with id 0.
        initialContent = intent.getIntExtra(EXTRA_CONTENT, 0)
        data = intent.getStringExtra("data").toString()

        // The mode is applied before the content request starts, so the editor is already editable
        // or read-only when setHtml later fills it.
        setMode(mode)
        loadData()
    }

    /**
     * 初始化ImmersionBar
     * 实现沉浸式状态栏功能
     */
    private fun initImmersionBar() {
        // 使用ImmersionBar实现沉浸式状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()  // 状态栏透明
            .statusBarDarkFont(false)  // 状态栏字体为白色（适配深色背景）
            .titleBarMarginTop(binding.headerBar)  // 为headerBar添加状态栏高度的顶部边距
            .keyboardEnable(true)  // 启用键盘监听
            .init()

    }

    /**
     * 设置返回按钮处理器
     * 处理返回按键事件
     */
    private fun setupBackButtonHandler() {
        // 处理返回按钮
        val backCallback = object : OnBackPressedCallback(true) {
            // In REVIEW, back returns to EDIT instead of closing. Only a back press in EDIT
            // finishes the activity.
            override fun handleOnBackPressed() {
                // 如果在review模式，返回edit模式
                if (currentMode == Mode.REVIEW) {
                    setMode(Mode.EDIT)
                } else {
                    // 否则正常返回
                    finish()
                }
            }
        }

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * 加载初始数据
     * 请求文章内容后，在编辑器中显示返回的文稿
     */
    private fun loadData() {
        // Runs the suspend request in lifecycleScope. It takes the content of the first item in
        // the response's data list. If the ViewModel, the response, its data or the first item's
        // content is null, or the list is empty, the coroutine returns and the editor keeps its
        // current text.
        lifecycleScope.launch {
            // 获取文章内容
            val description = viewModel?.getVideoText(initialContent)?.data?.firstOrNull()?.content ?: return@launch
            // 加载文章内容到编辑器
            richTextEditor.setHtml(description)
        }
    }

    /**
     * 初始化富文本编辑器
     * 设置编辑器监听器和键盘监听器
     */
    private fun initRichEditor() {
        // 使用KeyboardListenerHelper监听键盘状态
        keyboardListener = KeyboardListenerHelper(this) { isShow, height ->
            if (!isShow) {
                // 软键盘隐藏时，如果处于edit模式，显示底部工具栏
                if (currentMode == Mode.EDIT) {
                    // When the keyboard closes in EDIT mode, this puts the formatting toolbar back
                    // and hides the AI input panel, undoing what the llAiRewrite click did. In
                    // REVIEW mode nothing changes here.
                    binding.bottomToolbar.visibility = View.VISIBLE
                    // 同时隐藏AI指令输入框（如果显示的话）
                    binding.llAiInput.visibility = View.GONE
                }
            }
        }
        // The listener is stopped in onDestroy.
        keyboardListener?.start()

        // Assigned after the keyboard listener. That listener's callback only touches binding
        // views, not the editor.
        richTextEditor = binding.richEditor
        // 改变光标颜色
        richTextEditor.editor.setTextCursorDrawable(R.drawable.cursor_white)
        // 设置文本变化监听
        richTextEditor.setOnTextChangeListener(object : RichTextEditor.OnTextChangeListener {
            // Only updates the status label with the length the editor reports, for example 120
            // gives "已保存120字". No saving happens in this callback.
            override fun onTextChanged(text: String, length: Int) {
                // 更新保存状态
                binding.tvSavedStatus.text = "已保存${length}字"
            }
        })

        // 设置格式状态变化监听
        richTextEditor.setOnFormatStateChangeListener(object : RichTextEditor.OnFormatStateChangeListener {
            // All four flags are replaced together before a single redraw, so the toolbar always
            // matches the latest state the editor reported.
            override fun onFormatStateChanged(bold: Boolean, italic: Boolean, underline: Boolean, strikethrough: Boolean) {
                // 更新按钮选中状态
                boldSelected = bold
                italicSelected = italic
                underlineSelected = underline
                strikeSelected = strikethrough
                renderToolbarState()
            }
        })

        // 设置撤销重做状态变化监听
        richTextEditor.setOnUndoRedoStateChangeListener(object : RichTextEditor.OnUndoRedoStateChangeListener {
            // A disabled button is made non-clickable and drawn at half opacity, for example
            // canUndo false gives ivUndo alpha 0.5.
            override fun onUndoRedoStateChanged(canUndo: Boolean, canRedo: Boolean) {
                // 更新撤销按钮状态
                binding.ivUndo.isClickable = canUndo
                binding.ivUndo.alpha = if (canUndo) 1.0f else 0.5f

                // 更新重做按钮状态
                binding.ivRedo.isClickable = canRedo
                binding.ivRedo.alpha = if (canRedo) 1.0f else 0.5f
            }
        })

        // 设置选中文本操作监听
        richTextEditor.setOnSelectionActionListener(object : RichTextEditor.OnSelectionActionListener {
            // Copy and paste only show feedback here; the editor reports them through this
            // listener.
            override fun onCopy(text: String) {
                showToast("已复制")
            }

            override fun onPaste(text: String) {
                showToast("已粘贴")
            }

            // The selection actions pass isEditor true together with the selected text. The dialog
            // then uses the three-argument request, and Apply replaces the current selection.
            override fun onExpand(text: String) {
                // 调用 AI 扩写功能，并将选中的文本传递进去 (editText = text)
                showAiGenerateDialog("扩写", 0, true, text)
            }

            override fun onAbbreviate(text: String) {
                // 调用 AI 缩写功能
                showAiGenerateDialog("缩写", 0, true, text)
            }

            override fun onPolish(text: String) {
                // 调用 AI 润色功能
                showAiGenerateDialog("润色", 0, true, text)
            }

            override fun onSelectAll() {
            }
        })
    }

    /**
     * 初始化所有UI点击监听器
     */
    private fun initListeners() {
        // Header
        //返回按钮
        binding.ivBack.setOnClickListener {
            // This header button always closes the screen, unlike system back, which from REVIEW
            // returns to EDIT.
            this.finish()
        }

        // 完成/导出按钮
        binding.btnDone.setOnClickListener {
            // The same button does two jobs. In EDIT it switches to REVIEW and then saves; in
            // REVIEW it opens the export choices.
            if (currentMode == Mode.EDIT) {
                // 进入查看模式
                setMode(Mode.REVIEW)
                // The save runs in a coroutine after the mode switch, so the UI is already in
                // REVIEW while saving.
                lifecycleScope.launch {
                    saveEditorContent()
                }
            } else {
                // 显示导出选项Dialog
                showExportDialog()
            }
        }


        // Floating Edit Button
        binding.btnEditFloating.setOnClickListener {
            setMode(Mode.EDIT)
        }

        // === Edit Header Right Icons ===
        binding.ivReviewHistory.setOnClickListener {
            ActivityUtil.startActivity(this, WritingRecordsActivity::class.java, true)
        }
        // Copies the editor's getText result, not its HTML, as a plain-text clip.
        binding.ivReviewCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Manuscript Content", richTextEditor.getText())
            clipboard.setPrimaryClip(clip)
            showToast("全文已复制")
        }

        // === Review Header Right Icons ===
        binding.ivReviewView.setOnClickListener {
            showHistoryGenerationDialog()
        }
        binding.ivReviewShare.setOnClickListener {
            shareContent()
        }

        //AI菜单
        binding.btnAiExpandReview.setOnClickListener {
            // Closes the keyboard attached to the AI input field before the generation dialog
            // opens over it.
            hideKeyboard(binding.etAiSuggestion)
            // AI 扩写
            showAiGenerateDialog("扩写", 0, false)
        }

        binding.btnAiAbbreviateReview.setOnClickListener {
            hideKeyboard(binding.etAiSuggestion)
            // AI 缩写
            showAiGenerateDialog("缩写", 0, false)
        }

        binding.btnAiPolishReview.setOnClickListener {
            hideKeyboard(binding.etAiSuggestion)
            // AI 润色
            showAiGenerateDialog("润色", 0, false)
        }

        // AI输入框
        binding.ivSendSuggestion.setOnClickListener {
            val suggestion = binding.etSuggestion.text.toString()
            if (suggestion.isNotEmpty()) {
                // type 1 gives the fixed "修改生成" title, and isRewrite true makes Insert append at
                // the end and always save. The check is isNotEmpty, so a string of spaces is
                // accepted.
                showAiGenerateDialog(suggestion, 1, false, "", true)
            } else {
                ToastUtils.showShort("请输入修改建议")
            }
        }

        // Unlike the send button above, this one passes isRewrite false. Insert then goes to the
        // cursor, and a save happens only in REVIEW mode.
        binding.ivSendAiSuggestion.setOnClickListener {
            val suggestion = binding.etAiSuggestion.text.toString()
            if (StringUtils.isEmpty(suggestion)) {
                ToastUtils.showShort("请输入修改要求")
                return@setOnClickListener
            }
            hideKeyboard(binding.etAiSuggestion)
            showAiGenerateDialog(suggestion, 1, false)
        }

        //折叠AI输入框
        binding.ivCollapse.setOnClickListener {
            // Only hides the keyboard. The keyboard listener then restores the toolbar and hides
            // the AI panel when in EDIT mode.
            hideKeyboard(binding.etAiSuggestion)
        }


        //AI重写
        binding.llAiRewrite.setOnClickListener {
            // Swaps the formatting toolbar for the AI input panel. The 300 ms delay lets the panel
            // become visible before focus and the keyboard are requested.
            binding.bottomToolbar.visibility = View.GONE
            binding.llAiInput.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                // 自动弹出键盘
                binding.etAiSuggestion.requestFocus()
                showKeyboard(binding.etAiSuggestion)
            }, 300)
        }

        // 工具栏按钮（直接应用到光标位置或选中文本）
        binding.ivUndo.setOnClickListener { richTextEditor.undo() }
        binding.ivRedo.setOnClickListener { richTextEditor.redo() }
        // Format keys are passed as strings. The highlight changes only when the editor reports
        // its new state through the format listener.
        binding.tvBold.setOnClickListener {
            richTextEditor.applyTextFormat("bold")
        }
        binding.tvItalic.setOnClickListener {
            richTextEditor.applyTextFormat("italic")
        }
        binding.tvUnderline.setOnClickListener {
            richTextEditor.applyTextFormat("underline")
        }
        binding.tvStrikethrough.setOnClickListener {
            richTextEditor.applyTextFormat("strikethrough")
        }
        // 初始化按钮状态为未选中
        renderToolbarState()

        // === Review Mode AI 快捷指令 ===
        binding.btnModifyRequirement.setOnClickListener { showModifyRequirementDialog() }
        // These review shortcuts all pass isRewrite true, so Insert appends generated text at the
        // end, and Insert or Apply saves afterwards.
        binding.btnRewrite.setOnClickListener {
            showAiGenerateDialog(
                text = "重写", type = 0, isEditor = false, editText = "", isRewrite = true
            )
        }
        // Each popup button toggles its own popup; a second tap on the same button closes it.
        binding.btnModifyFont.setOnClickListener {
            toggleFontPopup(it)
        }
        binding.btnAdjustTone.setOnClickListener {
            toggleTonePopup(it)
        }

        // Compared with btnAiExpandReview, which passes isRewrite false, these versions append on
        // Insert and always save after Insert or Apply.
        binding.btnExpandReview.setOnClickListener {
            showAiGenerateDialog(text = "扩写", type = 0, isEditor = false, editText = "", isRewrite = true)
        }
        binding.btnAbbreviateReview.setOnClickListener {
            showAiGenerateDialog(text = "缩写", type = 0, isEditor = false, editText = "", isRewrite = true)
        }
        binding.btnPolishReview.setOnClickListener {
            showAiGenerateDialog(text = "润色", type = 0, isEditor = false, editText = "", isRewrite = true)
        }
    }

    /**
     * 更新底部工具栏按钮的选中状态
     */
    private fun renderToolbarState() {
        // Reads the four flags and redraws every format button. It is called once in initListeners
        // so the buttons start unselected.
        setButtonState(binding.tvBold, boldSelected)
        setButtonState(binding.tvItalic, italicSelected)
        setButtonState(binding.tvUnderline, underlineSelected)
        setButtonState(binding.tvStrikethrough, strikeSelected)
    }

    /**
     * 设置单个按钮的选中/未选中状态
     */
    private fun setButtonState(button: TextView, isSelected: Boolean) {
        // Each state changes both the text color and the background drawable, so the two always
        // move together.
        if (isSelected) {
            // 选中状态：蓝色文字 + 圆角背景
            button.setTextColor(Color.parseColor("#4876E4")) // #4876E4
            button.background = ContextCompat.getDrawable(this, R.drawable.format_button_selected_bg)
        } else {
            // 未选中状态：半透明白色文字 + 透明背景
            button.setTextColor(Color.parseColor("#B3FFFFFF")) // #B3FFFFFF
            button.background = ContextCompat.getDrawable(this, R.drawable.format_button_normal_bg)
        }
    }

    /**
     * 分享文章内容
     */
    private fun shareContent() {
        // Empty HTML stops here with a toast. Otherwise the HTML is exported as "pdf", and the
        // returned URL is shared as plain text through the system chooser.
        try {
            val content = richTextEditor.getHtml()
            if (content.isEmpty()) {
                showToast("没有内容可以分享")
                return
            }

            lifecycleScope.launch {
                // A null result, from a null ViewModel or a failed request, ends the coroutine
                // without sharing or showing a message.
                val mBean = viewModel?.manuscriptExprot("pdf", content)
                if (mBean != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "分享内容")
                        putExtra(
                            Intent.EXTRA_TEXT, "我分享了一个内容，点击查看：${mBean.url}"
                        )
                    }
                    startActivity(Intent.createChooser(shareIntent, "分享到..."))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error sharing content: ${e.message}")
            showToast("分享失败")
        }
    }

    /**
     * 导出内容为HTML
     */
    private fun exportContentAsHtml() {
        try {
            val htmlContent = richTextEditor.getHtml()
            // 打印到日志
            Log.d(TAG, "Exported HTML: $htmlContent")
            showToast("内容已保存")
        } catch (e: Exception) {
            Log.e(TAG, "Error exporting content: ${e.message}")
            showToast("保存失败: ${e.message}")
        }
    }
    
    /**
     * 显示 Toast 提示
     * 辅助方法
     */
    private fun showToast(message: String) {
        // Wraps Toast creation so that a failure is logged instead of thrown.
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(TAG, "Error showing toast: ${e.message}")
        }
    }

    /**
     * The keyboard listener is stopped before super.onDestroy. The editor is released and both
     * popups are dismissed after it.
     */
    override fun onDestroy() {
        // 停止键盘监听
        keyboardListener?.stop()
        super.onDestroy()
        // 释放富文本编辑器资源
        richTextEditor.release()
        fontPopup?.dismiss()
        tonePopup?.dismiss()
    }


    /**
     * The word count is the editor's character length, so spaces and line breaks count, for
     * example "ab c" gives 4. The activity registers itself as the listener, so a submit arrives
     * in onRequirementSubmit.
     */
    private fun showModifyRequirementDialog() {
        // 计算字数
        val wordCount = richTextEditor.editor.text.length

        val dialog = ModifyRequirementDialogFragment(wordCount).apply {
            setOnRequirementSubmitListener(this@ManuscriptActivity)
        }
        dialog.show(supportFragmentManager, "ModifyRequirementDialog")
    }

    /**
     * 显示AI生成内容弹窗
     *
     * @param text     生成指令 (如: 扩写, 缩写, 重写)，同时作为标题
     * @param type     为 1 时标题显示为修改生成
     * @param isEditor 是否是选中修改模式
     */
    private fun showAiGenerateDialog(
        text: String, type: Int, isEditor: Boolean, editText: String = "", isRewrite: Boolean = false
    ) {
        // text is both the instruction and, unless type is 1, the title. isEditor chooses the
        // request that also sends editText, and on Apply it replaces only the selection. isRewrite
        // makes Insert append at the end and makes Insert and Apply save even in EDIT mode.
        val context = this

        // 创建弹窗
        val dialog = Dialog(context, R.style.TransparentDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ai_generation, null)
        dialog.setContentView(view)

        // 设置弹窗属性
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // 初始化提示词 (背景色等保持默认)
        val generatingLayout = view.findViewById<View>(R.id.generating_layout)
        val contentLayout = view.findViewById<View>(R.id.content_layout)
        val tvContent = view.findViewById<TextView>(R.id.tv_generated_content)
        val tvLoadingText = view.findViewById<TextView>(R.id.tv_generating_text)
        val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        val btnInsert = view.findViewById<TextView>(R.id.btn_insert)

        // The dots start before the request is sent. They are stopped when the response arrives,
        // whether or not it is null.
        startLoadingAnimation(tvLoadingText)

        if (type == 1) {
            tvTitle.text = "修改生成"
        } else {
            tvTitle.text = text
        }

        // 显示加载态，隐藏内容态
        generatingLayout.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE

        if (isEditor) {
            // 扩写，按优化生成
            lifecycleScope.launch {
                // Sends the id, the selected text and the instruction. When the call returns, the
                // content view replaces the loading view. A null result leaves tvContent empty but
                // still visible.
                val mBean = viewModel?.editVideoText(initialContent, editText, text)
                generatingLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE


                stopLoadingAnimation()
                // 更新展示文本
                if (mBean != null) {
                    tvContent.text = Html.fromHtml(mBean.content, Html.FROM_HTML_MODE_LEGACY)
                }

            }
        } else {
            // 修改生成==对话式
            lifecycleScope.launch {
                // The two-argument request sends only the id and the instruction, with no selected
                // text.
                val mBean = viewModel?.editVideoText(initialContent, text)
                generatingLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE

                stopLoadingAnimation()
                // 更新展示文本
                if (mBean != null) {
                    tvContent.text = Html.fromHtml(mBean.content, Html.FROM_HTML_MODE_LEGACY)
                }

            }
        }

        // --- 关闭按钮 ---
        view.findViewById<View>(R.id.iv_close_dialog).setOnClickListener {
            // Close and stop both just dismiss the dialog; the coroutine already started in
            // lifecycleScope is not cancelled here.
            dialog.dismiss()
        }

        // --- 停止生成按钮 ---
        view.findViewById<TextView>(R.id.btn_stop_generation).setOnClickListener {
            dialog.dismiss()
        }

        // --- 复制按钮 ---
        view.findViewById<TextView>(R.id.btn_copy).setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // tvContent holds the Spanned text from Html.fromHtml, so the clip receives its
            // characters without the HTML tags.
            val clip = ClipData.newPlainText("Generated Content", tvContent.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
        }

        // --- 再次重写按钮 ---
        view.findViewById<TextView>(R.id.btn_dialog_rewrite).setOnClickListener {

            // 进入 Loading 状态
            generatingLayout.visibility = View.VISIBLE
            // Switches back to the loading state and restarts the dots before the same request is
            // sent again.
            contentLayout.visibility = View.GONE
            startLoadingAnimation(tvLoadingText)

            // Retry repeats the request in the same mode. In selection mode it sends the selected
            // text along with the instruction text.
            if (isEditor) {
                // 扩写，按优化生成
                lifecycleScope.launch {
                    val mBean = viewModel?.editVideoText(initialContent, editText, text)
                    generatingLayout.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    stopLoadingAnimation()
                    if (mBean != null) {
                        tvContent.text = Html.fromHtml(mBean.content, Html.FROM_HTML_MODE_LEGACY)
                    }
                }
            } else {
                // 修改生成==对话式
                lifecycleScope.launch {
                    val mBean = viewModel?.editVideoText(initialContent, text)
                    generatingLayout.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    stopLoadingAnimation()
                    if (mBean != null) {
                        tvContent.text = Html.fromHtml(mBean.content, Html.FROM_HTML_MODE_LEGACY)
                    }
                }
            }
        }

        // --- 插入按钮 ---
        btnInsert.setOnClickListener {
            // isRewrite inserts at the end of the text; otherwise the text goes in at
            // selectionStart. For example, with 200 characters and isRewrite, it is inserted at
            // index 200.
            val editable = richTextEditor.editor.text
            val currentCursor = if (isRewrite) richTextEditor.editor.length()
            else richTextEditor.editor.selectionStart

            // 执行插入逻辑
            editable.insert(currentCursor, tvContent.text)

            // In EDIT mode without isRewrite, the inserted text is only in the editor and no save
            // runs.
            if (isRewrite || currentMode == Mode.REVIEW) {
                lifecycleScope.launch {
                    saveEditorContent()
                }
            }

            dialog.dismiss()
        }

        // --- 应用按钮 ---
        view.findViewById<TextView>(R.id.btn_apply).setOnClickListener {
            // With a selection from 10 to 25, characters 10 through 24 are deleted and the
            // generated text goes in at 10. The other branch replaces the whole document with
            // tvContent.text.toString(), which drops the spans made by Html.fromHtml.
            if (isEditor) {
                // 修改选中部分
                val start = richTextEditor.editor.selectionStart
                richTextEditor.editor.text.delete(start, richTextEditor.editor.selectionEnd)
                richTextEditor.editor.text.insert(start, tvContent.text)
                if (currentMode == Mode.REVIEW) {
                    lifecycleScope.launch {
                        saveEditorContent()
                    }
                }
            } else {
                richTextEditor.setText(tvContent.text.toString())
                if (isRewrite || currentMode == Mode.REVIEW) {
                    lifecycleScope.launch {
                        saveEditorContent()
                    }
                }
            }
            dialog.dismiss()
        }

        // --- 设置弹窗位置和大小（底部弹出的样式） ---
        val window = dialog.window
        // The window is first set to full width with wrap-content height. After each layout, a
        // decor view taller than half the screen is cut to half. For example, with heightPixels
        // 2400, a 1500 px dialog becomes 1200 px. The listener stays registered and checks again
        // on every layout pass.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val displayMetrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // 高度最多为屏幕高度的一半
            val dialogHeight = displayMetrics.heightPixels / 2
            // 宽度设置为全屏
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            // 设置弹窗的高度
            val componentTreeObserver: ViewTreeObserver = it.decorView.viewTreeObserver
            componentTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (it.decorView.height > dialogHeight) {
                        it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight)
                    }
                }
            })

            // Uses the same slide style as the history dialog.
            it.setWindowAnimations(R.style.bottomDialog)
        }

        dialog.show()
    }

    /**
     * 字体调整弹窗
     */
    private fun toggleFontPopup(anchor: View) {
        // A second tap on the same button closes the open popup and does not rebuild it.
        if (fontPopup?.isShowing == true) {
            fontPopup?.dismiss()
            return
        }
        // 隐藏另一个弹窗
        tonePopup?.dismiss()

        // The content view is inflated fresh on every open, so the click bindings below are always
        // attached to the current popup's views.
        val contentView = LayoutInflater.from(this).inflate(R.layout.popup_edit_options, null)

        // Each option closes the popup and then passes its own view to expansion, which uses the
        // option's label as the instruction.
        contentView.bindClick(R.id.expansion_150) {
            fontPopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.expansion_120) {
            fontPopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.expansion_80) {
            fontPopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.expansion_50) {
            fontPopup?.dismiss()
            expansion(it)
        }

        // Being focusable, having a transparent background and being outside-touchable let a tap
        // outside the popup close it.
        fontPopup = PopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }

        // 计算弹窗显示位置并显示
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown puts the popup below the anchor. Shifting it up by the anchor height plus
        // the popup height places it just above, for example anchor 40 and popup 300 give -340.
        val yOffset = -(anchor.height + contentView.measuredHeight)
        fontPopup?.showAsDropDown(anchor, 0, yOffset)
    }

    /**
     * The tapped option's label becomes the instruction, with type 1 (fixed title) and isRewrite
     * true (append on Insert and always save).
     */
    private fun expansion(view: View) {
        val editText = (view as? TextView)?.text
        showAiGenerateDialog(
            text = editText.toString(), type = 1, isEditor = false, editText = "", isRewrite = true
        )
    }

    /**
     * 语气调整弹窗
     */
    private fun toggleTonePopup(anchor: View) {
        // Works the same way as the font popup, including closing the other popup and placing
        // itself above the anchor.
        if (tonePopup?.isShowing == true) {
            tonePopup?.dismiss()
            return
        }
        // 隐藏另一个弹窗
        fontPopup?.dismiss()

        val contentView = LayoutInflater.from(this).inflate(R.layout.popup_tone_options, null)

        contentView.bindClick(R.id.concise) {
            tonePopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.serious) {
            tonePopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.literary) {
            tonePopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.oral) {
            tonePopup?.dismiss()
            expansion(it)
        }

        contentView.bindClick(R.id.humor) {
            tonePopup?.dismiss()
            expansion(it)
        }

        tonePopup = PopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }

        // 计算弹窗显示位置并显示
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val yOffset = -(anchor.height + contentView.measuredHeight)
        tonePopup?.showAsDropDown(anchor, 0, yOffset)
    }

    /**
     * 历史版本弹窗
     */
    private fun showHistoryGenerationDialog() {
        // Shows a list of saved versions of this manuscript. Picking one loads its HTML into the
        // editor and remembers its id for the next time the dialog opens.
        val context: Context = this

        // 创建弹窗
        val dialog = Dialog(context, R.style.TransparentDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_his_generation, null)
        dialog.setContentView(view)

        // 设置弹窗属性
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // --- 关闭按钮 ---
        view.findViewById<View>(R.id.iv_close_dialog).setOnClickListener {
            dialog.dismiss()
        }

        // --- 历史文章列表 ---
        val hisRecyView = view.findViewById<RecyclerView>(R.id.his_recy)
        hisRecyView.layoutManager = LinearLayoutManager(context) // 垂直列表

        // 创建 Adapter 实例，并传入点击回调
        val adapter = GenerationHistoryAdapter { selectedItem ->
            // 处理点击事件 (选中某个版本恢复数据)
            selectedId = selectedItem.id
            // Replaces the whole editor content with the version's HTML, so any unsaved edits in
            // the editor are overwritten.
            richTextEditor.setHtml(selectedItem.text)
            dialog.dismiss()
        }

        // 将 Adapter 绑定到 RecyclerView
        hisRecyView.adapter = adapter

        // The loading view shows while the list and empty views stay hidden until the versions
        // request returns.
        val loadingLayout = view.findViewById<View>(R.id.loading_layout)
        val emptyLayout = view.findViewById<View>(R.id.empty_layout)
        loadingLayout.visibility = View.VISIBLE
        hisRecyView.visibility = View.GONE

        lifecycleScope.launch {
            // If this returns null, the loading view hides and neither the list nor the empty view
            // becomes visible.
            val mBean = viewModel?.getManuscriptVersion(initialContent)
            loadingLayout.visibility = View.GONE

            // 更新展示文本
            if (mBean != null) {
                // An empty list shows the empty view. Otherwise the list becomes visible and the
                // empty view stays hidden.
                if (mBean.list.isEmpty()) {
                    emptyLayout.visibility = View.VISIBLE
                } else {
                    hisRecyView.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }

                // 更新数据
                adapter.updateData(mBean.list)

                // 设置选中的ID
                val index = mBean.list.indexOfFirst { it.id == selectedId }
                // indexOfFirst gives -1 when no version has selectedId, which is the case while
                // selectedId is 0 and no version has id 0.
                adapter.setSelectedPosition(index)
            }

        }

        // --- 设置弹窗位置和大小 ---
        dialog.setupBottomDialogHeight()

        dialog.show()
    }

    /**
     * Unlike the AI dialog, which only caps its height, this one always sets a fixed height of
     * half the screen, for example 1200 px on a 2400 px display. It is used by the history dialog.
     */
    fun Dialog.setupBottomDialogHeight() {
        window?.run {
            // 1. 设置重力：底部
            setGravity(Gravity.BOTTOM)

            // 2. 获取屏幕高度并计算目标高度
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val screenHeight = displayMetrics.heightPixels
            val targetHeight = screenHeight / 2 // 计算屏幕高度的一半

            // 3. 设置布局：宽度全屏，高度强制为屏幕一半
            // 关键点：这里高度必须传计算出来的具体数值，不能是 WRAP_CONTENT
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, targetHeight)

            // 4. 应用动画样式
            setWindowAnimations(R.style.bottomDialog)
        }
    }

    /**
     * A member extension that looks up the child as a TextView and passes the clicked view itself
     * to the callback.
     */
    fun View.bindClick(id: Int, onClick: (View) -> Unit) {
        findViewById<TextView>(id).setOnClickListener { onClick(it) }
    }

    /**
     * Offers Word and PDF export from a bottom dialog that is full width and as tall as its
     * content.
     */
    private fun showExportDialog() {
        // 1. 创建 Dialog
        val context: Context = this
        val dialog = Dialog(context, R.style.TransparentDialog)

        // 2. 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_export_options, null)
        dialog.setContentView(view)

        // 3. 设置窗口属性 (关键！实现底部弹出)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        window?.let {
            // 设置重力为底部
            it.setGravity(Gravity.BOTTOM)

            // 设置宽高：宽度占满全屏，高度包裹内容
            it.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 4. 绑定点击事件
        // Word 选项
        val llWord = view.findViewById<LinearLayout>(R.id.ll_export_word)
        llWord.setOnClickListener {
            // Empty HTML shows a toast instead of exporting. The dialog closes in both cases.
            if (richTextEditor.getHtml().isNotEmpty()) {
                export("word", richTextEditor.getHtml())
            } else {
                ToastUtils.showShort("不能导出空文件")
            }

            dialog.dismiss()
        }

        // PDF 选项
        val llPdf = view.findViewById<LinearLayout>(R.id.ll_export_pdf)
        llPdf.setOnClickListener {
            if (richTextEditor.getHtml().isNotEmpty()) {
                export("pdf", richTextEditor.getHtml())
            } else {
                ToastUtils.showShort("不能导出空文件")
            }
            dialog.dismiss()
        }

        // 5. 显示
        dialog.show()
    }

    /**
     * Requests an exported file of the given type. If the result is not null, it shows a wait
     * dialog and downloads the returned URL as a document. A null result does nothing.
     */
    private fun export(type: String, html: String) {
        // 导出后下载文件
        lifecycleScope.launch {
            val mBean = viewModel?.manuscriptExprot(type, html)
            if (mBean != null) {
                // The wait dialog closes on completion, failure or cancel. Progress updates are
                // ignored.
                val helper = DownloadManagerHelper.getInstance()
                WaitDialog.show("下载中...")
                helper.downloadFile(
                    applicationContext, mBean.url, DownloadManagerHelper.FileType.DOCUMENT,
                    listener = object : DownloadManagerHelper.DownloadListener {
                        override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
                        }

                        override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: android.net.Uri) {
                            WaitDialog.dismiss()
                        }

                        override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
                            WaitDialog.dismiss()
                        }

                        override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
                            WaitDialog.dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * 设置编辑模式
     * @param mode 编辑模式
     */
    private fun setMode(mode: Mode) {
        // Every mode change goes through here, so currentMode and the visible UI always change
        // together.
        currentMode = mode

        updateUiForMode()
    }

    /**
     * 根据当前模式更新用户界面
     * 切换不同模式时调用，更新UI元素的可见性和状态
     */
    private fun updateUiForMode() {
        // Besides switching views, each branch sets the editor's editability and the keyboard.
        if (currentMode == Mode.EDIT) {
            // Header
            binding.tvSavedStatus.visibility = View.VISIBLE
            binding.reviewHeaderIcons.visibility = View.GONE
            binding.editHeaderIcons.visibility = View.VISIBLE

            // 底部
            binding.bottomToolbar.visibility = View.VISIBLE
            binding.bottomControlsContainerReview.visibility = View.GONE
            binding.bottomInputBarReview.visibility = View.GONE
            // 浮动编辑按钮
            binding.btnEditFloating.visibility = View.GONE

            // Done 按钮
            binding.btnDone.text = "完成"

            // 设置富文本编辑器为可编辑状态
            richTextEditor.setEditable(true)
            // 编辑模式下弹出键盘
            val imm = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            // SHOW_IMPLICIT is a soft request, so the keyboard may not open.
            imm.showSoftInput(richTextEditor.editor, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
        } else { // Review Mode
            binding.tvSavedStatus.visibility = View.GONE
            binding.reviewHeaderIcons.visibility = View.VISIBLE
            binding.editHeaderIcons.visibility = View.GONE

            binding.bottomToolbar.visibility = View.GONE
            binding.bottomControlsContainerReview.visibility = View.VISIBLE
            binding.bottomInputBarReview.visibility = View.VISIBLE
            binding.btnEditFloating.visibility = View.VISIBLE
            // The AI input panel is hidden only when entering REVIEW. Entering EDIT leaves it as
            // it was.
            binding.llAiInput.visibility = View.GONE

            binding.btnDone.text = "导出"

            // 设置富文本编辑器为只读状态
            richTextEditor.setEditable(false)
            // 隐藏键盘
            val imm = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.hideSoftInputFromWindow(richTextEditor.editor.windowToken, 0)
        }
    }

    /**
     * 隐藏键盘
     * @param view 键盘依附的 View
     */
    private fun hideKeyboard(view: View) {
        // Uses the given view's window token, so it hides the keyboard attached to that view's
        // window.
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 辅助方法：显示键盘
    fun showKeyboard(view: View) {
        // Called after the AI field has requested focus, so the soft keyboard targets that field.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT: 隐式请求，系统可能会根据情况决定是否显示
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 启动加载动画
     * @param loadingTextView 要更新动画文本的 TextView
     */
    private fun startLoadingAnimation(loadingTextView: TextView) {
        // The base text is the view's current text with trailing dots removed. The loop then
        // cycles through 0 to 3 dots every 500 ms. For example "Loading.." gives "Loading",
        // "Loading.", "Loading..", "Loading...", and then starts over.
        stopLoadingAnimation() // 确保先停止旧的实例

        animationJob = lifecycleScope.launch {
            // 在原有文本后循环追加省略号
            val baseText = loadingTextView.text.toString().trimEnd('.')
            var dotCount = 0
            // delay is cancellable, so cancel ends the loop at the next wait. isActive stops it if
            // it is cancelled between waits.
            while (isActive) {
                loadingTextView.text = baseText + ".".repeat(dotCount)
                dotCount = (dotCount + 1) % 4
                delay(500)
            }
        }
    }

    /**
     * 停止加载动画
     */
    fun stopLoadingAnimation() {
        // Clearing the reference after cancel lets a later start or stop run without touching the
        // finished job.
        animationJob?.cancel()
        animationJob = null
    }

    /**
     * 处理用户提交的需求，并触发生成操作。
     *
     * @param requirementText 用户输入的需求文本。
     * @param wordCount 用户指定的字数。
     * @param style 用户选择的风格。
     */
    override fun onRequirementSubmit(requirementText: String, wordCount: Int, style: String) {
        // Builds a single instruction string. For example, requirement "A", 500 and style "B" give
        // "A,500字,B风格", which is sent with type 1 and isRewrite true.
        val generationText = "$requirementText,${wordCount}字,${style}风格"

        // 调用生成弹窗，传递拼接好的文本和类型
        showAiGenerateDialog(
            text = generationText, type = 1, isEditor = false, editText = "", isRewrite = true
        )
    }
}
