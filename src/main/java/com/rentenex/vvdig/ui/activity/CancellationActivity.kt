/*
 * Runs account deregistration behind a ten-second wait. A CountDownTimer shows the remaining
 * seconds and only then enables and restyles the confirm button. Tapping confirm shows a
 * DeregistrationDialog whose callback, implemented here as outLogin, asks the view model to log
 * out. When outLiveData emits, stored user data is cleared and LoginActivity is started.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityCancellationBinding
import com.rentenex.vvdig.dialog.DeregistrationDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.CancellationViewModel

class CancellationActivity : BaseKtActivity<ActivityCancellationBinding, CancellationViewModel>(),
    DeregistrationDialog.LoginOutInterface {
    /**
     * Assigned in initData, so reading it before that runs throws.
     */
    lateinit var outDialog: DeregistrationDialog
    private var timer: CountDownTimer? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_cancellation

    override fun initViewModel(): CancellationViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory.getInstance(application)
        ).get(CancellationViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle("账号注销", R.color.white)
        outDialog = DeregistrationDialog(this)
        outDialog.setLoginOutInterface(this)
        // Confirm starts disabled so it cannot be pressed until the timer's onFinish enables it.
        binding.rlConfirm.setClickable(false)
        binding.rlConfirm.isEnabled = false
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(second: Long) {
                // Rounds the remaining milliseconds up to whole seconds: 9998 ms shows 9 + 1 = 10,
                // and 999 ms shows 0 + 1 = 1.
                binding.tvNumber.text = "" + (second / 1000 + 1)
            }

            override fun onFinish() {
                binding.tvNumber.visibility = View.GONE
                binding.rlConfirm.background = getDrawable(R.drawable.bg_orver_red)
                binding.rlConfirm.isClickable = true
                binding.rlConfirm.isEnabled = true
            }
        }
        timer?.start()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.outLiveData.observe(this) {
            // Clears stored user info before opening the login screen, so that screen starts
            // without the old account.
            UserInfoUtils.cleanAllUser()
            startActivity(LoginActivity::class.java)
        }
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.rlConfirm.setOnClickListener {
            outDialog.show()
            outDialog.setMessage("确定注销当前账号吗？", 1)
        }
    }

    /**
     * The type argument is ignored, so every confirmation coming through this callback leads to
     * the same logout call.
     */
    override fun outLogin(type: Int) {
        viewModel.logout()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
