/*
 * Calls FollowAndFansViewModel.getOpen directly against a fresh StubServer. It expects 0 by
 * default and 1 after the server's AI switch is turned off.
 */
package com.rentenex.vvdig

import com.rentenex.vvdig.viewModel.FollowAndFansViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The app's first request (SplashActivity's open check) reaches the stand-in server through RetrofitClient. */
@RunWith(RobolectricTestRunner::class)
class FirstRequestTest {
    /**
     * A field, so each test gets its own server, with the app's base URL and repositories reset to
     * it.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun openStatusFollowsTheServer() {
        assertEquals(0, runBlocking { FollowAndFansViewModel().getOpen() })
        server.setAiOn(false)
        assertEquals(1, runBlocking { FollowAndFansViewModel().getOpen() })
    }
}
