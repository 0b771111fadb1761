/*
 * Launch screen that gates entry to the app on stored privacy consent. On creation it starts a
 * coroutine that reads an open flag from the view model into Constant.isAi. Separately, it either
 * moves on to MainActivity or shows the agreement dialog. The dialog's callbacks save consent and
 * continue, close the screen, or open WebActivity with a title and page address. The flag fetch
 * and the navigation are not ordered against each other, so MainActivity can start before
 * Constant.isAi is assigned.
 */
package com.rentenex.vvdig.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.dialog.UserAgreementDialog
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.Constant
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.FollowAndFansViewModel
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    private val viewModel: FollowAndFansViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // lifecycleScope cancels this coroutine when the activity is destroyed, so finishing the
        // splash first can leave isAi unassigned.
        lifecycleScope.launch {
            val ret = viewModel.getOpen()
            // Only a value converting to 0 makes isAi true; for example 0 gives true, 1 gives
            // false.
            Constant.isAi = ret.toInt() == 0
        }
        if (UserInfoUtils.getIsPrivacyAgreed()) {
            jumpToMainActivity()
        } else {
            showUserAgreementDialog()
        }
    }

    private fun showUserAgreementDialog() {
        val dialog = UserAgreementDialog(this)
        dialog.setOnAgreementListener(object : UserAgreementDialog.OnAgreementListener {
            override fun onAgree() {
                // Consent is stored before navigating, so the next launch goes straight to the
                // jump branch.
                UserInfoUtils.savePrivacyAgreed(true)
                jumpToMainActivity()
            }

            override fun onDisagree() {
                // Nothing is saved here, so the dialog appears again on the next launch.
                finish()
            }

            override fun onUserServiceClick() {
                // WebActivity reads the "title" and "path" extras to show the linked page.
                val intent = Intent(this@SplashActivity, WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("path", "https://www.app-site.example/user_agreement.html")
                startActivity(intent)
            }

            override fun onPrivacyPolicyClick() {
                val intent = Intent(this@SplashActivity, WebActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("path", "https://www.app-site.example/privacy.html")
                startActivity(intent)
            }
        })
        dialog.show()
    }

    private fun jumpToMainActivity() {
        // Waits 1000 ms on the main thread, then starts MainActivity and finishes the splash so
        // Back does not return to it.
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityUtil.startActivity(this, MainActivity::class.java, false)
            finish()
        }, 1000)
    }
}
