/*
 * Each test gets a fresh stub server, stopped in stop. start() seeds the stored flags, launches
 * the app, reads the home labels and visits the other two tabs. It then destroys the activity and
 * returns the labels, which each test compares with the expected lists for its AI setting.
 */
package com.rentenex.vvdig

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentenex.vvdig.ui.activity.MainActivity
import com.rentenex.vvdig.utils.Constant
import com.rentenex.vvdig.utils.UserInfoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 启动：SplashActivity（已同意隐私协议）→ MainActivity 三个标签；首页入口随服务端 open 状态变化。 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun start(aiOn: Boolean): Triple<List<String>, List<String>, List<String>> {
        UserInfoUtils.savePrivacyAgreed(true)
        server.setAiOn(aiOn)
        // Seeded with the opposite of aiOn so the ready check on the next line cannot pass until
        // the launch has set the flag to match the server; otherwise a leftover value could
        // satisfy it before launch did anything.
        Constant.isAi = !aiOn
        val app = launchApp(ready = { Constant.isAi == aiOn })
        val main = app.get()
        assertEquals(listOf("首页", "文件", "我的"), tabs(main))
        // Read while the home tab is still showing, before the other two tabs are visited.
        val tiles = homeTiles(main)
        showTab(main, R.id.imagine, "file")
        showTab(main, R.id.me, "me")
        app.pause().stop().destroy()
        return tiles
    }

    @Test
    fun aiOnShowsTheAiTiles() {
        // Destructured in the order the three label lists come back from start.
        val (grid, lingXi, yuanSheng) = start(aiOn = true)
        assertEquals(listOf("数字人合成", "文生图", "实时翻译", "法律助理"), grid)
        assertEquals(6, lingXi.size)
        assertEquals(listOf("文本转音频", "音频克隆", "数字人克隆", "文生图", "文生视频", "图生视频"), yuanSheng)
    }

    @Test
    fun aiOffLeavesThemOut() {
        val (grid, lingXi, yuanSheng) = start(aiOn = false)
        assertEquals(emptyList<String>(), grid)
        assertEquals(listOf("音频视频转文字", "图片转文档", "实时翻译", "手写转打印pdf"), lingXi)
        assertEquals(listOf("文本转音频"), yuanSheng)
    }

    @Test
    fun restoredStateShowsTheSavedTab() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        showTab(app.get(), R.id.me, "me")
        // recreate destroys and rebuilds MainActivity from its saved state, so the visible "me"
        // fragment and selected item must come from that state, not from a new click.
        app.recreate()
        val main = app.get()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("me")?.isVisible == true })
        assertEquals(R.id.me, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        app.pause().stop().destroy()
    }
}
