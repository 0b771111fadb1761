/*
 * Drives the app's text-to-speech, voice clone, model clone and digital-human video screens under
 * Robolectric, then checks both the screens and what the server from startServer() recorded.
 * Before each test, setUp logs the fixed phone number in and grants the media permissions, and
 * stop shuts the server down afterwards. Each test builds its first activity, clicks through it,
 * and moves to the next screen with next(), which rebuilds the activity that the previous one
 * started. pickFile, nameIt and filter work the file pickers and dialogs. row forces a
 * RecyclerView layout so its rows exist, and roots, list and findText search every open window,
 * including dialogs and menus outside the activity.
 */
package com.rentenex.vvdig

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rentenex.vvdig.adapter.TextAudioSelectAdapter
import com.rentenex.vvdig.ui.activity.DigitalHumanVideoActivity
import com.rentenex.vvdig.ui.activity.GenerateVideoActivity
import com.rentenex.vvdig.ui.activity.yuansheng.AudioCloneActivity
import com.rentenex.vvdig.ui.activity.yuansheng.GeneralateAudioListActivity
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioActivity
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioConfigActivity
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioListActivity
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioSelectActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 文本转音频、声音克隆、数字人克隆与数字人视频。 */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop
     * shuts down afterwards.
     */
    private val server = startServer()
    /**
     * The same number is used to log in and to read back the records the server stored for this
     * user.
     */
    private val phone = "13800000041"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Logging in comes before any activity is built, so the screens start with a session.
        server.login(phone)
        // Granting these permissions beforehand means the app's permission checks find them
        // already held instead of prompting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun textIsSpokenInAChosenVoiceListedAndDownloaded() {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked at once.
        val start = Robolectric.buildActivity(TextToAudioActivity::class.java).setup().get()
        start.findViewById<EditText>(R.id.content_tv).setText("你好，欢迎使用")
        start.findViewById<View>(R.id.confirm_bt).performClick()
        val select = next(start, TextToAudioSelectActivity::class.java)
        val voices = select.findViewById<RecyclerView>(R.id.data_recy)
        // The voice list fills asynchronously, so the test waits for at least one row before using
        // row 0.
        assertTrue(idleUntil { voices.adapter!!.itemCount > 0 })
        row(voices, 0).performClick()
        select.findViewById<View>(R.id.confirm_bt).performClick()
        val config = next(select, TextToAudioConfigActivity::class.java)
        val content = config.findViewById<EditText>(R.id.content_tv)
        assertEquals("你好，欢迎使用", content.text.toString())
        // Confirming with empty text must only show the toast, and the text is restored before the
        // real confirm.
        content.setText("")
        config.findViewById<View>(R.id.confirm_bt).performClick()
        idleUntil(100)
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast())
        content.setText("你好，欢迎使用")
        // 情绪从底部菜单选择（DialogX 0.0.49 的数组形式）
        config.findViewById<View>(R.id.emotion_lt).performClick()
        // The bottom menu is a separate window, so it is found by scanning every window root for a
        // ListView.
        assertTrue(idleUntil { roots().any { list(it) != null } })
        val menu = roots().firstNotNullOf { list(it) }
        // Position 6 is the seventh menu entry, which the next assertion expects to be 惊喜.
        menu.performItemClick(menu.getChildAt(6), 6, 6)
        idleUntil(100)
        assertEquals("惊喜", config.findViewById<TextView>(R.id.emotion_tv).text.toString())
        // With progress 3 and 8 the request is expected to carry speed "1.5" and emo_vector_weight
        // "0.8", as checked below.
        config.findViewById<SeekBar>(R.id.progressBar_1).progress = 3
        config.findViewById<SeekBar>(R.id.progressBar_2).progress = 8
        config.findViewById<View>(R.id.confirm_bt).performClick()
        val list = next(config, TextToAudioListActivity::class.java)
        // single() fails unless exactly one audio record exists for this phone, so one confirm
        // must create one record.
        val audio = server.records(phone, "audio").single()
        assertEquals(listOf("你好，欢迎使用", "惊喜"), listOf(audio["texts"], audio["emotion"]))
        assertEquals(listOf("1.5", "0.8"), server.lastRequest("digital/tta").let { listOf(it["speed"], it["emo_vector_weight"]) })
        val rows = list.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { rows.adapter!!.itemCount == 1 })
        row(rows, 0).findViewById<View>(R.id.iv_action2).performClick()
        val saved = File("${list.getExternalFilesDir(null)}/Downloads/${audio["filename"]}")
        // A WAV header is 44 bytes, so a length over 44 means audio data was written after the
        // header.
        assertTrue(idleUntil { saved.length() > 44 })
    }

    @Test
    fun voiceCloneChecksItsFieldsThenListsTheNewVoice() {
        // The "type" extra set to "audio" opens the voice clone form, and "video" in the next test
        // opens the model clone form.
        val clone = Robolectric.buildActivity(AudioCloneActivity::class.java,
            Intent(app, AudioCloneActivity::class.java).putExtra("type", "audio")).setup().get()
        clone.findViewById<View>(R.id.confirm_btn).performClick()
        idleUntil(100)
        assertEquals("请先上传音频文件", ShadowToast.getTextOfLatestToast())
        pickFile(clone, R.id.ll_up, "我的声音.wav")
        nameIt(clone, "我的声音")
        // With a file and a name but no filters chosen, the form must stop at the nationality
        // check.
        clone.findViewById<View>(R.id.confirm_btn).performClick()
        idleUntil(100)
        assertEquals("请选择国籍", ShadowToast.getTextOfLatestToast())
        filter(clone, "国内", "女性", "青年", "教师", "汉语")
        clone.findViewById<View>(R.id.confirm_btn).performClick()
        // The activity finishing is the sign that submission passed every check.
        assertTrue(idleUntil { clone.isFinishing })
        val voice = server.records(phone, "voice").single()
        // With these filter choices, every coded field of the stored voice is expected to be 1.
        assertEquals(listOf("我的声音", 1, 1, 1, 1, 1), listOf(voice["title"], voice["type"], voice["nationality"], voice["age"], voice["career"], voice["lang"]))
        val select = next(clone, TextToAudioSelectActivity::class.java)
        val voices = select.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { voices.adapter!!.itemCount > 0 })
        // The new voice is expected as the first row of the selector the clone screen opened.
        assertEquals("我的声音", row(voices, 0).findViewById<TextView>(R.id.title_tv).text.toString())
    }

    @Test
    fun modelCloneOpensTheDigitalHumansWithIt() {
        val clone = Robolectric.buildActivity(AudioCloneActivity::class.java,
            Intent(app, AudioCloneActivity::class.java).putExtra("type", "video")).setup().get()
        pickFile(clone, R.id.ll_up, "主播.mp4")
        nameIt(clone, "主播小王")
        filter(clone, "国外", "男性", "中年", "律师", "英语")
        clone.findViewById<View>(R.id.confirm_btn).performClick()
        assertTrue(idleUntil { clone.isFinishing })
        assertEquals("主播小王", server.records(phone, "model").single()["title"])
        val humans = next(clone, DigitalHumanVideoActivity::class.java)
        val grid = humans.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { grid.adapter!!.itemCount > 0 })
        // findText searches the whole item view, so the title may sit in any TextView of the row.
        assertTrue(findText(listOf(row(grid, 0)), "主播小王") != null)
    }

    @Test
    fun digitalHumanSpeaksTextInAVoiceOrAnUploadedAudio() {
        val humans = Robolectric.buildActivity(DigitalHumanVideoActivity::class.java).setup().get()
        humans.findViewById<View>(R.id.confirm_bt).performClick()
        val grid = humans.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { grid.adapter!!.itemCount > 0 })
        row(grid, 0).performClick()
        humans.findViewById<View>(R.id.confirm_bt).performClick()
        val gen = next(humans, GenerateVideoActivity::class.java)
        // (a) 文本 + 音色：音色页作为结果页返回所选音色，再到配置页生成
        gen.findViewById<EditText>(R.id.input_text).setText("大家好，我是数字人")
        gen.findViewById<View>(R.id.select_voices).performClick()
        // The selector is built from the very intent started for result, so it runs as the result
        // screen that returns a voice.
        val request = shadowOf(gen).nextStartedActivityForResult
        val select = Robolectric.buildActivity(TextToAudioSelectActivity::class.java, request.intent).setup().get()
        val voices = select.findViewById<RecyclerView>(R.id.data_recy)
        // Row 2 is used below, so at least three rows must be loaded.
        assertTrue(idleUntil { voices.adapter!!.itemCount > 2 })
        row(voices, 2).performClick()
        val chosen = row(voices, 2).findViewById<TextView>(R.id.title_tv).text.toString()
        select.findViewById<EditText>(R.id.search_ev).setText(chosen) // the list shrinks to the chosen voice
        select.findViewById<View>(R.id.search_tv).performClick()
        assertTrue(idleUntil { voices.adapter!!.itemCount == 1 })
        select.findViewById<View>(R.id.confirm_bt).performClick()
        // receiveResult hands the selector's result intent back to the generate screen as though
        // the selector had finished with RESULT_OK.
        shadowOf(gen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals(chosen, gen.findViewById<TextView>(R.id.voice_file_name).text.toString())
        gen.findViewById<View>(R.id.btn_generate_video).performClick()
        val config = next(gen, TextToAudioConfigActivity::class.java)
        assertEquals("大家好，我是数字人", config.findViewById<EditText>(R.id.content_tv).text.toString())
        config.findViewById<View>(R.id.confirm_bt).performClick()
        next(config, GeneralateAudioListActivity::class.java)
        // The id of the voice chosen in the adapter must reach the server as the voice_id of the
        // last digital/video request.
        assertEquals((voices.adapter as TextAudioSelectAdapter).getSelectData()!!.id.toString(), server.lastRequest("digital/video")["voice_id"])
        // (b) 上传音频：分片上传后生成
        gen.findViewById<View>(R.id.audio_synthesis_tab).performClick()
        pickFile(gen, R.id.select_audio_file_button, "配音.wav", content = true)
        gen.findViewById<View>(R.id.btn_generate_video).performClick()
        // Uploading the audio in chunks takes longer, so the wait is raised to 10000 ms.
        val list = next(gen, GeneralateAudioListActivity::class.java, 10000)
        val videos = server.records(phone, "video")
        // Two video records are expected: first the uploaded-audio task with type 2, then the text
        // task with type 1.
        assertEquals(listOf(2, 1), videos.map { it["task_type"] })
        assertTrue((videos[0]["audio"] as String).endsWith(".wav"))
        val rows = list.findViewById<RecyclerView>(R.id.data_recy)
        assertTrue(idleUntil { rows.adapter!!.itemCount == 2 })
        row(rows, 0).findViewById<View>(R.id.iv_action2).performClick()
        // The first row's download must land in the Downloads folder under the first record's
        // title.
        assertTrue(idleUntil { File("${list.getExternalFilesDir(null)}/Downloads/${videos[0]["title"]}").length() > 0 })
        row(rows, 0).performClick()
        val player = next(list, ImagineResultActivity::class.java)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.group_player).visibility)
    }

    /**
     * awaitStarted gives the intent that from used to start cls, waiting up to millis (5000 by
     * default), and that intent is used to build and set up the new activity.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>, millis: Long = 5000): T =
        Robolectric.buildActivity(cls, awaitStarted(from, cls, millis)).setup().get()

    /** 存储说明弹窗点“同意”后打开系统选择器，由测试交回选中的文件。 */
    private fun pickFile(activity: Activity, button: Int, name: String, content: Boolean = false) {
        // The 64,000 bytes cycle through the values 0 to 96, so the file is not empty. It is
        // created under the given name so that its extension (.wav, .mp4) reaches the app.
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(64_000) { (it % 97).toByte() }) }
        activity.findViewById<View>(button).performClick()
        // Clicking the button first shows the storage notice, and the picker opens only after 同意
        // is clicked.
        assertTrue(idleUntil { findText(roots(), "同意") != null })
        findText(roots(), "同意")!!.performClick()
        idleUntil(50)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(if (content) FileProvider.getUriForFile(app, "com.rentenex.vvdig.provider", file) else Uri.fromFile(file)))
        idleUntil(50)
    }

    private fun nameIt(activity: Activity, name: String) {
        activity.findViewById<View>(R.id.voice_name_item).performClick()
        idleUntil(50)
        // getLatestDialog returns the most recently shown dialog, which must be the name input
        // that the click just opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText(name)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }

    private fun filter(activity: Activity, vararg names: String) {
        activity.findViewById<View>(R.id.nationality_item).performClick()
        idleUntil(50)
        val root = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // Each name must match a visible TextView in the dialog, or the !! throws and the test
        // fails.
        names.forEach { findText(listOf(root), it)!!.performClick() }
        root.findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil(50)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // RecyclerView creates view holders only during layout, so it is measured 1080 wide and up
        // to 5000 high and then laid out before its rows are looked up. A position that is not
        // laid out gives null and fails the !!.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        // WindowManagerGlobal is not public API, so its list of every window's root view is read
        // by reflection. toList copies it so that windows opening later do not change the result.
        val g = Class.forName("android.view.WindowManagerGlobal")
        return (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /**
     * Searches depth-first and returns the first ListView found, or null if the tree has none.
     */
    private fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    private fun findText(roots: List<View>, text: String): View? {
        fun find(v: View): View? {
            // Only an exact text match on a shown view counts, so hidden views with the same text
            // are skipped.
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return roots.firstNotNullOfOrNull { find(it) }
    }
}
