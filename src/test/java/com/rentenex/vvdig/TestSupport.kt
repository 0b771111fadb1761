package com.rentenex.vvdig

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.source.HttpSourceImpl
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.UserInfoUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server on a free port and points the app's setting at it (dropping the cached repository of an earlier server). */
fun startServer(): StubServer = StubServer.start(0).also {
    // Port 0 lets the system pick a free port. The URL is set before the singletons are dropped,
    // so rebuilt ones use it.
    BaseConfig.baseUrl = it.baseUrl()
    // All three keep the old server's URL once built, so all must go together.
    ViewModelFactory.destroyInstance(); Repository.destroyInstance(); HttpSourceImpl.destroyInstance()
}

/** Logs a user in as the app stores it after a login: the server's token in UserInfoUtils. */
fun StubServer.login(phone: String = "13800000000", password: String = "123456"): String =
    createUser(phone, password).also { UserInfoUtils.saveAppToken(it) }

/** Lets background work (coroutines, OkHttp) land on the main looper until [done] holds or time runs out. */
fun idleUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        // idle() runs only what is due now and never moves the clock, so delayed posts do not run
        // here.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

/**
 * Waits until [from] has started the activity that [wanted] accepts, and takes its intent. Robolectric keeps one list
 * of started intents, newest on top, and a picker's intent that a test has answered stays in it: so a test waits for
 * the screen it expects, never for any start.
 */
fun awaitStarted(from: Activity, millis: Long = 5000, wanted: (Intent) -> Boolean): Intent {
    // Peeking leaves the list unchanged while waiting. On failure, the message names what is on
    // top.
    assertTrue("not started; on top: ${shadowOf(from).peekNextStartedActivity()}",
        idleUntil(millis) { shadowOf(from).peekNextStartedActivity()?.let(wanted) == true })
    // The awaited intent is on top, so this pop takes exactly it.
    return shadowOf(from).nextStartedActivity
}

fun awaitStarted(from: Activity, cls: Class<*>, millis: Long = 5000) = awaitStarted(from, millis) { it.component?.className == cls.name }

/**
 * Process-wide singletons outlive a test's activities: MainActivity's tab fragments (newInstance) and the
 * EventBus that still holds earlier tests' screens. Dropped so each test starts with fresh ones.
 */
fun resetProcessSingletons() {
    // The static field "instance" is read by reflection, so renaming it breaks every test at this
    // point.
    listOf(com.rentenex.vvdig.ui.fragment.UserFragment::class.java, com.rentenex.vvdig.ui.fragment.FileFragment::class.java)
        .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
    // Once this is null, EventBus.getDefault() builds a new bus with no subscribers.
    org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}
