/*
 * An entry screen with a history button and a local image picker. The picker callback from
 * UCropUtils.pictureOpen passes the selected paths to CropActivity only when isOk is true.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityHandwritingToPdfBinding
import com.rentenex.vvdig.ui.activity.image_word.CropActivity
import com.rentenex.vvdig.utils.UCropUtils

/**
 * 手写转打印PDF：选择手写图片，裁剪后识别为可编辑、可导出的文档
 */
class HandwritingToPdfActivity : BaseActivity() {

    private lateinit var binding: ActivityHandwritingToPdfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHandwritingToPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(binding.topBar).init()

        binding.backButton.setOnClickListener { finish() }
        binding.historyButton.setOnClickListener { startActivity(Intent(this, PdfHistoryActivity::class.java)) }
        binding.selectLocalImageButton.setOnClickListener {
            // When isOk is false nothing happens. The two boolean flags are passed to UCropUtils
            // as they stand.
            UCropUtils.pictureOpen(this, true, false) { isOk, paths ->
                if (isOk) CropActivity.start(this, ArrayList(paths))
            }
        }
    }
}
