package com.rentenex.vvdig

import android.os.Looper
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.utils.UserInfoUtils
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server on a free port and points the app's setting at it. */
fun startServer(): StubServer = StubServer.start(0).also { BaseConfig.baseUrl = it.baseUrl() }

/** Logs a user in as the app stores it after a login: the server's token in UserInfoUtils. */
fun StubServer.login(phone: String = "13800000000", password: String = "123456"): String =
    createUser(phone, password).also { UserInfoUtils.saveAppToken(it) }

/** Lets background work (coroutines, OkHttp) land on the main looper until [done] holds or time runs out. */
fun idleUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}
