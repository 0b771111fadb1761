/*
 * Registration screen that checks the phone, the password typed twice and the SMS code, and
 * requires agreement to the terms before it calls the view model's register. The view model
 * reports back through LiveData. codeLiveData starts the resend countdown on codeBt, isAgreePri
 * switches the checkbox image, and successLoginLiveData saves the token and user info and then
 * opens the main activity. The agreement flag lives in the view model, so the checkbox image and
 * the gate on loginBt both read the same value.
 */
package com.rentenex.vvdig.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityRegisterBinding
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

class RegisterActivity : BaseKtActivity<ActivityRegisterBinding,LoginViewModel>() {
  /**
   * These are the two link phrases passed to TextLinkUtils, and both occur verbatim in each
   * agreement sentence below.
   */
  private val strs = arrayOf<String>("用户协议","隐私政策")
  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_register
  }
  override fun initVariableId(): Int {
    // Binds LoginViewModel to the layout variable loginViewModel so the layout's data binding can
    // reach it.
    return BR.loginViewModel
  }
  override fun initViewModel(): LoginViewModel {
    //使用自定义的ViewModelFactory来创建ViewModel
    val factory = ViewModelFactory.getInstance(application)
    return ViewModelProvider(this, factory).get(LoginViewModel::class.java)
  }

  override fun initParam() {
    super.initParam()
    // Registers this screen with ActivityStackManager, which ivBack later relies on to finish it
    // by class.
    ActivityStackManager.addActivity(this)
  }

  override fun initData() {
    super.initData()
    TextLinkUtils.setAgreementText(this,binding!!.privacyTv,"已阅读并同意用户协议和隐私政策",strs)
  }

  override fun initViewObservable() {
    super.initViewObservable()
    binding!!.loginBt.setOnClickListener {
      // Comparing with true treats a null LiveData value the same as not agreed.
      if (true == viewModel!!.isAgreePri.value){
        login()
      }else{
        // When terms are not yet accepted, a modal dialog offers cancel (just dismiss) or agree
        // (set the flag, then run login).
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.login_pri_dalog) {
          override fun onBind(dialog: CustomDialog?, v: View?) {
            TextLinkUtils.setAgreementText(this@RegisterActivity,v?.findViewById(R.id.privacy_tv),
              "为保障你的合法权益，请阅读并同意用户协议和隐私政策",strs)
            v?.findViewById<TextView?>(R.id.cancel_bt)
              ?.setOnClickListener{
                dialog?.dismiss()
              }
            v?.findViewById<TextView?>(R.id.agree_bt)
              ?.setOnClickListener{
                // login() does not check the agreement flag, so the flag is set first and its
                // validation still runs in full.
                viewModel!!.setIsAgreePri()
                login()
                dialog?.dismiss()
              }
          }
        }).setMaskColor(Color.parseColor("#4D000000")).
        setOnBackgroundMaskClickListener { dialog, v ->
          false
        }
      }
    }

    binding!!.ivBack.setOnClickListener{
      ActivityStackManager.finishActivities(RegisterActivity::class.java)
    }
    binding!!.codeBt.setOnClickListener{
      // Only emptiness is checked here, and the phone format is left to the view model.
      if (StringUtils.isEmpty(binding!!.phoneEt.text)){
        ToastUtils.showShort("请输入手机号")
      }else{
        viewModel!!.sendCode(binding!!.phoneEt.text.toString())
      }
    }
    viewModel!!.isAgreePri.observe(this){
      if (it){
        binding!!.agreeBt.setImageResource(R.mipmap.login_select)
      }else{
        binding!!.agreeBt.setImageResource(R.mipmap.login_n_select)
      }
    }
    viewModel!!.codeLiveData.observe(this){
      // The countdown starts only once the view model emits on codeLiveData, not on the tap
      // itself.
      CountDownTimerUtils.startTimer(this,binding!!.codeBt)
    }
    viewModel!!.successLoginLiveData.observe(this){
      //保存登录用户信息
      UserInfoUtils.saveAppToken(it.token)
      UserInfoUtils.saveUserInfo(GsonUtils.toJson(it.user))
      // Registration success arrives on this LiveData. The user object is stored as JSON before
      // the main activity opens.
      ActivityStackManager.startMainActivity(this,true)
    }
  }
  /**
   * Checks run in a fixed order and stop at the first failure with a toast. For example, an empty
   * phone plus mismatched passwords shows only the phone prompt. register is called only when all
   * four checks pass.
   */
  fun login() {
    if (StringUtils.isEmpty(binding!!.phoneEt.text)){
      ToastUtils.showShort("请输入手机号")
    }else if (StringUtils.isEmpty(binding!!.passwordEt.text)){
      ToastUtils.showShort("请输入密码")
    }else if (!StringUtils.equals(binding!!.passwordEt.text.toString(),
        binding!!.passwordEtTwo.text.toString())){
      ToastUtils.showShort("两次输入的密码不同")
    }else if (StringUtils.isEmpty(binding!!.codeEt.text)){
      ToastUtils.showShort("请输入手机验证码")
    }else{
      viewModel!!.register(
        binding!!.phoneEt.text.toString()
        ,binding!!.passwordEt.text.toString()
        ,binding!!.codeEt.text.toString()
      )
    }

  }
}
