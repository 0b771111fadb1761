/*
 * Shows one translation as two texts, the original and its translation, and lets the user hear
 * either text aloud, copy the translation, or edit the original. The starting bean arrives as JSON
 * in the "data" extra and is decoded by getIntentData into aseBean. Edited text comes back from
 * TranEditActivity through onActivityResult, which asks the view model to translate again. The
 * sendMessageState observer then replaces aseBean and the shown translation. initView creates
 * ttsManager, which every playback listener uses, so it runs in onCreate before any click can
 * happen.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranPhotoResultBinding
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.TTSManager
import com.rentenex.vvdig.viewModel.TranPhotoResultViewModel
import com.kongzue.dialogx.dialogs.PopTip

class TranPhotoResultActivity : BaseActivity() {
    private val viewModel by viewModels<TranPhotoResultViewModel>()
    lateinit var binding: ActivityTranPhotoResultBinding
    /**
     * Current original and translation pair: set from the intent, replaced by each view model
     * result, and read by the play, copy and re-translate actions.
     */
    private var aseBean: TaseBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranPhotoResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initIntent()
        initView()
        initCallBack()
        initClick()
    }

    private fun initCallBack() {
        // Each result replaces aseBean, so later playback, copying and the language pair for the
        // next edit all use it; only content2 is refreshed, as onActivityResult already put the
        // edited text in content1.
        viewModel.sendMessageState.observe(this) { bean ->
            aseBean = bean
            binding.content2.text = bean?.translated_text
        }
    }

    private fun initClick() {
        // onCreate calls this after initView, so these listeners are the ones in effect on paly1
        // and paly2, and they speak the bean's fields rather than the view text.
        binding.paly1.setOnClickListener {
            ttsManager.speak(aseBean?.text)
        }
        binding.paly2.setOnClickListener {
            ttsManager.speak(aseBean?.translated_text)
        }
        binding.copy1.setOnClickListener {
            copyToClipboard(this,aseBean?.translated_text)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops any speech still playing when the screen is destroyed.
        ttsManager.stop()
    }
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        PopTip.show("已复制到剪贴板")
    }

    private lateinit var ttsManager: TTSManager

    private fun initIntent() {
        val bean = getIntentData()
        // Reads the entry under the key "tase_bean" from the map built by getIntentData.
        aseBean = bean?.get("tase_bean") as TaseBean
        binding.content1.text = aseBean?.text
        binding.content2.text = aseBean?.translated_text
    }

    private fun getIntentData(): HashMap<String, Any>? {
        try {
            // Returns null when the "data" extra is absent; a string Gson cannot parse also ends
            // in null through the catch below.
            val jsonString = intent.getStringExtra("data") ?: return null
            // The type token makes Gson build TaseBean values for each map entry rather than
            // generic maps.
            val type = object : TypeToken<HashMap<String, TaseBean>>() {}.type
            return Gson().fromJson<HashMap<String, Any>>(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun initView() {
        ttsManager = TTSManager(this)
        binding.titleLt.titleTv.text = "文本对照"
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white))
        binding.titleLt.rightTv.text = "编辑"
        binding.titleLt.rightTv.setTextColor(resources.getColor(R.color.white))
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        binding.titleLt.rightTv.setOnClickListener {
            // Opens the editor with the current original text under "text" and request code 88;
            // the edited text returns through onActivityResult.
            ActivityUtil.startActivityForResult(
                this,
                TranEditActivity::class.java,
                hashMapOf("text" to binding.content1.text.toString()),
                88,
                true
            )
        }
        binding.paly1.setOnClickListener {
            ttsManager.speak(binding.content1.text.toString())
        }
        binding.paly2.setOnClickListener {
            ttsManager.speak(binding.content2.text.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 88 is handled: the returned "text" is shown at once and sent with the
        // old source_lang and target_lang as a type "1" task.
        if (resultCode == 88) {
            binding.content1.text = data?.getStringExtra("text")
            var maps = HashMap<String, String?>()
            maps["original_text"] = binding.content1.text.toString()
            maps["source_lang"] = aseBean?.source_lang
            maps["target_lang"] = aseBean?.target_lang
            maps["type"] = "1"
            viewModel.sendTask(maps)
        }

    }
}
