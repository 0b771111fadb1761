/*
 * Shows a text entry screen under a title bar with white title and action text. The confirm button
 * wraps the typed text in a TextToAudioReq and passes it in a map under "text_audio" to
 * TextToAudioSelectActivity. The right title action opens TextToAudioListActivity. Nothing is
 * checked first, so empty input is passed on as an empty string.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTextToAudioBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.TextToAudioReq
import com.rentenex.vvdig.utils.ActivityUtil

/**
 * 文本转音频：输入文本后选择音色，再到配置页生成音频；右上角进入音频列表
 */
class TextToAudioActivity : BaseActivity() {

    private lateinit var binding: ActivityTextToAudioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)
        binding = ActivityTextToAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title bar gets a top margin equal to the status bar height, so it is not covered
        // once the status bar is transparent. The non-dark font gives light status icons to match
        // the white title text.
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar()
            .statusBarDarkFont(false).init()
        binding.titleLt.titleTv.text = "文本转音频"
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))
        binding.titleLt.rightTv.text = "我的音频"
        binding.titleLt.rightTv.setTextColor(getColor(android.R.color.white))
        binding.titleLt.backIv.setOnClickListener { finish() }
        binding.titleLt.rightTv.setOnClickListener {
            ActivityUtil.startActivity(this, TextToAudioListActivity::class.java, true)
        }
        binding.confirmBt.setOnClickListener {
            val map = HashMap<String, Any>()
            // The text is read when the button is clicked, so every edit made before confirming is
            // included.
            map["text_audio"] = TextToAudioReq().apply { text = binding.contentTv.text.toString() }
            ActivityUtil.startActivity(this, TextToAudioSelectActivity::class.java, map, true)
        }
    }
}
