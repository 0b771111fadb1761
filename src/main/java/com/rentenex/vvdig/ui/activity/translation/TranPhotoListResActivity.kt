/*
 * Displays the photo translation result screen drawn edge to edge under a transparent status bar,
 * and wires only the title bar's back button, which closes the activity.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranPhotoListResBinding
import com.rentenex.vvdig.viewModel.TranPhotoListResViewModel

class TranPhotoListResActivity : BaseActivity() {
    lateinit var binding: ActivityTranPhotoListResBinding
    private val viewModel: TranPhotoListResViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityTranPhotoListResBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // titleBarMarginTop pushes the title bar down by the status bar height so the transparent
        // status bar does not cover it; statusBarDarkFont(false) keeps the status icons light.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        initView()
    }

    private fun initView() {
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
    }
}
