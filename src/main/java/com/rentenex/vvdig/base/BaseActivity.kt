/*
 * An activity base that stays registered with the event bus from onCreate to onDestroy. On the
 * main thread it reacts to two result codes by offering a dialog, and a confirmed dialog opens
 * either the top-up screen or the membership screen. Subclasses inherit the registration, so their
 * own subscriber methods receive events during the same span.
 */
package com.rentenex.vvdig.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rentenex.vvdig.dialog.InspirationDialog
import com.rentenex.vvdig.eventbus.Event
import com.rentenex.vvdig.eventbus.EventBusUtil
import com.rentenex.vvdig.ui.activity.InspirationActivity
import com.rentenex.vvdig.ui.activity.MemberOpenActivity
import com.rentenex.vvdig.utils.ActivityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 普通页面基类：监听事件总线，子类的 @Subscribe 方法也随之生效
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering on destroy keeps the bus from holding on to, and delivering events to, a
        // finished activity.
        EventBusUtil.unregister(this)
    }

    /**
     * code为999时灵感值不足，弹窗询问是否充值；code为888时不是会员，弹窗询问是否开通会员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event<String>) {
        // Any code other than 999 or 888 does nothing in this method.
        if (event.code == 999) {
            // The shared dialog instance is shown on this activity, and the confirm callback then
            // opens the top-up screen.
            InspirationDialog.getInstance().show(this, "您的灵感值不足，请问是否需要充值？", 1) { i: Int ->
                ActivityUtil.startActivity(this, InspirationActivity::class.java, "type", true, true)
            }
        } else if (event.code == 888) {
            InspirationDialog.getInstance().show(this, "您不是会员，请问是否需要开通会员？", 1) { i: Int -> ActivityUtil.startActivity(this, MemberOpenActivity::class.java, true) }
        }
    }
}
