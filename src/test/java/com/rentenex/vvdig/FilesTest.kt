/*
 * Seeds the stub server through its own HTTP endpoints with the token from server.login, then
 * opens MainActivity's file tab or WorksActivity. Each page's list is found through its ViewPager2
 * fragment tag. Downloads do not run by themselves under the DownloadManager shadow, so
 * completeDownload fetches the bytes from the server, writes them to the request's destination and
 * marks the request successful before the app's toasts and files are checked. settle replaces
 * fixed waits: it advances the main looper and gives background threads real time until a
 * condition holds.
 */
package com.rentenex.vvdig

import android.app.DownloadManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rentenex.vvdig.adapter.DocAdapter1
import com.rentenex.vvdig.ui.activity.MainActivity
import com.rentenex.vvdig.ui.activity.WorksActivity
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import com.rentenex.vvdig.ui.fragment.DocFragment
import com.rentenex.vvdig.utils.DownloadManagerHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** The file tab and WorksActivity list, download and delete the user's documents, images, videos and audio. */
@RunWith(RobolectricTestRunner::class)
class FilesTest {
    private val server = startServer()
    private val phone = "13900000007"
    /**
     * Client for seeding and fetching directly from the stub server, apart from the app's own
     * networking.
     */
    private val http = OkHttpClient()

    @Before
    fun fresh() = resetProcessSingletons()

    @After
    fun stop() = server.stop()

    /** Makes a record the way the app does, through the server's own endpoint. */
    private fun post(token: String, path: String, vararg kv: Pair<String, Any>): JsonObject {
        // The pairs become one JSON object, e.g. {"type":"word","html":"…"}.
        val body = com.google.gson.Gson().toJson(kv.toMap()).toRequestBody("application/json".toMediaType())
        // Endpoints live under baseUrl + "example/", and the token header is what identifies the
        // user to the server.
        val req = Request.Builder().url(server.baseUrl() + "example/" + path).header("token", token).post(body).build()
        // use closes the response after its body has been parsed into a JSON object.
        return http.newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Advances the main looper 20 ms per round and sleeps 5 ms of real time so background threads
     * progress. It keeps going until done() holds or millis (15 s by default) pass, then checks
     * once more.
     */
    private fun settle(millis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    private fun fileTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the imagine item shows the file tab; its pager only exists once that
        // fragment's view is created.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.imagine
        assertTrue(settle { main.findViewById<View>(R.id.view_pager) != null })
        return main
    }

    /** The page fragment at [position] of the ViewPager2 adapter of [activity], with its list. */
    private fun page(activity: FragmentActivity, position: Int): RecyclerView {
        // WorksActivity's pager uses a different view id from the file tab's.
        activity.findViewById<ViewPager2>(if (activity is WorksActivity) R.id.viewPager else R.id.view_pager).currentItem = position
        // FragmentStateAdapter tags its fragments "f" plus the item id, which equals the position
        // for the default ids.
        assertTrue(settle { activity.supportFragmentManager.findFragmentByTag("f$position")?.view != null })
        val v = activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
        return v.findViewById(R.id.recyclerView)
    }

    /** Completes the only pending download as the system would: the file written, the status successful. */
    private fun completeDownload(context: android.content.Context): File {
        val dm = shadowOf(context.getSystemService(DownloadManager::class.java))
        // Takes the request with the highest id tracked by DownloadManagerHelper, that is, the
        // newest.
        val request = dm.getRequest(DownloadManagerHelper.getInstance().downloadTasks.keys.max())
        val url = request.let { shadowOf(it).uri.toString() }
        // Keeps only the part from "uploads/" on, so the bytes are fetched from the stub server
        // whatever host the app put in front.
        val bytes = http.newCall(Request.Builder().url(server.baseUrl() + url.substring(url.lastIndexOf("uploads/"))).build()).execute().use { it.body!!.bytes() }
        val file = File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        shadowOf(request).totalSize = bytes.size.toLong()
        shadowOf(request).bytesSoFar = bytes.size.toLong()
        // Size and status are set so the app's status query sees a finished download of the full
        // length.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        return file
    }

    @Test
    fun documentsListDownloadAndDelete() {
        val token = server.login(phone)
        post(token, "demo/manuscript_exprot", "type" to "word", "html" to "<p>会议纪要</p><p>第一项</p>")
        post(token, "demo/manuscript_exprot", "type" to "pdf", "html" to "<p>课堂笔记</p>")
        val main = fileTab()
        val list = page(main, 0)
        assertTrue(settle { list.findViewById<TextView>(R.id.tv_doc_title) != null })
        // The record posted last is listed first, so the top title is the PDF.
        assertEquals("课堂笔记.pdf", list.findViewById<TextView>(R.id.tv_doc_title).text.toString())

        list.findViewById<View>(R.id.btn_share).performClick()
        val file = completeDownload(main)
        assertTrue(settle { ShadowToast.getTextOfLatestToast()?.toString() == "文件已保存到 Download/${file.name}" })
        // The saved bytes must start with the PDF header, proving the real server file was
        // written.
        assertTrue(String(file.readBytes(), 0, 4) == "%PDF")

        list.findViewById<View>(R.id.btn_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // After confirming, one record remains on the server and the top row becomes the word
        // document, shown with a ".doc" name.
        assertTrue(settle { server.records(phone, "doc").size == 1 && list.findViewById<TextView>(R.id.tv_doc_title)?.text?.toString() == "会议纪要.doc" })
    }

    @Test
    fun failedDocumentPageIsLoadedOnTheNextLoadMore() {
        val token = server.login(phone)
        // Eleven records make the first page hold ten and leave one for load more.
        repeat(11) { post(token, "demo/manuscript_exprot", "type" to "word", "html" to "<p>纪要$it</p>") }
        val works = Robolectric.buildActivity(WorksActivity::class.java).setup().get()
        val docs = { (page(works, 0).adapter as DocAdapter1).data }
        assertTrue(settle { docs().size == 10 })
        val fragment = works.supportFragmentManager.fragments.filterIsInstance<DocFragment>().single()
        // Makes the server answer the next request with code 500, so the following load more fails
        // with the "请求失败" toast.
        server.nextCode(phone, 500)
        fragment.loadMoreData()
        assertTrue(settle { ShadowToast.getTextOfLatestToast()?.toString() == "请求失败" })
        fragment.loadMoreData()
        // The retry must fetch the same page again rather than skip it, bringing the list to 11.
        assertTrue(settle { docs().size == 11 })
    }

    @Test
    fun imagesAndVideosOpenAndDownloadFromWorks() {
        val token = server.login(phone)
        // Type 1 with a prompt and ratio makes an image task; type 2 with a duration makes a video
        // task.
        post(token, "digital/sendtask", "type" to 1, "promp" to "雪山日出", "proportion" to "1:1")
        post(token, "digital/sendtask", "type" to 2, "promp" to "海浪", "proportion" to "16:9", "times" to 5)
        Thread.sleep(StubServer.TASK_MS + 100) // the time the server takes to make them
        val works = Robolectric.buildActivity(WorksActivity::class.java).setup().get()

        val images = page(works, 1)
        assertTrue(settle { images.findViewById<ImageView>(R.id.iv_media_thumbnail) != null })
        images.findViewById<View>(R.id.iv_media_thumbnail).performClick()
        val open = shadowOf(works).nextStartedActivity
        assertEquals(ImagineResultActivity::class.java.name, open.component?.className)
        // The tapped image is passed as a single URL in the "images" list, served from the stub
        // server's uploads.
        val url = open.getStringArrayListExtra("images")!!.single()
        assertTrue(url, url.startsWith(server.baseUrl() + "uploads/"))
        val result = Robolectric.buildActivity(ImagineResultActivity::class.java, open).setup().get()
        assertEquals(View.VISIBLE, result.binding.homeBanner.visibility)

        // manage mode: download with nothing selected, then the selected image
        works.binding.titleBar.getRightView()!!.performClick()
        works.binding.btnDownload.performClick()
        // Downloading with nothing selected only shows the prompt toast.
        assertTrue(settle { ShadowToast.getTextOfLatestToast()?.toString() == "请先选择作品" })
        assertTrue(settle { images.findViewById<View>(R.id.cb_select)?.visibility == View.VISIBLE })
        images.findViewById<View>(R.id.cb_select).performClick()
        works.binding.btnDownload.performClick()
        val file = completeDownload(works.applicationContext)
        assertTrue(settle { ShadowToast.getTextOfLatestToast()?.toString() == "图片已保存到 Pictures/${file.name}" })
        // After the download finishes, the button label is back to "下载".
        assertEquals("下载", works.binding.tvDown.text.toString())

        val videos = page(works, 2)
        assertTrue(settle { videos.findViewById<TextView>(R.id.tv_title) != null })
    }

    @Test
    fun audioFilesListAndPlay() {
        val token = server.login(phone)
        // Uses the first voice the server lists to make an audio record with tta.
        val voice = post(token, "digital/voice", "page" to 1).getAsJsonObject("data").getAsJsonArray("data")[0].asJsonObject
        val audio = post(token, "digital/tta", "text" to "欢迎使用原声", "voiceid" to voice["id"].asInt).getAsJsonObject("data")
        // The player reports 2000 ms for this audio's URL, so playback can start under the shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio["url"].asString), ShadowMediaPlayer.MediaInfo(2000, 0))
        val main = fileTab()
        val list = page(main, 3)
        assertTrue(settle { list.findViewById<TextView>(R.id.tv_time_full) != null })
        // The row shows the record's create_time exactly as the server returned it.
        assertEquals(audio["create_time"].asString, list.findViewById<TextView>(R.id.tv_time_full).text.toString())

        // Reads which resource the play button's current drawable was created from, so play and
        // stop states can be told apart.
        val icon = { shadowOf(list.findViewById<ImageView>(R.id.iv_action1).drawable).createdFromResId }
        list.findViewById<View>(R.id.iv_action1).performClick()
        // While playing, the button shows tran_hron_voice_n.
        assertTrue(settle { icon() == R.mipmap.tran_hron_voice_n })
        list.findViewById<View>(R.id.iv_action2).performClick()
        // The download is saved under the app's external files Downloads folder with the server's
        // filename.
        val saved = File("${main.getExternalFilesDir(null)}/Downloads/${server.records(phone, "audio").single()["filename"]}")
        assertTrue(settle { saved.length() > 44 })
        // leaving the file tab stops playback
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.home
        // Always false, so this only idles for 300 ms after leaving the tab.
        settle(300) { false }
        tabs.selectedItemId = R.id.imagine
        assertTrue(settle { icon() == R.mipmap.tran_res_7 })
    }
}
