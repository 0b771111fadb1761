/*
 * Shows a report form. A back action closes the screen, and a text watcher keeps a character
 * counter in step with the input. The submit button rejects empty text, and otherwise shows a
 * success toast and closes after one second. The view model comes from the shared ViewModelFactory
 * and is bound to the layout variable userViewModel.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityReportBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.UserViewModel

class ActivityReport : BaseKtActivity<ActivityReportBinding, UserViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_report

    override fun initViewModel(): UserViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory.getInstance(application)
        ).get(UserViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle("举报", R.color.white)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.etNextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Writes the new length into tvNumber1 only while it is below 500, so at 500 or more
            // characters the counter keeps the last value it showed, for example 499.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                if (length < 500) {
                    binding.tvNumber1.text = length.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tvUp.setOnClickListener {
            // Empty input stops here with a prompt toast, so the delayed success path below runs
            // only when some text was entered.
            if (StringUtils.isEmpty(binding.etNextInput.text.toString())) {
                ToastUtils.showShort("请输入举报内容")
                return@setOnClickListener
            }
            // Nothing is sent in this handler: it waits 1000 ms on the button's message queue,
            // then shows the toast and finishes.
            binding.tvUp.postDelayed({
                ToastUtils.showShort("举报成功")
                finish()
            }, 1000)
        }
    }

    override fun initVariableId(): Int {
        return BR.userViewModel
    }
}
