/*
 * Shows the user info screen through view binding with an activity-scoped UserInfoViewModel. It
 * wires the title bar's left button to close the screen.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityUserInfoBinding
import com.rentenex.vvdig.viewModel.UserInfoViewModel

class UserInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityUserInfoBinding
    private val viewModel: UserInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because it reads binding.titleBar.
        initView()
    }

    fun initView() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                // Finishing pops this screen and returns to whichever activity opened it.
                finish()
            }
        })


    }
}
