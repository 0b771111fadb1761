/*
 * Follows the home 全部 entry into HomeAllActivity and checks its two tool lists and one tap. It
 * then opens screens and fragments directly and checks what they show from the StubServer. Each
 * activity built by open is recorded in opened and destroyed newest first after the test, before
 * the server stops. Fragments are attached by add over android.R.id.content of a host activity.
 * Every check waits through idleUntil, which runs the main looper until its condition holds or
 * time runs out.
 */
package com.rentenex.vvdig

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.google.android.material.tabs.TabLayout
import com.rentenex.vvdig.ui.activity.*
import com.rentenex.vvdig.ui.activity.image_word.ImageIdentifyActivity
import com.rentenex.vvdig.ui.activity.image_word.ImageToWordActivity
import com.rentenex.vvdig.ui.activity.translation.TranslationTextResultActivity
import com.rentenex.vvdig.ui.fragment.*
import com.rentenex.vvdig.ui.fragment.audio_text.PodcastFragment
import com.rentenex.vvdig.utils.Constant
import com.rentenex.vvdig.utils.UserInfoUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** 全部工具（首页“全部”），以及应用里没有入口、由 intent 打开的页面和片段。 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Controllers in start order; the teardown reverses it so later screens are destroyed before
     * the ones below them.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * setup runs the activity through resume; the short idle lets the screen's first requests land
     * before the caller inspects it.
     */
    private fun <T : Activity> open(c: Class<T>, intent: Intent = Intent(app, c)): T =
        Robolectric.buildActivity(c, intent).setup().also { opened += it; idleUntil(300) }.get()

    private fun rv(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    @Test
    fun allToolsOpensFromHomeAndStartsATool() {
        // Privacy is already agreed, so the splash shows no consent dialog.
        UserInfoUtils.savePrivacyAgreed(true)
        server.login()
        server.setAiOn(false)
        // The server's AI switch is off while Constant.isAi starts true, so launchApp waits until
        // the app's open check has set it to false.
        Constant.isAi = true
        val main = launchApp(ready = { !Constant.isAi }).also { opened += it }.get()
        // Under Robolectric the tap only records an intent; open builds HomeAllActivity from that
        // intent.
        main.supportFragmentManager.findFragmentByTag("home")!!.requireView().findViewById<View>(R.id.tv_all).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HomeAllActivity::class.java.name, intent.component!!.className)
        val all = open(HomeAllActivity::class.java, intent)
        // Titles are read from the list's TextViews with line breaks removed.
        assertEquals(listOf("音视频转文字", "图片转文档", "文稿起草", "ppt制作", "手写转pdf", "法律助理"),
            texts(rv(all, R.id.rc_lingxi)).map { it.replace("\n", "") })
        assertEquals(listOf("文本转音频", "音频克隆", "数字人克隆", "文生视频", "图生视频", "数字人视频合成"),
            texts(rv(all, R.id.rc_yuansheng)))
        // Position 1 is 图片转文档, which must start ImageToWordActivity.
        rv(all, R.id.rc_lingxi).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ImageToWordActivity::class.java.name, shadowOf(all).nextStartedActivity.component!!.className)
    }

    @Test
    fun screensNothingOpensShowWhatTheyLoad() {
        // The token is kept for the task requests further down.
        val token = server.login()
        open(SearchActivity::class.java).run {
            assertEquals((0..9).map { "流式布局$it" }, texts(findViewById(R.id.flow_lt)))
            assertEquals(10, rv(this, R.id.hot_recy).adapter!!.itemCount)
        }
        open(DoingsActivity::class.java).run {
            assertEquals(listOf(10, 10), listOf(R.id.work_recy, R.id.expire_recy).map { rv(this, it).adapter!!.itemCount })
        }
        open(DoingDetailActivity::class.java).run {
            assertEquals(50, rv(this, R.id.data_recy).adapter!!.itemCount)
            // The status bar background is set later, so the check polls for up to the default
            // 5000 ms.
            assertTrue(idleUntil { findViewById<View>(R.id.status_bar).background is GradientDrawable })
        }
        open(WorkDetailsActivity::class.java).run {
            assertEquals("创作作品", findViewById<android.widget.TextView>(R.id.czzp_tv).text)
            assertEquals(10, rv(this, R.id.comment_rv).adapter!!.itemCount)
            // 双击作品区：关注图标绕 Y 轴转三圈
            findViewById<View>(R.id.show_lt).run { performClick(); performClick() }
            // Three turns are 3 × 360 = 1080 degrees; the animation needs the 3000 ms wait.
            assertTrue(idleUntil(3000) { findViewById<View>(R.id.follow_iv).rotationY == 1080f })
        }
        open(MemberActivity::class.java).run {
            val tabs = findViewById<CommonTabLayout>(R.id.commonTabLayout)
            assertEquals(listOf("月卡", "季卡", "半年卡", "年卡"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
            // Moving the pager to page 3 must move the tab strip to 年卡.
            findViewById<ViewPager2>(R.id.view_pager).currentItem = 3
            assertTrue(idleUntil { tabs.currentTab == 3 })
        }
        // Only checks that SetActivity starts without throwing; ImageIdentifyActivity below gets
        // the same check.
        open(SetActivity::class.java)
        open(UserInfoActivity::class.java).run {
            assertEquals(listOf("返回", "个人信息"), texts(findViewById(R.id.title_bar)))
            // Child 0 of the title bar is the 返回 control; tapping it must finish the screen.
            findViewById<android.view.ViewGroup>(R.id.title_bar).getChildAt(0).performClick()
            assertTrue(isFinishing)
        }
        open(ImageIdentifyActivity::class.java)
        open(TranslationTextResultActivity::class.java).run {
            findViewById<View>(R.id.right_lt).performClick()
            // The right button opens a dialog, found by its 发音设置 text anywhere in the window.
            assertTrue(idleUntil { "发音设置" in texts(window.decorView) })
        }

        // 片段：Me/Message 与首页标签一样用 newInstance(activity)；作品图片/视频页放在作品页里
        val main = open(MainActivity::class.java)
        // MeFragment is placed over MainActivity's content, and its two tabs and two pager pages
        // are checked.
        add(main, MeFragment.newInstance(main)).run {
            val tabs = findViewById<TabLayout>(R.id.tab_lt)
            assertEquals(listOf("发布", "赞过"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            assertEquals(2, findViewById<ViewPager2>(R.id.view_page).adapter!!.itemCount)
        }
        add(main, MessageFragment.newInstance(main)).run {
            assertEquals(listOf(8, 20), listOf(R.id.doings_recy, R.id.data_recy).map { findViewById<RecyclerView>(it).adapter!!.itemCount })
        }
        // One type-4 and one type-3 task are posted. After sleeping StubServer.TASK_MS,
        // ImageFragment and VideoFragment must each list exactly one work.
        task(token, 4, "海边的日落"); task(token, 3, "城市夜景")
        Thread.sleep(StubServer.TASK_MS)
        val works = open(WorksActivity::class.java)
        for (f in listOf(ImageFragment.newInstance(), VideoFragment.newInstance())) {
            val list = add(works, f).findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(f.javaClass.simpleName, idleUntil { list.adapter!!.itemCount == 1 })
        }
        // PodcastFragment only has to show a 播客 text somewhere in its view tree.
        assertEquals(listOf("播客"), texts(add(works, PodcastFragment())).filter { it == "播客" })
    }

    private fun add(host: AppCompatActivity, f: Fragment): View {
        // commitNow attaches the fragment at once, so requireView has a view; the idle lets its
        // loads land.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idleUntil(300)
        return f.requireView()
    }

    /** A picture (type 4) or video (type 3) task, made as the app's 文生图/文生视频 screen sends it. */
    private fun task(token: String, type: Int, prompt: String) = OkHttpClient().newCall(Request.Builder()
        .url(server.baseUrl() + "example/digital/sendtask").header("token", token)
        .post("""{"type":$type,"promp":"$prompt"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
}
