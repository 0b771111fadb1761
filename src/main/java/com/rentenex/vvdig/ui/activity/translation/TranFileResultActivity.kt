/*
 * Shows a translated document as two tabbed paragraph views, the original text and the translated
 * text, and sends a tapped paragraph to be translated again in a bottom dialog that offers speech
 * playback and copying. It also exports the translated text as pdf or word and downloads the
 * result. Data reaches the screen in one of two ways: through the view model's log detail when the
 * intent carries a log_id, or from a JSON "data" extra. Either way it is stored in aseBean, and
 * only then do initView and initClick wire the views. Paragraph taps call viewModel.sendTask, and
 * its result comes back through sendMessageState to initDialog.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranFileResultBinding
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.rentenex.vvdig.utils.TTSManager
import com.rentenex.vvdig.viewModel.TranFileResultViewModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

import kotlinx.coroutines.launch

class TranFileResultActivity : BaseActivity() {

    /**
     * Supplies the log detail, the results of paragraph translation requests, and the export
     * result whose url is downloaded.
     */
    private val viewModel: TranFileResultViewModel by viewModels()
    lateinit var binding: ActivityTranFileResultBinding
    /**
     * Stays null until either load path succeeds. Later handlers use it with !!, which holds
     * because initView and initClick only run once it is set.
     */
    var aseBean: TaseBean? = null
    /**
     * Created in initView. The dialog's play buttons and its dismiss callback use it, and the
     * dialog can only open after a paragraph tap that initView itself wired.
     */
    lateinit var ttsManager: TTSManager // 语音播报
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranFileResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        initIntent()
        // The observers are registered before the request below is made, and the log-detail
        // observer is the one that calls initView.
        initCallBack()
        // A missing extra reads as -1, which selects the JSON path in initIntentFromOldData
        // instead of a network load.
        val logId = intent.getIntExtra("log_id", -1)
        if (logId != -1){
            viewModel.getLogDetail(logId)
        }else{
            initIntentFromOldData()
        }
    }

    private fun initCallBack() {
        // Each non-null emission rebuilds aseBean and reruns initView and initClick, so listeners
        // are set again and a new TTSManager is created.
        viewModel.logDetailData.observe(this){
            it?.let {
                // Arguments are positional. Nullable time fields become "", translated_text is
                // passed both first and fourteenth, and the two languages are passed twice. The
                // eighteenth and nineteenth arguments are fixed to 0 and "".
                aseBean = TaseBean(
                    it.translated_text,
                    it.create_time?:"",
                    it.delete_time?:"",
                    it.file_name,
                    it.file_url,
                    it.id,
                    it.num,
                    it.original_text,
                    it.original_time?:"",
                    it.source_language,
                    it.status,
                    it.target_language,
                    it.time,
                    it.translated_text,
                    it.translated_time?:"",
                    it.type,
                    it.user_id,
                    0,
                    "",
                    it.source_language,
                    it.target_language,
                    it.audio_url?:"",
                    it.audio_type?:""
                )
                initView()
                initClick()
            }
        }
        viewModel.sendMessageState.observe(this){
            // Each emission opens a new bottom dialog; a null state passes null for both texts.
            initDialog(it?.text,it?.translated_text)
        }
    }


    //解析传过来的数据
    private fun getIntentData(): HashMap<String, Any>? {
        try {
            // A missing extra returns null, and initIntentFromOldData then stops without showing
            // anything.
            val json = intent.getStringExtra("data") ?: return null
            val type = object : TypeToken<HashMap<String, TaseBean>>() {}.type
            // Any parse exception is caught, printed and turned into null.
            return Gson().fromJson<HashMap<String, Any>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun initIntentFromOldData() {
        val data = getIntentData()
        // The value is kept only if it is a TaseBean instance; a missing key or a value of any
        // other type yields null.
        aseBean = data?.get("tase_bean").let {
            if (it is TaseBean) {
                it
            } else
                null
        }
        // Without a bean, initView never runs, so the back button and export action stay unwired.
        if (aseBean == null) return
        initView()
        initClick()
    }



    /**
     * Starts false, so the first tap on controlBt makes the paragraphs clickable.
     */
    private var isControl = false
    private fun initClick() {
        // Toggles between icon tran_file_11 with clickable paragraphs and icon tran_file_6 with
        // non-clickable ones. Both branches clear any selection in the two views.
        binding.controlBt.setOnClickListener {
            if (aseBean == null){
                PopTip.show("数据未加载完成")
                return@setOnClickListener
            }
            // 切换段落的可点击状态
            isControl = !isControl
            if (isControl){
                binding.controlBt.setImageResource(R.mipmap.tran_file_11)
                binding.paragraphTextView1.setClickable(true)
                binding.paragraphTextView2.setClickable(true)
                binding.paragraphTextView1.clearSelection()
                binding.paragraphTextView2.clearSelection()
            }else{
                binding.controlBt.setImageResource(R.mipmap.tran_file_6)
                binding.paragraphTextView1.setClickable(false)
                binding.paragraphTextView2.setClickable(false)
                binding.paragraphTextView1.clearSelection()
                binding.paragraphTextView2.clearSelection()
            }
        }
    }


    private fun initView() {
        if (aseBean == null){
            PopTip.show("数据加载失败")
            return
        }
        // Each call creates a new manager and replaces the previous reference.
        ttsManager = TTSManager(this)
        binding.backIv.setOnClickListener {
            finish()
        }
        // In the export sheet, lt_1 exports as "pdf", lt_3 as "word", and lt_2 only closes the
        // sheet.
        binding.rightTv.setOnClickListener {
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.tran_file_export_dialog) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.findViewById<LinearLayout>(R.id.lt_1)?.setOnClickListener {
                        dialog?.dismiss()
                        // The plain translated text is wrapped in a span-free SpannedString, so
                        // toHtml gives HTML paragraphs of escaped text, which is what exprot
                        // sends.
                        exprot("pdf",HtmlCompat.toHtml(SpannedString(aseBean!!.translated_text), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    }
                    v?.findViewById<LinearLayout>(R.id.lt_2)?.setOnClickListener {
                        dialog?.dismiss()
                    }
                    v?.findViewById<LinearLayout>(R.id.lt_3)?.setOnClickListener {
                        dialog?.dismiss()
                        exprot("word",HtmlCompat.toHtml(SpannedString(aseBean!!.translated_text), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    }
                }
            })
        }
        setupTabs()
        binding.paragraphTextView1.setParagraphText(aseBean!!.original_text)
        // An original paragraph is sent with the stored source and target languages in their
        // normal direction.
        binding.paragraphTextView1.setOnParagraphClickListener { paragraphIndex, paragraphText ->
            val map = HashMap<String,String>()
            map["original_text"] = paragraphText
            map["source_lang"] = aseBean!!.source_language
            map["target_lang"] = aseBean!!.target_language
            map["type"] = "1"
            viewModel.sendTask(map)
        }
        binding.paragraphTextView2.setParagraphText(aseBean!!.translated_text)
        // The direction is reversed here: a translated paragraph is sent from the target language
        // back to the source language.
        binding.paragraphTextView2.setOnParagraphClickListener { paragraphIndex, paragraphText ->
            val map = HashMap<String,String>()
            map["original_text"] = paragraphText
            map["source_lang"] = aseBean!!.target_language
            map["target_lang"] = aseBean!!.source_language
            map["type"] = "1"
            viewModel.sendTask(map)
        }
    }

    /**
     * Runs in the view model's scope and waits for viewModel.exprot. A null result ends silently,
     * with no dialog or message.
     */
    fun exprot(type:String,html:String){
        viewModel.viewModelScope.launch {
            val data = viewModel.exprot(type,html)
            if (data != null) {
                // The wait dialog closes on completion, failure or cancellation.
                WaitDialog.show("下载中...")
                // The application context is passed so the download does not hold the activity
                // itself.
                DownloadManagerHelper.getInstance().downloadFile(
                    applicationContext, data.url,
                    DownloadManagerHelper.FileType.DOCUMENT,
                    listener = object : DownloadManagerHelper.DownloadListener {
                    // Progress is ignored; the wait dialog stays up until one of the three
                    // callbacks below dismisses it.
                    override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
                    }

                    override fun onCompleted(
                        task: DownloadManagerHelper.DownloadTask,
                        fileUri: Uri
                    ) {
                        WaitDialog.dismiss()
                        // Reports the saved file by its task file name once the download has
                        // finished.
                        MediaScannerHelper.notifyFileSaved(
                            this@TranFileResultActivity,
                            task.fileName,"文件"
                        )
                    }

                    override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
                        WaitDialog.dismiss()
                        Toast.makeText(this@TranFileResultActivity,"下载失败: $error",Toast.LENGTH_SHORT).show()
                    }

                    override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
                        WaitDialog.dismiss()
                        Toast.makeText(this@TranFileResultActivity,"下载已取消",Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
    }

    private fun initDialog(originalText:String?,translatedText:String?) {
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.tran_file_result_dialog) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    val content_1 = v?.findViewById<TextView>(R.id.content_1)
                    // ScrollingMovementMethod lets long text scroll inside the dialog's text views
                    // instead of being cut off.
                    content_1?.movementMethod = ScrollingMovementMethod.getInstance()
                    content_1?.isVerticalScrollBarEnabled = true
                    content_1?.text = originalText
                    val content_2 = v?.findViewById<TextView>(R.id.content_2)
                    content_2?.movementMethod = ScrollingMovementMethod.getInstance()
                    content_2?.isVerticalScrollBarEnabled = true
                    content_2?.text = translatedText
                    v?.findViewById<ImageView>(R.id.play_1)?.setOnClickListener {
                        ttsManager.speak(originalText)
                    }
                    v?.findViewById<ImageView>(R.id.play_2)?.setOnClickListener {
                        ttsManager.speak(translatedText)
                    }
                    v?.findViewById<ImageView>(R.id.copy_1)?.setOnClickListener {
                        copyToClipboard(this@TranFileResultActivity,originalText)
                    }
                    v?.findViewById<ImageView>(R.id.copy_2)?.setOnClickListener {
                        copyToClipboard(this@TranFileResultActivity,translatedText)
                    }
                }

            }).setAllowInterceptTouch(false)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                // Stops any playback started from the play buttons once the dialog closes, so
                // speech does not continue afterwards.
                override fun onDismiss(dialog: BottomDialog?) {
                    ttsManager.stop()
                }
            }).show(this)
    }

    /**
     * 将选中的文本复制到剪切板
     */
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 创建一个包含文本的ClipData
        val clip = ClipData.newPlainText("text", text)

        // 设置到剪切板
        clipboard.setPrimaryClip(clip)

        // 提示用户复制成功
        PopTip.show("已复制到剪贴板")
    }

    /**
     * Builds two text-only tabs, with 0 returned for both icons, and switches which paragraph view
     * is visible.
     */
    fun setupTabs() {
        val tabTitles = listOf("原文", "译文")
        // 设置选项卡数据
        val tabEntities = tabTitles.mapIndexed { index, title ->
            object : CustomTabEntity {
                override fun getTabTitle(): String {
                    // Reads the title by index from tabTitles rather than from the captured title.
                    return tabTitles[index]
                }
                override fun getTabSelectedIcon(): Int {
                    return 0
                }
                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            }
        }
        // setTabData is given an ArrayList copy of the mapped entities.
        binding.commonTabLayout.setTabData(ArrayList(tabEntities))
        // 设置选项卡切换监听
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position 0 shows the original view; any other position shows the translated
                // view. Exactly one of the two is visible after a switch.
                when (position) {
                    0 -> {
                        binding.paragraphTextView1.visibility = View.VISIBLE
                        binding.paragraphTextView2.visibility = View.GONE
                    }

                    else -> {
                        binding.paragraphTextView1.visibility = View.GONE
                        binding.paragraphTextView2.visibility = View.VISIBLE
                    }
                }
            }
            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Its body is empty, so the call in onCreate reads nothing from the intent.
     */
    private fun initIntent() {
    }
}
