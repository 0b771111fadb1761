/*
 * Robolectric tests walk the account screens end to end against a server started per test
 * instance, and JUnit creates a fresh instance for each test. open builds and fully sets up a real
 * activity and records its controller. follow takes the intent an activity last started and opens
 * it the way the system would. Checks go through toasts, dialogs, started intents, the stored
 * token and user info read back through the repository. After each test, every recorded activity
 * is paused, stopped and destroyed before the server stops.
 */
package com.rentenex.vvdig

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentenex.vvdig.factory.Injection
import com.rentenex.vvdig.ui.activity.ActivityReport
import com.rentenex.vvdig.ui.activity.CancellationActivity
import com.rentenex.vvdig.ui.activity.LoginActivity
import com.rentenex.vvdig.ui.activity.MainActivity
import com.rentenex.vvdig.ui.activity.RegisterActivity
import com.rentenex.vvdig.ui.activity.SettingActivity
import com.rentenex.vvdig.ui.activity.SplashActivity
import com.rentenex.vvdig.ui.activity.WebActivity
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.SPUtils
import com.rentenex.vvdig.utils.UserInfoUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Account: consent, login, register, profile, settings, password, log out, deregister, update, report. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = startServer()
    private val phone = "13700000005"
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * The controller is recorded before setup, so teardown also reaches an activity whose setup
     * failed partway.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** The activity [from] started last, opened as the app would. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue, so each started intent can
        // be followed only once. Its extras reach the new activity unchanged.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component?.className)
        return open(cls, next)
    }

    private fun assertToast(text: String) {
        // Waiting first and asserting after makes a timed-out wait fail with the actual latest
        // toast text.
        idleUntil { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }
    /**
     * Advances the main looper's clock by whole seconds, running any delayed posts that fall due.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Returns the most recent dialog from any activity, not necessarily one that is still showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * A depth-first search that includes the receiver itself. It finds views outside the binding,
     * such as a popup attached to the window.
     */
    private fun <T : View> View.all(id: Int, cls: Class<T>): List<T> =
        listOfNotNull(takeIf { it.id == id && cls.isInstance(it) }?.let(cls::cast)) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(id, cls) } } ?: emptyList())
    /**
     * Calls the suspending repository method directly, outside any activity.
     */
    private fun userInfo() = runBlocking { Injection.provideDemoRepository().getUserInfo() }

    @Test
    fun firstLaunchConsent() {
        val splash = open(SplashActivity::class.java)
        idleUntil(300)
        val consent = dialog()
        // The link opens WebActivity while the consent dialog stays up for the agree tap below.
        dialog().findViewById<View>(R.id.tv_user_service).performClick()
        val web = follow(splash, WebActivity::class.java)
        assertEquals("https://www.app-site.example/user_agreement.html", shadowOf(web.binding.webview).lastLoadedUrl)
        dialog().findViewById<View>(R.id.btn_agree).performClick()
        // Agreement is stored at once, but the move to MainActivity comes only after a delay,
        // hence later(1).
        assertTrue(UserInfoUtils.getIsPrivacyAgreed())
        later(1)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // 第二次启动不再弹窗
        val again = open(SplashActivity::class.java)
        later(1)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        // The latest dialog is still the first one and it is closed, so the second launch showed
        // none.
        assertTrue(dialog() === consent && !consent.isShowing)
    }

    @Test
    fun smsLoginSavesTokenAndOpensMain() {
        val login = open(LoginActivity::class.java)
        login.binding.codeBt.performClick()
        // With an empty phone number, the code button only shows a toast and the server records no
        // code.
        assertToast("请输入手机号")
        assertNull(server.lastSmsCode(phone))
        login.binding.phoneEt.setText(phone)
        login.binding.codeBt.performClick()
        // The button stays disabled during the resend countdown, whose label ends with the seconds
        // suffix.
        assertTrue(idleUntil { !login.binding.codeBt.isEnabled })
        assertTrue(login.binding.codeBt.text.endsWith("s后重新获取"))
        login.binding.agreeBt.performClick()
        // Picks a code certain to differ from the one the server issued, so this login must fail.
        login.binding.codeEt.setText("000000".takeIf { it != server.lastSmsCode(phone) } ?: "111111")
        login.binding.loginBt.performClick()
        assertToast("验证码错误或已过期")
        // A rejected code stores no token.
        assertEquals("", UserInfoUtils.getAppToken())
        login.binding.codeEt.setText(server.lastSmsCode(phone))
        login.binding.loginBt.performClick()
        assertTrue(idleUntil { UserInfoUtils.getAppToken().isNotEmpty() })
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        // The user info fetched after login reports the phone number as the username.
        assertEquals(phone, userInfo().data.username)
    }

    @Test
    fun passwordLoginShowsServerMessage() {
        server.createUser(phone, "abc123")
        val login = open(LoginActivity::class.java)
        // The second tab is password login, which hides the SMS code row.
        login.binding.tabLogin.getTabAt(1)!!.select()
        assertEquals(View.GONE, login.binding.rlSms.visibility)
        login.binding.agreeBt.performClick()
        login.binding.phoneEt.setText(phone)
        login.binding.passwordEt.setText("wrong")
        login.binding.loginBt.performClick()
        assertToast("账号或密码错误")
        login.binding.passwordEt.setText("abc123")
        login.binding.loginBt.performClick()
        assertTrue(idleUntil { UserInfoUtils.getAppToken().isNotEmpty() })
    }

    @Test
    fun registerFromLogin() {
        val login = open(LoginActivity::class.java)
        login.binding.tvRegis.performClick()
        val reg = follow(login, RegisterActivity::class.java)
        reg.binding.phoneEt.setText(phone)
        reg.binding.codeBt.performClick()
        assertTrue(idleUntil { server.lastSmsCode(phone) != null })
        reg.binding.passwordEt.setText("pw1111")
        reg.binding.passwordEtTwo.setText("pw2222")
        reg.binding.codeEt.setText(server.lastSmsCode(phone))
        // 未勾选协议：先弹出协议确认框，同意后继续注册
        reg.binding.loginBt.performClick()
        lateinit var agree: List<TextView>
        // The agreement prompt is not part of the binding, so the window's view tree is searched
        // for its agree button until one appears.
        assertTrue(idleUntil { reg.window.decorView.all(R.id.agree_bt, TextView::class.java).also { agree = it }.isNotEmpty() })
        agree[0].performClick()
        // Once the user agrees, validation continues and the differing passwords stop the
        // registration.
        assertToast("两次输入的密码不同")
        reg.binding.passwordEtTwo.setText("pw1111")
        reg.binding.loginBt.performClick()
        assertTrue(idleUntil { UserInfoUtils.getAppToken().isNotEmpty() })
        assertEquals(MainActivity::class.java.name, shadowOf(reg).nextStartedActivity.component?.className)
        // 同一手机号不能再注册
        val again = open(RegisterActivity::class.java)
        again.binding.phoneEt.setText(phone)
        again.binding.codeBt.performClick()
        idleUntil(500)
        // Sets agreement on the view model directly, so the second attempt skips the prompt.
        again.viewModel.setIsAgreePri()
        again.binding.passwordEt.setText("pw1111")
        again.binding.passwordEtTwo.setText("pw1111")
        again.binding.codeEt.setText(server.lastSmsCode(phone))
        again.binding.loginBt.performClick()
        assertToast("该手机号已注册，请直接登录")
    }

    @Test
    fun registerWithTheServerDownShowsANetworkError() {
        val reg = open(RegisterActivity::class.java)
        reg.viewModel.setIsAgreePri()
        reg.binding.phoneEt.setText(phone)
        reg.binding.passwordEt.setText("pw1111")
        reg.binding.passwordEtTwo.setText("pw1111")
        reg.binding.codeEt.setText("123456")
        // The server is stopped after the form is complete, so only the register request itself
        // fails.
        server.stop()
        reg.binding.loginBt.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("网络错误") == true })
        // No dialog is left showing once the error is reported.
        assertFalse(dialog().isShowing)
    }

    @Test
    fun profileCardAndSettings() {
        server.login(phone)
        val main = open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.me
        // The default name is 用户 plus the last four digits of the phone: 13700000005 gives 用户0005.
        assertTrue(idleUntil { main.findViewById<TextView>(R.id.tv_name)?.text == "用户" + phone.takeLast(4) })
        assertEquals("开通会员", main.findViewById<TextView>(R.id.tv2).text)
        main.findViewById<View>(R.id.iv_setting).performClick()
        val setting = follow(main, SettingActivity::class.java)
        // 昵称
        setting.binding.rlName.performClick()
        // Each edit goes through its own dialog; the latest dialog is the one just opened by the
        // row tap.
        dialog().findViewById<EditText>(R.id.et_course_name).setText("新昵称")
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(idleUntil { setting.binding.tvName.text == "新昵称" })
        // 性别
        setting.binding.rlGender.performClick()
        // Choosing the girl box shows 女 here and is read back later as sex 2.
        dialog().findViewById<CheckBox>(R.id.cb_girl).isChecked = true
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(idleUntil { setting.binding.tvGender.text == "女" })
        // 头像：相册选图后上传
        setting.binding.rlIcon.performClick()
        // The icon row starts a picker for result, and the test answers it with a file it writes
        // itself.
        val pick = shadowOf(setting).nextStartedActivityForResult.intent
        // A 64-byte file in the cache directory is returned as the picked image.
        val png = File(setting.cacheDir, "a.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Polls until the uploaded avatar path shows up in the user info.
        assertTrue(idleUntil { userInfo().data.headImg.contains("uploads/") })
        val user = userInfo().data
        assertEquals("新昵称", user.nickname)
        assertEquals(2, user.sex)
    }

    @Test
    fun changePasswordThenLogInWithIt() {
        server.login(phone, "old111")
        val setting = open(SettingActivity::class.java)
        setting.binding.rlPassword.performClick()
        val d = dialog()
        d.findViewById<EditText>(R.id.et_old_password).setText("nope")
        d.findViewById<EditText>(R.id.et_password).setText("new222")
        d.findViewById<EditText>(R.id.et_new_password).setText("new222")
        d.findViewById<View>(R.id.tv_confirm).performClick()
        assertToast("原密码错误")
        // The same dialog is reused after the error, so only the old password is corrected.
        d.findViewById<EditText>(R.id.et_old_password).setText("old111")
        d.findViewById<View>(R.id.tv_confirm).performClick()
        assertToast("密码修改成功")
        // Clearing the stored user makes the next LoginActivity start signed out.
        UserInfoUtils.cleanAllUser()
        val login = open(LoginActivity::class.java)
        login.binding.tabLogin.getTabAt(1)!!.select()
        login.binding.agreeBt.performClick()
        login.binding.phoneEt.setText(phone)
        login.binding.passwordEt.setText("new222")
        login.binding.loginBt.performClick()
        assertTrue(idleUntil { UserInfoUtils.getAppToken().isNotEmpty() })
    }

    @Test
    fun logOutThenGatedScreensAskForLogin() {
        server.login(phone)
        val setting = open(SettingActivity::class.java)
        setting.binding.tvOut.performClick()
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The token is cleared as soon as the dialog is confirmed, and the settings screen
        // finishes.
        assertEquals("", UserInfoUtils.getAppToken())
        assertTrue(setting.isFinishing)
        // With no token and true as the last argument, the start is redirected to LoginActivity.
        ActivityUtil.startActivity(setting, SettingActivity::class.java, true)
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
    }

    @Test
    fun deregisterDeletesTheAccount() {
        server.login(phone, "pw0000")
        val page = open(CancellationActivity::class.java)
        assertEquals("10", page.binding.tvNumber.text.toString())
        // a finger's tap: before the countdown ends it opens nothing
        val tap = { listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { page.binding.rlConfirm.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 5f, 5f, 0)) }; idleUntil(100) }
        tap()
        assertFalse(page.outDialog.isShowing)
        // Ten seconds on the main looper run the countdown out and hide the counter.
        later(10)
        assertEquals(View.GONE, page.binding.tvNumber.visibility)
        tap()
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Deregistering clears the token, after which the page starts LoginActivity.
        assertTrue(idleUntil { UserInfoUtils.getAppToken().isEmpty() })
        follow(page, LoginActivity::class.java).apply {
            binding.tabLogin.getTabAt(1)!!.select()
            binding.agreeBt.performClick()
            binding.phoneEt.setText(phone)
            binding.passwordEt.setText("pw0000")
            binding.loginBt.performClick()
        }
        // Logging in with the deleted account's old password gets the not-registered message.
        assertToast("账号不存在，请先注册")
    }

    @Test
    fun newerVersionDownloadsAndInstalls() {
        server.login(phone)
        // The server offers version 1.0.9 with a description and a 4,096-byte package.
        server.setUpdate(9, "1.0.9", false, "修复了一些问题", ByteArray(4096) { 7 })
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        SPUtils.getInstance(app).put("DOW_FILE_API_KEY", true)
        // Media permissions and the install permission are granted up front, so the flow is not
        // stopped by a request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val main = open(MainActivity::class.java)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.basic_ui_tv_dialog_update_yes) != null })
        assertEquals("修复了一些问题", dialog().findViewById<TextView>(R.id.basic_ui_tv_dialog_update_description).text)
        dialog().findViewById<View>(R.id.basic_ui_tv_dialog_update_yes).performClick()
        // Polls until MainActivity starts an ACTION_VIEW intent; peek leaves it queued for the
        // next line.
        assertTrue(idleUntil { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val install = shadowOf(main).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is offered through the app's content provider rather than a file URI.
        assertEquals("com.rentenex.vvdig.provider", install.data?.authority)
        // The saved file's length must equal the 4,096 bytes the server sent.
        assertEquals(4096L, File(main.getExternalFilesDir(null), "vvdig_1.0.9.apk").length())
    }

    @Test
    fun reportIsLocal() {
        server.login(phone)
        val report = open(ActivityReport::class.java)
        report.binding.tvUp.performClick()
        assertToast("请输入举报内容")
        report.binding.etNextInput.setText("内容违规")
        report.binding.tvUp.performClick()
        // The screen is still open right after submitting; success shows only after a second.
        assertFalse(report.isFinishing)
        later(1)
        assertToast("举报成功")
        assertTrue(report.isFinishing)
    }

    @Test
    fun unknownTokenReopensLogin() {
        server.login(phone)
        server.expireTokens(phone)
        // A single repository call with the expired token is enough. The redirect is started from
        // the application context, so the application's shadow sees it.
        runBlocking { Injection.provideDemoRepository().getUserInfo() }
        idleUntil(300)
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
