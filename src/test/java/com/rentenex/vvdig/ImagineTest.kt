/*
 * Tests the ImagineActivity generation flow, where a prompt typed into a dialog becomes a task on
 * the stub server. The task shows as generating until the server finishes it. Each flow sleeps
 * StubServer.TASK_MS of real time, then advances the main Looper so the screen's timed refresh
 * picks up the finished task. Rows are read through row(), which forces a layout first. The type
 * extra is recorded on the task and decides whether the finished row shows an image grid or a
 * video block. With a zero score the submit is blocked and a recharge prompt appears.
 */
package com.rentenex.vvdig

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.assionhonty.lib.assninegridview.AssNineGridView
import com.rentenex.vvdig.ui.activity.ActivityReport
import com.rentenex.vvdig.ui.activity.ImagineActivity
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** 文生图、文生视频：提交任务、生成中到完成、查看结果与举报。 */
@RunWith(RobolectricTestRunner::class)
class ImagineTest {
    private val server = startServer()
    private val phone = "13800000045"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server.login(phone)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun promptBecomesAnImageThatOpensInTheResultScreen() {
        // The screen takes its type from the intent extra. The test uses 4, and the task records
        // the same value.
        val screen = Robolectric.buildActivity(ImagineActivity::class.java,
            Intent(app, ImagineActivity::class.java).putExtra("type", 4)).setup().get()
        screen.findViewById<View>(R.id.input_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil(100)
        // Confirming an empty input is refused with a toast. The same dialog is then used for the
        // real prompt.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_input).setText("海边的日落")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        // The new task shows at once as a single 生成中 row. Trailing dots are trimmed, so any number
        // of them matches.
        assertEquals("生成中", row(list, 0).findViewById<TextView>(R.id.statue_tv).text.toString().trimEnd('.'))
        val task = server.records(phone, "task").single()
        // The submitted task carries the type, the prompt, a 1440:2560 proportion and model_type
        // 2.
        assertEquals(listOf(4, "海边的日落", "1440:2560", 2), listOf(task["type"], task["promp"], task["proportion"], task["model_type"]))
        task["proportion"] = "800:600" // a proportion that no ratio entry holds
        // 生成完成后，定时刷新把任务换成图片
        Thread.sleep(StubServer.TASK_MS)
        // The real sleep lets the server finish the task. Three seconds of Looper time then fire
        // the refresh, after which the image view shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(idleUntil { row(list, 0).findViewById<View>(R.id.img).visibility == View.VISIBLE })
        row(list, 0).findViewById<View>(R.id.iv_edit).performClick() // 编辑：提示词回到输入框
        // Edit refills the same dialog instance's input with the prompt.
        assertEquals("海边的日落", dialog.findViewById<EditText>(R.id.et_input).text.toString())
        dialog.dismiss()
        val grid = row(list, 0).findViewById<AssNineGridView>(R.id.angv)
        // The nine-grid holds one cell for the single result, and tapping it starts the result
        // screen.
        assertEquals(1, grid.childCount)
        grid.getChildAt(0).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ImagineResultActivity::class.java.name, intent.component!!.className)
        // The images extra must equal the task's url list on the server.
        assertEquals(server.records(phone, "task").single()["url"], intent.getStringArrayListExtra("images"))
        val result = Robolectric.buildActivity(ImagineResultActivity::class.java, intent).setup().get()
        // The result screen shows its banner, and its more menu leads to the report screen.
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.home_banner).visibility)
        result.findViewById<View>(R.id.tv_move).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_report).performClick()
        assertEquals(ActivityReport::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun videoTaskOpensThePlayer() {
        val screen = Robolectric.buildActivity(ImagineActivity::class.java,
            Intent(app, ImagineActivity::class.java).putExtra("type", 3)).setup().get()
        screen.findViewById<View>(R.id.input_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("城市夜景延时")
        // With the 10 s option, the task records times 10 and proportion 9:16.
        dialog.findViewById<View>(R.id.rb_10s).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        val task = server.records(phone, "task").single()
        assertEquals(listOf(3, 10, "9:16"), listOf(task["type"], task["times"], task["proportion"]))
        Thread.sleep(StubServer.TASK_MS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(idleUntil { row(list, 0).findViewById<View>(R.id.constraint).visibility == View.VISIBLE })
        // The finished video row shows the constraint block with the label 10秒.
        assertEquals("10秒", row(list, 0).findViewById<TextView>(R.id.tv_time).text.toString())
        row(list, 0).findViewById<View>(R.id.constraint).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // The player screen gets type 3 and shows its player group.
        assertEquals(3, intent.getIntExtra("type", 0))
        val result = Robolectric.buildActivity(ImagineResultActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.group_player).visibility)
    }

    @Test
    fun withoutPointsNoTaskIsMadeAndRechargeIsOffered() {
        // The score is set to zero before the screen opens, so the first submit already hits the
        // check.
        server.setScore(phone, 0)
        val screen = Robolectric.buildActivity(ImagineActivity::class.java,
            Intent(app, ImagineActivity::class.java).putExtra("type", 4)).setup().get()
        screen.findViewById<View>(R.id.input_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("雪山")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // A new dialog replaces the input dialog with the recharge question. No task reaches the
        // server or the list.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() != dialog })
        assertEquals("您的灵感值不足，请问是否需要充值？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv1).text.toString())
        assertTrue(server.records(phone, "task").isEmpty())
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.data_recy).adapter!!.itemCount)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Measures the list at exactly 1080 px wide and at most 5000 high, then lays it out, so
        // holders exist without a layout pass. The !! fails only if the position has no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
