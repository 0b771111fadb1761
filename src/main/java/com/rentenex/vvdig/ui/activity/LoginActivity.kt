/*
 * Drives a phone-number login screen with two modes, SMS code or password, chosen by a tab and
 * passed to LoginViewModel. The type field holds the active mode: tab selection sets it and swaps
 * which inputs are visible, and login() reads it to decide which fields to check and which
 * view-model call to make. Logging in requires agreeing to the terms first; if that flag is not
 * true, a dialog offers to agree and then log in. LiveData observers update the checkbox icon,
 * start the resend countdown after a code is sent, and on success save the token and user JSON
 * before opening the main screen.
 */
package com.rentenex.vvdig.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityLoginBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.utils.CountDownTimerUtils
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.TextLinkUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.LoginViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class LoginActivity: BaseKtActivity<ActivityLoginBinding, LoginViewModel> (){

    /**
     * Link phrases passed to TextLinkUtils with each agreement sentence; both sentences in this
     * class contain each phrase verbatim.
     */
    val strs = arrayOf("用户协议", "隐私政策")
    /**
     * Starts at 1, so login() checks the SMS-code fields until a tab selection changes it.
     */
    private var type = 1  // 登录类型，1为验证码登录，2为手机号密码登录


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initParam() {
        super.initParam()
        ActivityStackManager.addActivity(this)
    }

    override fun initData() {
        super.initData()
        TextLinkUtils.setAgreementText(this@LoginActivity,binding.privacyTv,"已阅读并同意用户协议和隐私政策",strs)
    }

    override fun initVariableId(): Int {
        return BR.loginViewModel
    }

    override fun initViewModel(): LoginViewModel {
        return ViewModelProvider(this, ViewModelFactory.getInstance(application)).get(LoginViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.loginBt.setOnClickListener {
            // Compared with true so that a null value counts as not agreed.
            if (viewModel.isAgreePri.value==true){
                login()
            }else{
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.login_pri_dalog) {
                    @SuppressLint("ResourceAsColor")
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        // The dialog's own views are looked up from v, which may be null, so every
                        // access is null-safe.
                        TextLinkUtils.setAgreementText(this@LoginActivity,v?.findViewById(R.id.privacy_tv),"为保障你的合法权益，请阅读并同意用户协议和隐私政策",strs)
                        v?.findViewById<TextView>(R.id.cancel_bt)?.setOnClickListener {
                            dialog?.dismiss()
                        }
                        v?.findViewById<TextView>(R.id.agree_bt)?.setOnClickListener {
                            // login() does not re-check isAgreePri, so it proceeds straight after
                            // this call whatever the LiveData holds by then.
                            viewModel.setIsAgreePri()
                            login()
                            dialog?.dismiss()
                        }
                    }
                })
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setOnBackgroundMaskClickListener { _, _ ->
                        false
                    }

            }
        }

        binding.tabLogin.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null pos, which matches neither branch and leaves the mode
                // unchanged.
                val pos = tab?.position

                when (pos) {
                    0 -> {

                        switchToSmsLogin()

                    }
                    1 -> {
                        switchToPasswordLogin()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.codeBt.setOnClickListener {
            // Only emptiness is checked here; the number's format is not checked before it goes to
            // the view model.
            if (StringUtils.isEmpty(binding.phoneEt.text)) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            viewModel.sendCode(binding.phoneEt.text.toString())

        }

        binding.agreeBt.setOnClickListener {
            viewModel.setIsAgreePri()

        }
        binding.tvRegis.setOnClickListener {
            startActivity(RegisterActivity::class.java)
        }


        // Keeps the agree icon in step with the flag, whether it changed from agreeBt or from the
        // dialog.
        viewModel.isAgreePri.observe(this) {
            if (it) {
                binding.agreeBt.setImageResource(R.mipmap.login_select)
            } else {
                binding.agreeBt.setImageResource(R.mipmap.login_n_select)

            }
        }


        //发送验证码
        viewModel.codeLiveData.observe(this) {

            // Every emission restarts the countdown on codeBt, whatever the payload.
            CountDownTimerUtils.startTimer(this@LoginActivity, binding.codeBt)
        }


        //登录
        viewModel.successLoginLiveData.observe(this) {
            // Token and user info are saved before the main screen starts, so they are already
            // stored when it opens.
            UserInfoUtils.saveAppToken(it.token)
            UserInfoUtils.saveUserInfo(GsonUtils.toJson(it.user))
            ActivityStackManager.startMainActivity(this@LoginActivity, true)
        }

    }

    @SuppressLint("SuspiciousIndentation")
    fun login() {
        if (type == 1) {
            if (StringUtils.isEmpty(binding.phoneEt.text)) {
                ToastUtils.showShort("请输入手机号")
                return
            }

            if (StringUtils.isEmpty(binding.codeEt.text)) {
                ToastUtils.showShort("请输入手机验证码")
                return
            }
            viewModel.codeLogin(binding.phoneEt.text.toString(), binding.codeEt.text.toString())
        } else {
            if (StringUtils.isEmpty(binding.phoneEt.text)) {
                ToastUtils.showShort("请输入手机号")
                return
            }
            if (StringUtils.isEmpty(binding.passwordEt.text)) {
                ToastUtils.showShort("请输入密码")
                return
            }
            viewModel.passwordLogin(binding.phoneEt.text.toString(), binding.passwordEt.text.toString())
        }
    }

    fun switchToSmsLogin() {
        type = 1
        // SMS mode shows rlSms and hides the password field, so only the inputs for this mode are
        // visible.
        binding.rlSms.visibility = View.VISIBLE
        binding.passwordEt.visibility= View.GONE

    }

    fun switchToPasswordLogin() {
        // Mirror of switchToSmsLogin; type 2 makes login() check and send the password.
        type = 2
        binding.rlSms.visibility= View.GONE
        binding.passwordEt.visibility= View.VISIBLE
    }

}
