/*
 * Robolectric tests that drive the audio and video transcription screens against a StubServer.
 * They cover importing a local file, recording, receiving shared files, the record list and
 * transcript, template documents, the permission note and a failed upload. Each test logs in the
 * fixed phone account and grants the runtime permissions in setUp, then checks what reached the
 * server through server.records for that account and a record kind. The helpers at the end create
 * records through the app's own view model and fake a sharing app's file provider. They also find
 * views in every window, dialogs included, and force RecyclerView layout so that rows exist.
 */
package com.rentenex.vvdig

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.rentenex.vvdig.ui.activity.VideoToTextActivity
import com.rentenex.vvdig.ui.activity.audio_text.AudioImportActivity
import com.rentenex.vvdig.ui.activity.audio_text.RecordingActivity
import com.rentenex.vvdig.ui.activity.audio_text.TemplateChooseActivity
import com.rentenex.vvdig.ui.activity.audio_text.VerbatimActivity
import com.rentenex.vvdig.ui.activity.audio_text.WxAndQImportActivity
import com.rentenex.vvdig.ui.fragment.audio_text.LocalFileFragment
import com.rentenex.vvdig.ui.fragment.audio_text.TemplateFragment
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import com.rentenex.vvdig.factory.ViewModelFactory
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

/** 音视频转文字：导入、录音、微信/QQ 分享进来、记录与逐字稿、模板成文。 */
@RunWith(RobolectricTestRunner::class)
class AudioToTextTest {
    private val server = startServer()
    /**
     * The account every test logs in with and whose records it reads back.
     */
    private val phone = "13800000019"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server.login(phone)
        ShadowEnvironment.addExternalDir("sdcard")
        // Permissions are granted up front so no system prompt appears; the app's own permission
        // note still shows and is answered with agree().
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun localFileIsUploadedInChunksAndSubmitted() {
        // 2,500,000 bytes span three 1 MiB shards. The 251 period does not divide 1,048,576, so
        // the shards start at the values 0, 149 and 47, and a swapped or repeated shard would fail
        // the final comparison.
        val data = ByteArray(2_500_000) { (it % 251).toByte() }
        File(app.filesDir, "周会.mp3").writeBytes(data)
        val list = Robolectric.buildActivity(VideoToTextActivity::class.java).setup().get()
        // Robolectric only records the started intent, so the test builds the import activity from
        // it.
        list.findViewById<View>(R.id.rl_minute).performClick()
        val import = Robolectric.buildActivity(AudioImportActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        agree()
        val recycler = import.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 1 })
        row(recycler, 0).performClick()
        // Submitting before a language and a scene are chosen must only show a hint.
        click(dialogView(R.id.tv_go))
        assertEquals("请选择语言/场景", ShadowToast.getTextOfLatestToast())
        pick("中文"); pick("正式会议")
        click(dialogView(R.id.tv_go))
        assertTrue(idleUntil(10000) { import.isFinishing })
        assertEquals("请等待精转任务执行完成", ShadowToast.getTextOfLatestToast())
        val rec = server.records(phone, "a2t").single()
        assertEquals(listOf("周会.mp3", 2, 2, "zh"), listOf(rec["filename"], rec["type"], rec["file_type"], rec["language"]))
        // three 1 MiB shards joined back into the whole file
        assertTrue(data.contentEquals(URL(server.baseUrl() + rec["mp3_url"]).readBytes()))
    }

    @Test
    fun recordingIsSavedAndSubmitted() {
        // Each read sleeps 20 ms so audio arrives at a steady pace. Read as 16-bit little-endian
        // PCM, each sample has a zero low byte and a high byte of 40 or -40, a square wave that
        // flips every 16 samples.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, off: Int, len: Int, blocking: Boolean): Int {
                Thread.sleep(20)
                for (i in off until off + len) b[i] = if (i % 2 == 1) (if (i % 64 < 32) 40 else -40) else 0
                return len
            }
        })
        val list = Robolectric.buildActivity(VideoToTextActivity::class.java).setup().get()
        list.findViewById<View>(R.id.rl_recording).performClick()
        val rec = Robolectric.buildActivity(RecordingActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        click(rec.findViewById(R.id.tv_finish_recording))
        // Finishing with nothing recorded is refused with a hint.
        assertEquals("还未录音", ShadowToast.getTextOfLatestToast())
        rec.findViewById<View>(R.id.iv_pay).performClick()
        agree()
        assertTrue(idleUntil { rec.findViewById<View>(R.id.tv_loading).visibility == View.VISIBLE })
        // About 1.5 s of recording before stopping.
        idleUntil(1500)
        rec.findViewById<View>(R.id.tv_finish_recording).performClick()
        val refine = rec.findViewById<View>(R.id.tv_refine)
        assertEquals(View.VISIBLE, refine.visibility)
        refine.performClick()
        pick("英语"); pick("会议记录")
        click(dialogView(R.id.tv_go))
        assertTrue(idleUntil(10000) { rec.isFinishing })
        val r = server.records(phone, "a2t").single()
        // The recording is stored under a .wav name.
        assertTrue((r["filename"] as String).endsWith(".wav"))
        assertEquals(listOf(2, 2, "en"), listOf(r["type"], r["file_type"], r["language"]))
        // An mp3_len of at least 1 shows that a nonzero length was stored.
        assertTrue((r["mp3_len"] as Int) >= 1)
    }

    @Test
    fun filesSharedFromWeChatOrQq() {
        // an image goes on to the open WeChat/QQ page, which hands it to the crop screen
        val list = Robolectric.buildActivity(VideoToTextActivity::class.java).setup().get()
        list.findViewById<View>(R.id.rl_note).performClick()
        val import = Robolectric.buildActivity(AudioImportActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        agree()
        import.findViewById<ViewPager2>(R.id.view_page).currentItem = 1
        // Gives the page switch time to settle before the share arrives.
        idleUntil(300)
        val image = Robolectric.buildActivity(WxAndQImportActivity::class.java, share("截图.png", "image/png", 300)).setup().get()
        // For an image the share screen finishes at once; the crop screen is started from the
        // import screen, and the image is copied into the cache.
        assertTrue(image.isFinishing)
        val crop = shadowOf(import).nextStartedActivity
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.component!!.className)
        assertTrue(File(app.cacheDir, "截图.png").exists())
        // QQ is not installed, WeChat is (unresolvable launches fail as on a device)
        shadowOf(app).checkActivities(true)
        import.findViewById<View>(R.id.tv_open_qq).performClick()
        assertEquals("请检查QQ是否已安装", ShadowToast.getTextOfLatestToast())
        val wx = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // Registers a launcher activity for the chat app, so its launch resolves while
        // checkActivities is on.
        shadowOf(app.packageManager).addActivityIfNotPresent(wx)
        shadowOf(app.packageManager).addIntentFilterForActivity(wx, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        import.findViewById<View>(R.id.tv_open_wx).performClick()
        assertEquals(wx, shadowOf(app).nextStartedActivity.component)
        // audio goes the import way: type, options, upload, task
        val audio = Robolectric.buildActivity(WxAndQImportActivity::class.java, share("会议录音.m4a", "audio/mp4", 40_000)).setup().get()
        // This button picks the task type; with a language, a scene and a word count chosen, the
        // record is stored as type 4 with word_count 2000.
        audio.findViewById<View>(R.id.tv_newsletter).performClick()
        pick("英语"); pick("政务类"); pick("2000字")
        click(dialogView(R.id.tv_go))
        assertTrue(idleUntil(10000) { audio.isFinishing })
        val r = server.records(phone, "a2t").single()
        assertEquals(listOf("会议录音.m4a", 4, 2, "en", 2000), listOf(r["filename"], r["type"], r["file_type"], r["language"], r["word_count"]))
    }

    @Test
    fun recordsListWithTabsPagingAndTranscript() {
        // Eleven records: the first of type 2, the other ten of type 3.
        repeat(11) { submit("课$it.wav", if (it == 0) 2 else 3) }
        val controller = Robolectric.buildActivity(VideoToTextActivity::class.java).setup()
        val list = controller.get()
        val recycler = list.findViewById<RecyclerView>(R.id.recommend_recy)
        // The first page shows at least ten entries; loadMoreData fetches the rest.
        assertTrue(idleUntil { recycler.adapter!!.itemCount >= 10 })
        assertTrue(texts(recycler).contains("待精转文稿"))
        list.loadMoreData()
        // countRows counts only view type 0, so 11 means the second page was appended.
        assertTrue(idleUntil { countRows(recycler) == 11 })
        // The test waits out the server's transcription time, then pauses and resumes the screen;
        // the list must then show the finished state.
        Thread.sleep(StubServer.TRANSCRIBE_MS)
        controller.pause().resume()
        assertTrue(idleUntil { !texts(recycler).contains("待精转文稿") && texts(recycler).contains("已精转文稿") })
        tab(list, 1)
        // Tab 1 lists only the single type-2 record.
        assertTrue(idleUntil { countRows(recycler) == 1 })
        val item = server.records(phone, "a2t").first { it["type"] == 2 }
        val url = "https://www.media-host.example/" + item["mp3_url"]
        // The media URL is given a 65,000 ms duration, which shows below as 00:01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(65_000, 0))
        row(recycler, 0).findViewById<View>(R.id.tv_export).performClick()
        val verbatimController = Robolectric.buildActivity(VerbatimActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val verbatim = verbatimController.get()
        assertTrue(idleUntil { verbatim.findViewById<TextView>(R.id.tv_text)?.text.toString() == item["text"] })
        assertEquals("课0.wav", verbatim.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("会议记录", verbatim.findViewById<TextView>(R.id.right_tv).text.toString())
        assertTrue(idleUntil { verbatim.findViewById<TextView>(R.id.tv_time_video).text.toString() == "00:01:05" })
        verbatim.findViewById<View>(R.id.iv_pay).performClick()
        // After 3.5 s of playback the clock reads 00:00:03, counting whole seconds only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:00:03", verbatim.findViewById<TextView>(R.id.tv_time_video).text.toString())

        // 旋转屏幕：系统重建的模板页保留它的类型
        val again = verbatimController.recreate().get()
        assertTrue(again.supportFragmentManager.fragments.any { it is TemplateFragment && it.type == android.R.attr.type })
    }

    @Test
    fun templatedDocumentIsSavedAndExported() {
        // One type-2 record, which the test waits on until the server has transcribed it.
        submit("研讨会.wav", 2)
        Thread.sleep(StubServer.TRANSCRIBE_MS)
        val list = Robolectric.buildActivity(VideoToTextActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recommend_recy)
        assertTrue(idleUntil { texts(recycler).contains("已精转文稿") })
        row(recycler, 0).findViewById<View>(R.id.tv_export).performClick()
        val verbatim = Robolectric.buildActivity(VerbatimActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil(600)
        // tv_finish is pressed twice with a pause between; only after the second press does the
        // test expect the template chooser to have been started for a result.
        verbatim.findViewById<View>(R.id.tv_finish).performClick()
        idleUntil(300)
        verbatim.findViewById<View>(R.id.tv_finish).performClick()
        // The chooser is built from the intent the verbatim screen started for a result, and its
        // result is fed back with receiveResult.
        val request = shadowOf(verbatim).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(TemplateChooseActivity::class.java, request).setup().get()
        val grid = chooser.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { grid.adapter!!.itemCount > 0 })
        row(grid, 0).performClick()
        chooser.findViewById<View>(R.id.tv_select).performClick()
        val result = shadowOf(chooser).resultIntent
        // The first template in the grid has template_type 2.
        assertEquals(2, result.getIntExtra("template_type", -1))
        shadowOf(verbatim).receiveResult(request, Activity.RESULT_OK, result)
        val name = result.getStringExtra("template_name")
        assertTrue(idleUntil { verbatim.findViewById<TextView>(R.id.tv_name).text.toString() == "模板：$name" })
        assertEquals("会议记录", verbatim.findViewById<TextView>(R.id.right_tv).text.toString())
        verbatim.findViewById<View>(R.id.tv_export).performClick()
        // Exporting first saves the templated HTML to the server record.
        assertTrue(idleUntil { server.records(phone, "a2t").single()["html"].toString().contains("会议要点") })
        click(dialogView(R.id.ll_export_word))
        assertTrue(idleUntil { server.records(phone, "doc").isNotEmpty() })
        val doc = server.records(phone, "doc").single()
        // The doc is named after the record's file name plus .doc.
        assertEquals("研讨会.wav.doc", doc["filename"])
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertTrue(idleUntil { dm.requestCount == 1 })
        // The download id is not known, so ids 0 to 3 are scanned for the first enqueued request.
        val req = (0L..3L).firstNotNullOf { dm.getRequest(it) }
        assertEquals(doc["file_url"], shadowOf(req).uri.toString())
    }

    @Test
    fun refusedStorageNoteLeavesTabsAndSearchUsable() {
        // Two files in the app's own storage, which may be listed only after the note is agreed
        // to.
        listOf("访谈.mp3", "周会.mp3").forEach { File(app.filesDir, it).writeBytes(ByteArray(1000)) }
        val controller = Robolectric.buildActivity(AudioImportActivity::class.java, Intent(app, AudioImportActivity::class.java).putExtra("type", "Minute")).setup()
        val import = controller.get()
        val recycler = import.findViewById<RecyclerView>(R.id.recycler)
        val search = import.findViewById<android.widget.EditText>(R.id.et_search)
        assertTrue(idleUntil { findText(roots(), "不同意") != null })
        // After a refusal, switching tabs and searching still work but list nothing.
        click(findText(roots(), "不同意")!!)
        click(import.findViewById(R.id.rb_2)); click(import.findViewById(R.id.rb_3))
        search.setText("访谈")
        assertEquals(0, recycler.adapter!!.itemCount)
        // agreeing on the next visit lists the app's own files; the audio tab's search finds them
        controller.pause().resume()
        agree()
        // rb_2 is the tab where both .mp3 files appear; the search then narrows the list to the
        // one matching name.
        click(import.findViewById(R.id.rb_2))
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 2 })
        search.setText("访谈")
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 1 } && texts(recycler).contains("访谈.mp3"))
        // 旋转屏幕：系统重建的本地文件页保留它的类型
        val again = controller.recreate().get()
        assertTrue(again.supportFragmentManager.fragments.any { it is LocalFileFragment && it.type == "Minute" })
    }

    @Test
    fun refusedUploadLeavesTheScreenOpenAndNoRecord() {
        val screen = Robolectric.buildActivity(WxAndQImportActivity::class.java, share("语音.mp3", "audio/mpeg", 20_000)).setup().get()
        // Tokens expire before the submit, so the upload is rejected for an expired login.
        server.expireTokens(phone)
        screen.findViewById<View>(R.id.tv_meeting).performClick()
        pick("中文"); pick("日常对话")
        click(dialogView(R.id.tv_go))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("文件上传失败") == true })
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录已过期"))
        // After the failure the screen stays open and no record exists.
        assertFalse(screen.isFinishing)
        assertTrue(server.records(phone, "a2t").isEmpty())
    }

    // ------------------------------------------------------------ helpers

    /** Transcription task sent through the app's own view model, as the import screens do. */
    private fun submit(name: String, type: Int) {
        // 64,000 bytes in a repeating 0 to 6 pattern are uploaded in chunks and then turned into a
        // task, whose result must not be empty.
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(64_000) { (it % 7).toByte() }) }
        val vm = ViewModelFactory.getInstance(app).create(VideoToTextViewModel::class.java)
        runBlocking {
            val path = vm.uploadFileWithChunks(file)
            assertTrue(vm.upPathToText(2, path, "zh", type).isNotEmpty())
        }
    }

    /** A file that WeChat hands over with "open with": a content URI of its file provider. */
    private fun share(name: String, type: String, size: Int): Intent {
        // The authority is the sharing app's file provider, and the last path segment is the file
        // name.
        val uri = Uri.parse("content://com.tencent.mm.external.fileprovider/$name")
        // Size and MIME type are stored per name: share("截图.png", "image/png", 300) makes getType
        // return image/png and query report a size of 300.
        SharedFiles.files[name] = size to type
        // Registers SharedFiles under that authority, so type and name/size queries reach it.
        Robolectric.setupContentProvider(SharedFiles::class.java, uri.authority)
        // The content itself comes from a stream supplier of exactly size bytes, registered apart
        // from the provider.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArray(size) { (it % 13).toByte() }.inputStream() }
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /** Agrees in the permission note (DialogX) that the screens show before asking. */
    private fun agree() {
        // The match is on exact text, so the refuse button labelled 不同意 is never picked.
        assertTrue(idleUntil { findText(roots(), "同意") != null })
        click(findText(roots(), "同意")!!)
    }

    private fun pick(text: String) {
        assertTrue(idleUntil { findText(listOf(dialogRoot()), text) != null })
        // Searches only the latest dialog and clicks the label's parent rather than the label
        // itself.
        click(findText(listOf(dialogRoot()), text)!!.parent as View)
    }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun dialogView(id: Int): View = dialogRoot().findViewById(id)

    private fun click(v: View) {
        v.performClick()
        idleUntil(50)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Measuring and laying out at 1080 wide and up to 5000 tall makes the RecyclerView bind
        // rows. Without a layout there is no holder, and the !! throws; the same happens for a
        // position outside the bound rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Counts only adapter items of view type 0, leaving out every other kind.
     */
    private fun countRows(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).count { rv.adapter!!.getItemViewType(it) == 0 }

    private fun texts(rv: RecyclerView): List<String> {
        // Lays the list out first so its rows exist; an empty adapter makes this throw.
        row(rv, 0)
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(rv)
        return out
    }

    private fun tab(activity: Activity, index: Int) {
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab)
        tabs.selectTab(tabs.getTabAt(index))
    }

    /** Every window's root view (activities, dialogs, DialogX notes). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val g = Class.forName("android.view.WindowManagerGlobal")
        // Reads the framework's private list of window root views by reflection and copies it, so
        // windows that open or close later do not change the returned list.
        return (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    private fun findText(roots: List<View>, text: String): View? {
        fun find(v: View): View? {
            // Searched depth first, matching exact text on shown views only; the first root with a
            // match wins.
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return roots.firstNotNullOfOrNull { find(it) }
    }

    /** The sharing app's file provider (type, name and size of each file; the content is registered with the resolver). */
    class SharedFiles : ContentProvider() {
        /**
         * Lives in the companion, so it is shared by every share() call and outlives a single
         * test.
         */
        companion object { val files = HashMap<String, Pair<Int, String>>() }
        override fun onCreate() = true
        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.second
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, files[uri.lastPathSegment]!!.first)) }
        /**
         * Insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
