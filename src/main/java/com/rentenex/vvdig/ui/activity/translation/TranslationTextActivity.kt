/*
 * Runs a text-translation screen that sends typed or spoken text to TranslationTextViewModel and
 * shows the result next to a server-side history list. User actions build a string map with
 * original_text, source_lang, target_lang and type "1" and pass it to sendTask; the LiveData
 * observers then fill the result panel and call initData so the history list reloads. Speech input
 * flows from AudioToTextConverter through openVoice's listener into voiceText, which either the
 * completion button or a "completed" status in sendAt2State turns into a translation. The views
 * hisLt, resultLt and voiceLt are switched by hand, so each path must set their visibility itself.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.permission.PermissionLists
import com.rentenex.vvdig.adapter.TranslationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.callBack.TranTitleCallBack
import com.rentenex.vvdig.databinding.ActivityTranslationTextBinding
import com.rentenex.vvdig.event.TranslationTextEventbus
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.model.LangBean
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.PermissionUtils
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.TTSManager
import com.rentenex.vvdig.utils.TranSelectLanguageDialogUtils
import com.rentenex.vvdig.viewModel.TranslationTextViewModel
import com.rentenex.vvdig.weight.AudioToTextConverter
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

///文字翻译
class TranslationTextActivity : BaseActivity() {
    lateinit var binding: ActivityTranslationTextBinding
    lateinit var voiceToTextManager: AudioToTextConverter

    private lateinit var ttsManager: TTSManager
    private val viewModel: TranslationTextViewModel by viewModels()
    lateinit var historyAdapter: TranslationHistoryAdapter
    /**
     * Default language pair used until the language dialog reports a change; its code fields go
     * straight into every request map.
     */
    var sourceLang: LangBean = LangBean("zh", "中文")
    var targetLang: LangBean = LangBean("en", "英语")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslationTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(false)
            .init()
        initView()
        initCallBack()
        initData()
    }

    /**
     * Reloads the history list; delete, clear, translate and the event bus all route back here,
     * and the result arrives through tranListStatu.
     */
    private fun initData() {
        val hashMap = HashMap<String, String>()
        hashMap["type"] = "1"
        viewModel.translationList(hashMap)

    }

    /**
     * Must run before initCallBack, which sets a listener on historyAdapter and uses
     * voiceToTextManager, both lateinit and created here.
     */
    private fun initView() {
        ttsManager = TTSManager(this)
        voiceToTextManager = AudioToTextConverter(this)

        Log.d("voice_manager", "设置开始初始化")
        voiceToTextManager.initialize()
        historyAdapter = TranslationHistoryAdapter(this)
        binding.hisRecy.layoutManager = LinearLayoutManager(this)
        binding.hisRecy.adapter = historyAdapter

    }

    private fun initCallBack() {
        // Clearing needs confirmation; the actual reload happens later through the delState
        // observer, not inside this dialog callback.
        binding.delAll.setOnClickListener {
            MessageDialog.show("温馨提示？", "请问是否确认删除全部历史记录？", "确定", "取消")
                .setOkButton { dialog, v ->
                    val hashMap = HashMap<String, String>()
                    hashMap["type"] = "1"
                    viewModel.clearAllHistory(hashMap)
                    dialog.dismiss()
                    false
                }
                .setCancelButton { dialog, v ->
                    dialog?.dismiss()
                    false
                }
        }
        // Any change to delState, from either clearAllHistory or deleteLog, triggers a fresh
        // history request so the list matches the server.
        viewModel.delState.observe(this) {
            initData()
        }
        historyAdapter.onClickListener = object : TranslationHistoryAdapter.OnClickListener {
            override fun onDelClick(data: Data) {
                viewModel.deleteLog(data.id.toString())
            }

            // Tapping a history row only redisplays the stored pair in the result panel; no new
            // translation request is sent.
            override fun onClick(data: Data) {
                binding.hisLt.visibility = View.GONE
                binding.resultLt.visibility = View.VISIBLE
                binding.tranResult.text = data.translated_text
                binding.tranEt.setText(data.original_text)
            }
        }
        // Replaces the whole adapter list and redraws every row, so the list shows only the latest
        // server response.
        viewModel.tranListStatu.observe(this) {
            historyAdapter.data = it!!.data
            historyAdapter.notifyDataSetChanged()
        }
        binding.copyBt.setOnClickListener {
            copyToClipboard(this, binding.tranResult.text.toString())
        }
        binding.ttsBt.setOnClickListener {
            ttsManager.speak(binding.tranResult.text.toString())
        }
        // Only a "completed" status acts; any other status is ignored and listening continues.
        viewModel.sendAt2State.observe(this, {
            if (it?.status == "completed") {
                voiceToTextManager.stopListening()
                // This reads only index 0. If translation_results is null or empty the text
                // becomes null.
                binding.voiceText.text = it?.translation_results?.firstOrNull()?.original_text
                WaitDialog.show("翻译中...")

                // The captured value it is read again after one second, so the result shown is the
                // one from this emission even if a newer one has arrived. The input field takes
                // voiceText's current text, which was set just above.
                Handler().postDelayed({
                    WaitDialog.dismiss()

                    binding.hisLt.visibility = View.GONE
                    binding.resultLt.visibility = View.VISIBLE
                    binding.tranEt.setText(binding.voiceText.text.toString())
                    binding.tranResult.text = it?.translation_results?.firstOrNull()?.translated_text
                    binding.voiceLt.visibility = View.GONE
                    binding.voiceText.setText("")
                }, 1000)
                // Runs at once, not after the delay, so the history request goes out while the
                // wait dialog is still showing.
                initData()

            }
        })
        // Result of a typed or voice-completed sendTask; a null value or field leaves the result
        // text empty.
        viewModel.sendMessageState.observe(this) {
            binding.tranResult.text = it?.translated_text
            initData()
        }
        // Whitespace handling depends on StringUtils.isEmpty. The result panel becomes visible
        // before the response arrives and is filled later by sendMessageState.
        binding.searchBt.setOnClickListener {
            if (StringUtils.isEmpty(binding.tranEt.text.toString())) {
                PopTip.show("请输入翻译内容")
                return@setOnClickListener
            }
            val hashMap = HashMap<String, String>()
            hashMap["original_text"] = binding.tranEt.text.toString()
            hashMap["source_lang"] = sourceLang.code
            hashMap["target_lang"] = targetLang.code
            hashMap["type"] = "1"
            viewModel.sendTask(hashMap)
            binding.hisLt.visibility = View.GONE
            binding.resultLt.visibility = View.VISIBLE

        }
        // Switches from voice to keyboard input and discards any recognized text instead of
        // sending it.
        binding.voiceItalkBt.setOnClickListener {
            voiceToTextManager.stopListening()
            binding.voiceLt.visibility = View.GONE
            // 获取焦点并显示键盘
            binding.tranEt.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.tranEt, InputMethodManager.SHOW_IMPLICIT)
            binding.voiceText.setText("")

        }
        // Recognition stops first so no more text is appended; the text is sent only if it is
        // non-empty, and voiceText is cleared in both cases.
        binding.voiceCompleteBt.setOnClickListener {
            voiceToTextManager.stopListening()
            binding.voiceLt.visibility = View.GONE
            val vioceText = binding.voiceText.text.toString()
            if (vioceText.isNotEmpty()) {
                binding.tranEt.setText(vioceText)
                val hashMap = HashMap<String, String>()
                hashMap["original_text"] = vioceText
                hashMap["source_lang"] = sourceLang.code
                hashMap["target_lang"] = targetLang.code
                hashMap["type"] = "1"
                viewModel.sendTask(hashMap)
                binding.hisLt.visibility = View.GONE
                binding.resultLt.visibility = View.VISIBLE
            }
            binding.voiceText.setText("")
        }
        binding.voiceBt.setOnClickListener {
            openVoice()
        }
        binding.titleLt.viewClick = object : TranTitleCallBack {
            override fun onLeftClick() {
            }

            // Despite its name, the exchange action opens the language picker rather than swapping
            // the two languages directly.
            override fun onExchangeClick() {
                showSelectTranDialog()
            }

            override fun onRightClick() {
            }

            override fun onConfigClick() {
                ActivityUtil.startActivity(
                    this@TranslationTextActivity,
                    TranslationTextListActivity::class.java,
                    true
                )
            }

            override fun onBackClick() {
                finish()
            }

        }
    }

    /**
     * The dialog gets the current pair; each callback updates only its own field and the title, so
     * later requests use the new codes.
     */
    private fun showSelectTranDialog() {
        TranSelectLanguageDialogUtils.showDialog(this,
            object : TranSelectLanguageDialogUtils.LanguageCallBack {
                override fun onSource(sourceLang: LangBean) {
                    this@TranslationTextActivity.sourceLang = sourceLang
                    binding.titleLt.setSourceText(this@TranslationTextActivity.sourceLang)
                }

                override fun onTarget(targetLang: LangBean) {
                    this@TranslationTextActivity.targetLang = targetLang
                    binding.titleLt.setTargetText(this@TranslationTextActivity.targetLang)
                }
            }, sourceLang, targetLang)

    }

    /**
     * Releases the converter that initView created and initialized.
     */
    override fun onDestroy() {
        super.onDestroy()
        voiceToTextManager.destroy()
    }

    /* 打开语音*/
    fun openVoice() {
        // Clears earlier text because onTextReceived appends to whatever voiceText already holds.
        binding.voiceText.text = ""
        // An empty click listener makes the mask clickable, so it consumes taps and they do not
        // reach views behind it.
        binding.voiceMask.setOnClickListener {}
        // Recognition uses the source language code, since the speech is the text to be
        // translated.
        val targetLang: String = sourceLang.code
        voiceToTextManager.setTargetLanguage(targetLang)
        voiceToTextManager.setOnAudioToTextListener(
            object : AudioToTextConverter.OnAudioToTextListener {
                // Final chunks are concatenated, so one session can build up several sentences;
                // partial results are ignored.
                override fun onTextReceived(text: String) {
                    binding.voiceText.text =
                        binding.voiceText.text.toString() + text
                }

                override fun onAmplitudeChanged(amplitude: Float, db: Float) {
                    updateUIWithAmplitude(amplitude)
                }

                override fun onPartialTextReceived(text: String) {
                }

                // The keyboard is hidden while the voice panel is shown so the two inputs do not
                // overlap.
                override fun onRecordingStarted() {
                    binding.voiceLt.visibility = View.VISIBLE
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }

                override fun onRecordingStopped() {
                    binding.voiceLt.visibility = View.GONE
                }

                override fun onError(error: String) {
                    PopTip.show(error)


                }

                override fun onInitializationComplete(success: Boolean) {

                }
            })
        // Listening starts only after the record-audio permission callback; if it is refused
        // nothing happens and the voice panel stays hidden.
        PermissionUtils.checkPermissions(
            this,
            arrayOf(PermissionLists.getRecordAudioPermission()),
            object : PermissionUtils.PriDialogCallBack {
                override fun onCallBack() {
                    voiceToTextManager.startListening()
                }

                override fun onDisagreedCallBack() {
                }

            })
    }

    /**
     * Built on first use and bound to the main looper, so posts from any thread run on the UI
     * thread.
     */
    private val uiHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /// 更新ui
    private fun updateUIWithAmplitude(amplitude: Float) {
        // 使用Handler.post()确保代码在主线程中执行
        uiHandler.post {
            val _amplitude = amplitude
            // Scale grows linearly with amplitude: 0.5 gives 1.1, and 1.0 gives 1.2.
            binding.voiceWaveView.scaleX = 1f + (_amplitude * 0.2f)
            binding.voiceWaveView.scaleY = 1f + (_amplitude * 0.2f)
            // 可以根据振幅改变颜色
            Log.i("updateUIWithAmplitude", "amplitude:${amplitude}")
            // Thresholds are strict: 0.8 itself falls into the middle color and 0.5 into the last
            // one; 0.9 gives red.
            if (amplitude > 0.8f) {
                binding.voiceWaveView.setWaveColor(Color.RED)
            } else if (amplitude > 0.5f) {
                binding.voiceWaveView.setWaveColor(Color.parseColor("#FF9800"))
            } else {
                binding.voiceWaveView.setWaveColor(Color.parseColor("#FF4081"))
            }
            binding.voiceWaveView.updateAmplitude(amplitude)
        }

    }

    /*复制到剪切版*/
    fun copyToClipboard(context: Context, text: String) {
        // Replaces the current primary clip with a plain-text clip labeled "text" and then shows a
        // tip.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        PopTip.show("已复制到剪贴板")
    }

    /**
     * Delivered on the main thread, so initData and its LiveData updates run there; events with
     * any code other than 88, or null events, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTranslationTextEvent(event: TranslationTextEventbus?) {
        if (event?.code == 88) {
            initData()
        }
    }
}
