/*
 * Drives the membership, points and customer-service screens under Robolectric against a local
 * server from startServer, logging in one phone number per test. Each test enters through
 * MainActivity's "me" tab with clickInUserTab, builds the started screen with open, and waits with
 * settle, which moves the main looper's clock in 20 ms steps until a condition holds or the time
 * runs out. The app never completes a payment. An order counts as paid only after the test calls
 * markOrderPaid on the server, so membership is checked before and after that call. Singletons are
 * reset before each test, and the server is stopped after it.
 */
package com.rentenex.vvdig

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.rentenex.vvdig.dialog.MemberDialog
import com.rentenex.vvdig.ui.activity.InspirationActivity
import com.rentenex.vvdig.ui.activity.MainActivity
import com.rentenex.vvdig.ui.activity.MemberOpenActivity
import com.rentenex.vvdig.ui.activity.WebActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Membership, points, payment (always unpaid here) and customer service, from the "me" tab. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server.
     */
    private val server = startServer()
    private val phone = "13900000006"

    @Before
    fun fresh() = resetProcessSingletons()

    @After
    fun stop() = server.stop()

    /** Opens MainActivity's "me" tab, clicks [viewId] in UserFragment and returns the intent it started. */
    private fun clickInUserTab(viewId: Int): Intent {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the tab is switched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.me
        // The tab's fragment fills in later, so the click waits up to 5 s for the view to be
        // shown; clicking earlier would hit a null view.
        assertTrue(settle { main.findViewById<View>(viewId)?.isShown == true })
        main.findViewById<View>(viewId).performClick()
        // With no condition, done stays false and settle runs the full 500 ms, which gives the
        // click handler time to start the next screen.
        settle(500)
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Fails at once if the intent names another class, then builds that class with the intent so
     * its extras reach onCreate.
     */
    private fun <T : android.app.Activity> open(intent: Intent, cls: Class<T>): T {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The deadline is wall-clock time, while each round moves the looper's clock 20 ms and then
     * sleeps 5 ms so network threads can post replies. It returns done()'s final value, so the
     * default condition always yields false once millis has passed.
     */
    private fun settle(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    /**
     * Only the most recent toast is compared, which is why createorderPaid clears toasts after its
     * own payment attempt.
     */
    private fun toastShown(text: String) = settle { ShadowToast.getTextOfLatestToast()?.toString() == text }

    @Test
    fun membershipOrderStaysUnpaidUntilMarked() {
        server.login(phone)
        val act = open(clickInUserTab(R.id.tv_open_member), MemberOpenActivity::class.java)
        val plans = act.findViewById<RecyclerView>(R.id.recycler)
        // The plans come from the server, so the wait ends once three are bound.
        assertTrue(settle { plans.adapter?.itemCount == 3 })
        assertEquals("赠送300灵感值；全部AI功能", act.findViewById<TextView>(R.id.tv_bestow).text.toString())
        assertEquals("未开通会员", act.findViewById<TextView>(R.id.tv_member_time).text.toString())

        act.findViewById<View>(R.id.cb_ali).performClick()
        act.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(toastShown("支付宝支付暂不可用，订单未支付"))
        // Read after the toast, so the order is already on the server even though it was never
        // paid.
        val order = server.lastOrderId()
        assertNotNull(order)
        // an unpaid order does not make the user a member
        val again = Robolectric.buildActivity(MemberOpenActivity::class.java).setup().get()
        // A filled name shows that the profile reply has arrived, so the membership line reflects
        // the server and not a layout default.
        assertTrue(settle { again.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        assertEquals("未开通会员", again.findViewById<TextView>(R.id.tv_member_time).text.toString())

        assertTrue(server.markOrderPaid(order))
        val paid = Robolectric.buildActivity(MemberOpenActivity::class.java).setup().get()
        // Only a fresh screen built after markOrderPaid shows an expiry time.
        assertTrue(settle { paid.findViewById<TextView>(R.id.tv_member_time).text.startsWith("到期时间：") })
    }

    @Test
    fun pointsHistoryForANonMember() {
        server.login(phone)
        val act = open(clickInUserTab(R.id.tv_inspiration), InspirationActivity::class.java)
        val list = act.findViewById<RecyclerView>(R.id.recycler)
        // Waits for both the balance of 100 and at least one history row, since they arrive
        // separately.
        assertTrue(settle { act.findViewById<TextView>(R.id.tv_num).text.toString() == "100" && list.adapter!!.itemCount >= 1 })
        // A non-member opening the points screen is shown MemberDialog, and recharge stays hidden.
        assertTrue(ShadowDialog.getLatestDialog() is MemberDialog)
        assertEquals(View.GONE, act.findViewById<View>(R.id.tv_recharge).visibility)
        // findViewById on the list returns the first bound row, the sign-up grant.
        assertEquals("新用户注册赠送", list.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("+100", list.findViewById<TextView>(R.id.tv_num).text.toString())

        act.findViewById<View>(R.id.rb_3).performClick() // 消耗: nothing spent yet
        // With no spending, no row is bound, so the row lookup returns null.
        assertTrue(settle { list.findViewById<View>(R.id.tv_title) == null })

        // The title bar's right view opens the rules page in WebActivity, with the address passed
        // in the "path" extra.
        act.binding.titleBar.getRightView()!!.performClick()
        val web = shadowOf(act).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://www.app-site.example/rule.html", web.getStringExtra("path"))
    }

    @Test
    fun rechargeGoesThroughScoreAndPayDialogsAndStaysUnpaid() {
        server.login(phone)
        // Recharge is shown only to members, so a paid membership is set up first.
        server.createorderPaid()
        val act = open(clickInUserTab(R.id.tv_inspiration), InspirationActivity::class.java)
        assertTrue(settle { act.findViewById<View>(R.id.tv_recharge).visibility == View.VISIBLE })
        // The balance is read before any recharge attempt and checked at the end.
        val score = act.findViewById<TextView>(R.id.tv_num).text.toString()

        act.findViewById<View>(R.id.tv_recharge).performClick()
        assertTrue(settle { act.scoreDialog.isShowing && act.scoreDialog.adapter.itemCount == 3 })
        act.scoreDialog.binding.tvConfirm.performClick()
        // Confirming a package opens the payment dialog, which shows its price.
        assertTrue(settle { act.payAdapter.isShowing })
        assertEquals("9.90", act.payAdapter.binding.tvMoney.text.toString())
        act.payAdapter.binding.tvConfirm.performClick() // no way of paying chosen yet
        assertTrue(toastShown("请选择支付方式"))
        act.payAdapter.binding.cbAli.performClick()
        act.payAdapter.binding.tvConfirm.performClick()
        assertTrue(toastShown("支付宝支付暂不可用，订单未支付"))
        // The Alipay attempt's order, compared after the WeChat attempt.
        val order = server.lastOrderId()

        // WeChat Pay: no WeChat app is installed here
        act.findViewById<View>(R.id.tv_recharge).performClick()
        assertTrue(settle { act.scoreDialog.isShowing })
        act.scoreDialog.binding.tvConfirm.performClick()
        act.payAdapter.binding.cbWx.performClick()
        act.payAdapter.binding.tvConfirm.performClick()
        assertTrue(toastShown("未安装微信"))
        // The id changed, so the WeChat attempt made its own order before it reported the missing
        // app.
        assertFalse(order == server.lastOrderId())
        assertEquals("400", score) // 100 on sign-up + 300 with the membership
        // The two score records are the sign-up grant and the membership bonus.
        assertEquals(2, server.records(phone, "score").size) // no recharge was added
    }

    @Test
    fun customerServiceOpensTheStandIn() {
        server.login(phone)
        // Customer service starts MQConversationActivity, whose content view's first child is a
        // single TextView.
        val act = open(clickInUserTab(R.id.tv_customer), MQConversationActivity::class.java)
        assertEquals("在线客服暂不可用", (act.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0).let { (it as TextView).text.toString() })
    }

    @Test
    fun serverCodes888And999OpenMembershipAndRecharge() {
        server.login(phone)
        // The next reply to this phone carries code 888, which makes the screen ask about
        // membership.
        server.nextCode(phone, 888)
        val act = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        assertTrue(settle { shownAsking("您不是会员，请问是否需要开通会员？") != null })
        shownAsking("您不是会员，请问是否需要开通会员？")!!.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(MemberOpenActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)

        server.nextCode(phone, 999)
        // Switching to rb_2 sends a new request, answered with 999, which asks whether to
        // recharge. Confirming reopens InspirationActivity with the boolean "type" set to true.
        act.findViewById<View>(R.id.rb_2).performClick()
        assertTrue(settle { shownAsking("您的灵感值不足，请问是否需要充值？") != null })
        shownAsking("您的灵感值不足，请问是否需要充值？")!!.findViewById<View>(R.id.tv_confirm).performClick()
        val recharge = shadowOf(act).nextStartedActivity
        assertEquals(InspirationActivity::class.java.name, recharge.component?.className)
        assertTrue(recharge.getBooleanExtra("type", false))
    }

    /** The open dialog asking [text]; the member prompt of a non-member may open after it, so it need not be the latest. */
    private fun shownAsking(text: String) =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv1)?.text?.toString() == text }

    /** A paid monthly membership, so that recharge is offered. */
    private fun stubserver.StubServer.createorderPaid() {
        // Repeats the payment steps of the main flow, then marks the order paid through the
        // StubServer receiver.
        val act = Robolectric.buildActivity(MemberOpenActivity::class.java).setup().get()
        assertTrue(settle { act.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 3 })
        act.findViewById<View>(R.id.cb_ali).performClick()
        act.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(toastShown("支付宝支付暂不可用，订单未支付"))
        assertTrue(markOrderPaid(lastOrderId()))
        // Clears this attempt's toast so later toastShown checks cannot match it.
        ShadowToast.reset()
    }
}
