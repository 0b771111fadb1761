/*
 * Drives the image-to-document screens end to end under Robolectric, against a stub server that
 * each test logs a phone into and stops afterwards. Pictures are real PNGs written to the cache
 * directory and handed back through the result PictureSelector expects. Each following screen is
 * then built from the intent its predecessor started. Assertions read the rendered WebView HTML
 * and what the server recorded, such as ocr and doc records and last request bodies, plus
 * clipboard and DownloadManager side effects. Order matters: a screen must already have started
 * the next activity before next, chooseTemplate or awaitStarted reads that intent.
 */
package com.rentenex.vvdig

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.rentenex.vvdig.adapter.HomeListAdapter
import com.rentenex.vvdig.adapter.viewholder.ImageParseViewHolder
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.Item0
import com.rentenex.vvdig.model.OcrImgBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.ui.activity.CameraActivity
import com.rentenex.vvdig.ui.activity.DocumentEditActivity
import com.rentenex.vvdig.ui.activity.HandwritingToPdfActivity
import com.rentenex.vvdig.ui.activity.PdfHistoryActivity
import com.rentenex.vvdig.ui.activity.audio_text.TemplateChooseActivity
import com.rentenex.vvdig.ui.activity.image_word.CropActivity
import com.rentenex.vvdig.ui.activity.image_word.ImageParseActivity
import com.rentenex.vvdig.ui.activity.image_word.ImageToWordActivity
import com.rentenex.vvdig.ui.activity.image_word.ImageToolActivity
import com.rentenex.vvdig.utils.UserInfoUtils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 图片转文档：相册导入、上传、服务器识别、去手写、识别记录、手写转打印PDF。 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ImageToDocTest {
    private val server = startServer()
    private val phone = "13800000024"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        ViewModelFactory.destroyInstance()
        server.login(phone)
        // Granted up front so the album path reaches PictureSelectorActivity, which album asserts
        // is the activity that was started.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun stop() = server.stop()

    /** A real PNG the run supplies, as the album would hand it over. */
    private fun png(name: String, w: Int = 400, h: Int = 300): String =
        File(app.cacheDir, name).also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }.absolutePath

    /** Taps [button] (PictureSelector ignores taps closer than 800 ms), then answers the album it opened with [paths]. */
    private fun album(from: Activity, button: View, vararg paths: String, cut: Boolean = false) {
        Thread.sleep(800)
        button.performClick()
        // Gives the click's work up to one second of idling before the started intent is read.
        idleUntil(1000)
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, started.intent.component?.className)
        // Path and realPath both point at the file. With cut true the same file is also reported
        // as the crop result and isCut is set; otherwise cutPath stays null.
        val media = paths.map { LocalMedia().apply { path = it; realPath = it; isCut = cut; cutPath = if (cut) it else null } }
        // Delivers the media list as an OK result for the exact intent the selector was started
        // with, so the activity's result handler treats it as the picker's answer.
        shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
    }

    /** Waits for [from] to open [T], then creates and shows it with that intent. */
    private inline fun <reified T : Activity> next(from: Activity, millis: Long = 8000): T {
        var intent: Intent? = null
        idleUntil(millis) {
            // Each poll drains the started-activity queue until an intent names T. Intents for
            // other classes are consumed along the way and cannot be read later.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
                ?.also { intent = it } != null
        }
        // setup() runs create, start and resume, so the returned activity is shown. The error is
        // reached only if the wait ran out without a match.
        return Robolectric.buildActivity(T::class.java, intent ?: error("${T::class.java.simpleName} not opened")).setup().get()
    }

    /** The app from its launcher; Home's 灵犀 tile [title] is tapped and the screen it opens is shown. */
    private inline fun <reified T : Activity> fromHome(title: String): T {
        // Consent is stored before launch so the start-up path already sees it given.
        UserInfoUtils.savePrivacyAgreed(true)
        val start = launchApp()
        val main = start.get()
        // The home fragment is found by its tag "home", and the tiles are its rc_lingxi list.
        val rv = main.supportFragmentManager.findFragmentByTag("home")!!.requireView().findViewById<RecyclerView>(R.id.rc_lingxi)
        // Tile titles may hold line breaks, so these are removed before comparing. A title that is
        // not listed gives index -1, and holder then fails on the missing view holder.
        holder(rv, (rv.adapter as HomeListAdapter).list.indexOfFirst { it.title.replace("\n", "") == title }).itemView.performClick()
        return next<T>(main).also { start.pause().stop().destroy() } // HomeFragment is shared until its activity goes
    }

    private fun holder(rv: RecyclerView, position: Int = 0): RecyclerView.ViewHolder {
        // Waits up to two seconds for the row to be laid out. The !! below throws if it never
        // appeared.
        idleUntil(2000) { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /** From [parse]'s third tab, picks the first template in the chooser and hands back the result the chooser sets. */
    private fun chooseTemplate(parse: ImageParseActivity) {
        // The template picker is reached from the third radio tab. The chooser is started for a
        // result, and its request intent is reused when the result is delivered.
        parse.binding.rb3.performClick()
        parse.binding.tvSelect.performClick()
        val request = shadowOf(parse).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(TemplateChooseActivity::class.java, request).setup().get()
        // Selects the chooser's first row before its own select button sets the result.
        holder(chooser.findViewById(R.id.recycler)).itemView.performClick()
        chooser.findViewById<View>(R.id.tv_select).performClick()
        // Returns the chooser's result intent to parse as an OK answer to the original request.
        shadowOf(parse).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
    }

    /**
     * Treats the pager's first child as the RecyclerView of pages and returns the holder of page
     * 0.
     */
    private fun page(parse: ImageParseActivity) = holder(parse.binding.viewPage.getChildAt(0) as RecyclerView) as ImageParseViewHolder

    private fun downloads(): List<String> {
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Request ids are walked from 0 to requestCount inclusive. Ids without a request give null
        // and drop out, which leaves the URIs of the queued downloads.
        return (0..dm.requestCount.toLong()).mapNotNull { dm.getRequest(it)?.let { r -> shadowOf(r).uri.toString() } }
    }

    /**
     * Lists the server's doc records for the logged-in phone, narrowed by a filename suffix such
     * as ".pdf".
     */
    private fun docs(ext: String) = server.records(phone, "doc").filter { it["filename"].toString().endsWith(ext) }

    @Test
    fun imageToPdf_albumUploadRecogniseCopyAndExport() {
        // Goes from the home tile into the PDF entry, whose camera screen then takes the image
        // from the album.
        val home = fromHome<ImageToWordActivity>("图片转文档")
        home.binding.rlPdf.performClick()
        val camera = next<CameraActivity>(home)
        album(camera, camera.binding.btnGallery, png("合同第一页.png"), cut = true)
        val parse = next<ImageParseActivity>(camera)
        // Waits until the first page names the picture, then checks the heading and the size text
        // built from the 400×300 default.
        assertTrue(idleUntil { page(parse).binding.webFile.html.orEmpty().contains("合同第一页.png") })
        assertTrue(page(parse).binding.webFile.html.contains("<h3>图片转PDF</h3><p>来源图片：合同第一页.png（400×300"))

        parse.binding.tvCopy.performClick()
        // Copy puts the recognised text on the system clipboard, and its first item must name the
        // image.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(clip.contains("合同第一页.png"))

        // 选模板（选择页返回模板id与类型）后导出：PDF 分支
        chooseTemplate(parse)
        // Waits for save to become visible once the template is applied. The last template_out
        // request must carry type "2".
        assertTrue(idleUntil { parse.binding.tvSave.visibility == View.VISIBLE })
        assertEquals("2", server.lastRequest("demo/template_out")["type"])
        parse.binding.tvSave.performClick()
        assertTrue(idleUntil { docs(".pdf").isNotEmpty() })
        // Saving exports a PDF, and the export request's type is "pdf".
        assertEquals("pdf", server.lastRequest("demo/manuscript_exprot")["type"])
        // The new doc record's file_url must show up among the DownloadManager requests.
        assertTrue(idleUntil { downloads().contains(docs(".pdf")[0]["file_url"]) })
        // The ocr record keeps the se_type that the PDF entry sent.
        assertEquals("图片转PDF", server.records(phone, "ocr")[0]["se_type"])
    }

    @Test
    fun scenarioOcr_gridOpensCameraAndChooserUploadsMeetingMinutes() {
        val home = Robolectric.buildActivity(ImageToWordActivity::class.java).setup().get()
        // The first grid tile starts its screen with title 手写 and type extra 4, read from the
        // plain started intent.
        holder(home.binding.rcMove, 0).itemView.performClick()
        val camera = shadowOf(home).nextStartedActivity
        assertEquals("手写", camera.getStringExtra("title"))
        assertEquals(4, camera.getIntExtra("type", 0))

        // Album import on this screen itself leads to the image tool screen rather than the
        // camera.
        album(home, home.binding.llAlbumImport, png("周会白板.png"), cut = true)
        val tool = next<ImageToolActivity>(home)
        // The meeting entry opens a parse screen, tags its ocr record 图片转会议记录 and shows the third
        // tab.
        tool.binding.rlMeeting.performClick()
        val parse = next<ImageParseActivity>(tool)
        assertTrue(idleUntil { page(parse).binding.webFile.html.orEmpty().contains("周会白板.png") })
        assertTrue(page(parse).binding.webFile.html.contains("图片转会议记录"))
        assertEquals(View.VISIBLE, parse.binding.rb3.visibility)
        assertEquals("图片转会议记录", server.records(phone, "ocr")[0]["se_type"])

        // 课堂笔记整理：识别文字显示，模板结果显示在第三个标签
        tool.binding.rlNote.performClick()
        // The tool screen is reused here. next finds the new ImageParseActivity because the
        // earlier start was already consumed.
        val notes = next<ImageParseActivity>(tool)
        assertTrue(idleUntil { page(notes).binding.webFile.html.orEmpty().contains("<h3>课堂笔记整理</h3>") })
        assertEquals(View.VISIBLE, notes.binding.rb3.visibility)
        chooseTemplate(notes)
        // Applying the template puts its text, checked by 会议要点, into the page HTML.
        assertTrue(idleUntil { page(notes).binding.webFile.html.orEmpty().contains("会议要点") })
    }

    @Test
    fun removeHandwriting_showsAndSavesTheCleanedImage() {
        val home = Robolectric.buildActivity(ImageToWordActivity::class.java).setup().get()
        // Position 4 of the grid leads to the camera flow, whose record carries a cleaned image.
        holder(home.binding.rcMove, 4).itemView.performClick()
        val camera = next<CameraActivity>(home)
        album(camera, camera.binding.btnGallery, png("试卷.png"), cut = true)
        val parse = next<ImageParseActivity>(camera)
        assertTrue(idleUntil { server.records(phone, "ocr").isNotEmpty() })
        val clean = server.records(phone, "ocr")[0]["clear_url"].toString()
        // clear_url must be a png that differs from the uploaded image_url.
        assertTrue(clean.endsWith(".png") && clean != server.records(phone, "ocr")[0]["image_url"])
        // The cleaned image is shown in the page's icon view.
        assertEquals(View.VISIBLE, page(parse).binding.ivIcon.visibility)
        parse.binding.tvSave.performClick()
        // Saving downloads the cleaned image, not the upload.
        assertTrue(idleUntil { downloads().contains(clean) })
    }

    @Test
    fun history_listsReopensAndDeletes() {
        // Seeds history through the app's own Retrofit client. It uploads the PNG, then sends the
        // returned url and an se_type to getOcrImg, which creates the ocr record.
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        runBlocking {
            val f = File(png("旧笔记.png"))
            val url = api.uploadFile(MultipartBody.Part.createFormData("file", f.name, f.asRequestBody("image/png".toMediaType()))).data.url
            api.getOcrImg("""{"image_url":"$url","se_type":"课堂笔记整理"}""".toRequestBody("application/json".toMediaType()))
        }
        val home = Robolectric.buildActivity(ImageToWordActivity::class.java).setup().get()
        // The list loads the single seeded record from the server.
        assertTrue(idleUntil { home.binding.recycler.adapter!!.itemCount == 1 })
        (holder(home.binding.recycler) as com.rentenex.vvdig.adapter.ImageToWordAdapter.MyViewHolder).binding.contentLt.performClick()
        // Tapping the row's content reopens the record in the parse screen, which shows the stored
        // image name.
        val parse = next<ImageParseActivity>(home)
        assertTrue(idleUntil { page(parse).binding.webFile.html.orEmpty().contains("旧笔记.png") })

        (holder(home.binding.recycler) as com.rentenex.vvdig.adapter.ImageToWordAdapter.MyViewHolder).binding.deleteLayout.performClick()
        // The confirm button may sit in either window, so both decor views are searched. The
        // lambda is run again on each poll.
        val ok = { listOf(home, parse).firstNotNullOfOrNull { it.window.decorView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive) } }
        idleUntil(1000) { ok() != null }
        ok()!!.performClick()
        // After confirming, both the server record and the list row must be gone.
        assertTrue(idleUntil { server.records(phone, "ocr").isEmpty() && home.binding.recycler.adapter!!.itemCount == 0 })
    }

    @Test
    fun history_afterDeletingTheFirstRowTheRemainingRowOpensItsRecord() {
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        runBlocking {
            for (name in listOf("甲.png", "乙.png")) {
                val f = File(png(name))
                val url = api.uploadFile(MultipartBody.Part.createFormData("file", f.name, f.asRequestBody("image/png".toMediaType()))).data.url
                // Two records are seeded, both with se_type 手写.
                api.getOcrImg("""{"image_url":"$url","se_type":"手写"}""".toRequestBody("application/json".toMediaType()))
            }
        }
        val home = Robolectric.buildActivity(ImageToWordActivity::class.java).setup().get()
        val row = { p: Int -> (holder(home.binding.recycler, p) as com.rentenex.vvdig.adapter.ImageToWordAdapter.MyViewHolder).binding }
        assertTrue(idleUntil { home.binding.recycler.adapter!!.itemCount == 2 })
        // Deletes row 0 so the other record moves up to position 0.
        row(0).deleteLayout.performClick()
        idleUntil(1000) { home.window.decorView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive) != null }
        home.window.decorView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive).performClick()
        assertTrue(idleUntil { home.binding.recycler.adapter!!.itemCount == 1 })
        row(0).contentLt.performClick()
        // The item0 extra is the Item0 the row passes on. Its id must be the only ocr id still on
        // the server.
        val opened = awaitStarted(home, ImageParseActivity::class.java).getSerializableExtra("item0") as Item0
        assertEquals(server.records(phone, "ocr").single()["id"], opened.id)
    }

    @Test
    fun handwritingToPrintedPdf_cropRecogniseEditExportAndHistory() {
        val hand = fromHome<HandwritingToPdfActivity>("手写转打印pdf")
        // Picks two album images of different sizes at once. The second is 300×400.
        album(hand, hand.findViewById(R.id.select_local_image_button), png("手写1.png"), png("手写2.png", 300, 400))
        val crop = next<CropActivity>(hand)
        // Confirming the crop through the title bar's right view sends both pages on to editing.
        crop.binding.titleBar.getRightView()!!.performClick()
        val edit = next<DocumentEditActivity>(crop)
        // The indicator 1 / 2 shows that both pages reached the editor after recognition.
        assertTrue(idleUntil { edit.findViewById<android.widget.TextView>(R.id.tv_page_indicator).text == "1 / 2" })
        val ocr = server.records(phone, "ocr")
        // There is one ocr record per page, both typed 手写转打印, and the first one's text starts with
        // that label.
        assertEquals(listOf("手写转打印", "手写转打印"), ocr.map { it["se_type"] })
        assertTrue(ocr[0]["text"].toString().startsWith("手写转打印"))

        edit.findViewById<View>(R.id.tv_pdf).performClick()
        // Choosing PDF and finishing exports a document into the doc records.
        edit.findViewById<View>(R.id.fab_done).performClick()
        assertTrue(idleUntil { docs(".pdf").isNotEmpty() })

        hand.findViewById<View>(R.id.history_button).performClick()
        val history = next<PdfHistoryActivity>(hand)
        val rv = history.findViewById<RecyclerView>(R.id.history_recycler_view)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 3 }) // 今天 + 两条
        // Position 1 is the first record below the date header. Tapping it starts the editor with
        // that record's page list.
        holder(rv, 1).itemView.performClick()
        val reopened = shadowOf(history).nextStartedActivity
        assertEquals(DocumentEditActivity::class.java.name, reopened.component?.className)
        assertTrue(reopened.getStringArrayListExtra("key_page_list")!![0].startsWith("手写转打印"))

        // 没有今天的记录时，最新的一组列在“更早”下
        server.records(phone, "ocr").forEach { it["create_time"] = "2025-01-01 10:00:00" }
        // With every record's create_time moved into the past, a freshly built history screen puts
        // 更早 at position 0 as its header.
        val older = Robolectric.buildActivity(PdfHistoryActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.history_recycler_view)
        assertTrue(idleUntil { older.adapter!!.itemCount == 3 })
        assertEquals("更早", (holder(older, 0).itemView as android.widget.TextView).text.toString())
    }

    @Test
    fun rules_fencedAnswerIsUnwrappedAndEmptyHistoryShowsEmptyView() {
        // ```html 包裹的识别结果只显示围栏里的内容；没有结束围栏时显示空白
        val item = Item0("", "2025-01-01 10:00:00", "", 7, "", "<p>旧</p>", 1, "图片转Word", 1)
        // Opens the parse screen from an Item0 extra, as a history row would. The live data is
        // then set directly, without the server.
        val parse = Robolectric.buildActivity(ImageParseActivity::class.java, Intent(app, ImageParseActivity::class.java).putExtra("item0", item)).setup().get()
        parse.viewModel.ocrImgBeanLiveData.value = OcrImgBean("识别结果：\n```html\n<p>正文</p>\n```")
        // Only the text between ```html and the closing fence is kept, trimmed. So
        // 识别结果：\n```html\n<p>正文</p>\n``` becomes <p>正文</p>.
        assertTrue(idleUntil { page(parse).binding.webFile.html == "<p>正文</p>" })
        parse.viewModel.ocrImgBeanLiveData.value = OcrImgBean("```html <p>未结束")
        // A fence that is never closed renders as an empty string.
        assertTrue(idleUntil { page(parse).binding.webFile.html == "" })

        // 没有记录时显示空视图
        val history = Robolectric.buildActivity(PdfHistoryActivity::class.java).setup().get()
        // Idles 1.5 s so the empty load finishes. Then the list is hidden and empty_view is shown.
        idleUntil(1500)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.history_recycler_view).visibility)
    }
}
