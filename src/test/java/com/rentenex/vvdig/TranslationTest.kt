/*
 * Runs the translation screens against the StubServer as a user logged in with a fixed phone
 * number. The tests cover typed translation with speech and copy, the language picker, deleting
 * history items, spoken input from the Microphone audio source, history paging and its refresh of
 * the text screen, the empty view, and photo translation from the album with an edit. Results are
 * checked both on screen and in the server's stored records for that phone. After each test the
 * audio source is cleared and the server stopped.
 */
package com.rentenex.vvdig

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.ui.activity.translation.TranEditActivity
import com.rentenex.vvdig.ui.activity.translation.TranPhotoListActivity
import com.rentenex.vvdig.ui.activity.translation.TranPhotoResultActivity
import com.rentenex.vvdig.ui.activity.translation.TranslationMainActivity
import com.rentenex.vvdig.ui.activity.translation.TranslationPhotoActivity
import com.rentenex.vvdig.ui.activity.translation.TranslationTextActivity
import com.rentenex.vvdig.ui.activity.translation.TranslationTextListActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Translation: text typed or spoken, text history, photo. */
@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    private val server = startServer()
    /**
     * Every test logs in with this number, and server.records looks up stored translations by it.
     */
    private val phone = "13800000034"

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        server.stop()
    }

    /**
     * By default the hub is built directly; the typed-text test passes the hub reached from Home
     * instead.
     */
    private fun textScreen(hub: TranslationMainActivity = Robolectric.buildActivity(TranslationMainActivity::class.java).setup().get()): TranslationTextActivity =
        hub.open { hub.binding.textLt.performClick() }

    /** A text translation made directly on the server, as an earlier session would have left it. */
    private fun seed(text: String) = runBlocking {
        // Sends a text translation from zh to en with type "1" straight through ApiService,
        // without any screen, and returns the new record's id.
        val body = Gson().toJson(mapOf("original_text" to text, "source_lang" to "zh", "target_lang" to "en", "type" to "1"))
        RetrofitClient.getInstance().create(ApiService::class.java).sendTask(body.toRequestBody("application/json".toMediaType())).data.id
    }

    @Test
    fun translatesTypedTextReadsItAloudAndKeepsHistory() {
        server.login(phone)
        val screen = textScreen(translationHub())

        // Empty input must show the 请输入翻译内容 prompt instead of translating.
        screen.binding.searchBt.performClick()
        assertTrue(idleUntil { screen.shownText("请输入翻译内容") != null })

        screen.binding.tranEt.setText("今天天气很好")
        screen.binding.searchBt.performClick()
        // The server's translation is the input prefixed with 【英语译文】, and history must then hold
        // exactly this one item.
        assertTrue(idleUntil { screen.binding.tranResult.text.toString() == "【英语译文】今天天气很好" })
        assertTrue(idleUntil { screen.binding.hisRecy.adapter!!.itemCount == 1 })

        screen.binding.ttsBt.performClick()
        assertEquals("【英语译文】今天天气很好", ttsSpoken()) // the engine comes up after the tap: the text waits for it
        screen.binding.copyBt.performClick()
        // Copy must put the translated text on the system clipboard.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("【英语译文】今天天气很好", clip.getItemAt(0).text.toString())
    }

    @Test
    fun languagePickerSetsSourceThenTarget() {
        server.login(phone)
        val screen = textScreen()
        screen.binding.titleLt.findViewById<View>(R.id.exchange_lt).performClick()
        // The picker's list lives in a dialog, so it is looked up through the activity window once
        // shown.
        val list = idleUntil { screen.window.decorView.findViewById<View>(R.id.tran_select_recy) != null }
            .let { screen.window.decorView.findViewById<RecyclerView>(R.id.tran_select_recy) }
        list.row(1).performClick() // 英语 goes to the source side, selected first
        var dialog = list.parent as View
        // Walks up from the list to the dialog view that holds exchange_2, the target-side switch.
        while (dialog.findViewById<View>(R.id.exchange_2) == null) dialog = dialog.parent as View
        dialog.findViewById<View>(R.id.exchange_2).performClick()
        list.row(0).performClick() // 中文 now goes to the target side
        // After both picks the source is en and the target zh, and the title bar shows them in
        // that order.
        assertEquals("en" to "zh", screen.sourceLang.code to screen.targetLang.code)
        assertEquals("英语", screen.binding.titleLt.findViewById<TextView>(R.id.exchange_1).text.toString())
        assertEquals("中文", screen.binding.titleLt.findViewById<TextView>(R.id.exchange_2).text.toString())

        screen.binding.tranEt.setText("good morning")
        screen.binding.searchBt.performClick()
        assertTrue(idleUntil { screen.binding.tranResult.text.toString() == "【中文译文】good morning" })
        // records lists newest first (see the deletion test below), so index 0 is this
        // translation.
        assertEquals("en", server.records(phone, "tr")[0]["source_lang"])
    }

    @Test
    fun recentItemsDeleteOneOrAll() {
        server.login(phone)
        // Newest first on screen, so row 0 is 第三句; deleting it leaves 第二句 and 第一句 on the server.
        seed("第一句"); seed("第二句"); seed("第三句")
        val screen = textScreen()
        assertTrue(idleUntil { screen.binding.hisRecy.adapter!!.itemCount == 3 })
        screen.binding.hisRecy.row(0).findViewById<View>(R.id.delete_layout).performClick()
        assertTrue(idleUntil { screen.binding.hisRecy.adapter!!.itemCount == 2 })
        assertEquals(listOf("第二句", "第一句"), server.records(phone, "tr").map { it["original_text"] })

        // Delete-all needs a 确定 confirmation before both the list and the server's records are
        // empty.
        screen.binding.delAll.performClick()
        screen.tap("确定")
        assertTrue(idleUntil { screen.binding.hisRecy.adapter!!.itemCount == 0 })
        assertTrue(server.records(phone, "tr").isEmpty())
    }

    @Test
    fun spokenTextIsHeardThenTranslated() {
        server.login(phone)
        grant(Manifest.permission.RECORD_AUDIO)
        // Int.MAX_VALUE voice reads means every read returns a tone for the whole test.
        Microphone().install().voiceReads = Int.MAX_VALUE
        val screen = textScreen()
        screen.binding.voiceBt.performClick()
        screen.tap("同意") // the screen's own microphone check
        screen.tap("同意") // the recorder's check
        // Waits up to 8000 ms for the first heard segment, whose text starts with 语音片段1.
        assertTrue(idleUntil(8000) { screen.binding.voiceText.text.startsWith("语音片段1") })
        assertEquals(View.VISIBLE, screen.binding.voiceLt.visibility)
        val heard = screen.binding.voiceText.text.toString()
        // Completing voice input must translate exactly the heard text and swap the voice panel
        // for the result panel.
        screen.binding.voiceCompleteBt.performClick()
        assertTrue(idleUntil { screen.binding.tranResult.text.toString() == "【英语译文】$heard" })
        assertEquals(View.GONE, screen.binding.voiceLt.visibility)
        assertEquals(View.VISIBLE, screen.binding.resultLt.visibility)
    }

    @Test
    fun historyPagesAndDeleteRefreshesTextScreen() {
        server.login(phone)
        // ids keeps creation order, so ids[10] is 句子11.
        val ids = (1..12).map { seed("句子$it") }
        val text = textScreen()
        // The text screen shows only 5 recent items, while the full list loads 10 per page.
        assertTrue(idleUntil { text.binding.hisRecy.adapter!!.itemCount == 5 })
        val list = text.open<TranslationTextListActivity> { text.binding.titleLt.findViewById<View>(R.id.right_lt).performClick() }
        assertTrue(idleUntil { list.binding.dataRecy.adapter!!.itemCount == 10 })
        // Scrolling far past the end loads the second page, which holds the remaining 2.
        list.binding.dataRecy.scrollBy(0, 20000)
        assertTrue(idleUntil { list.binding.dataRecy.adapter!!.itemCount == 12 })

        list.binding.dataRecy.scrollToPosition(0)
        // Row 0 is the newest, 句子12; after deleting it the server holds 11 and the reloaded first
        // page shows 10.
        list.binding.dataRecy.row(0).findViewById<View>(R.id.delete_layout).performClick()
        list.tap("确定")
        assertTrue(idleUntil { server.records(phone, "tr").size == 11 })
        assertTrue(idleUntil { list.binding.dataRecy.adapter!!.itemCount == 10 })
        // TranslationTextEventbus(88) makes the text screen reload: its newest item is now 句子11
        assertTrue(idleUntil { text.historyAdapter.data.firstOrNull()?.id == ids[10] })
    }

    @Test
    fun deletingTheLastHistoryItemShowsTheEmptyView() {
        server.login(phone)
        seed("唯一一句")
        // Opened directly, without going through the hub.
        val list = Robolectric.buildActivity(TranslationTextListActivity::class.java).setup().get()
        assertTrue(idleUntil { list.binding.dataRecy.adapter!!.itemCount == 1 })
        // With one item the empty view is hidden; deleting that item must show it.
        assertEquals(View.GONE, list.binding.emptyLt.emptyView.visibility)
        list.binding.dataRecy.row(0).findViewById<View>(R.id.delete_layout).performClick()
        list.tap("确定")
        assertTrue(idleUntil { list.binding.emptyLt.emptyView.visibility == View.VISIBLE })
    }

    @Test
    fun photoFromAlbumIsTranslatedEditedAndListed() {
        server.login(phone)
        val app = ApplicationProvider.getApplicationContext<Application>()
        grant(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // Environment.isExternalStorageManager reads the first external dir
        val main = Robolectric.buildActivity(TranslationMainActivity::class.java).setup().get()
        main.binding.photoBt.performClick()
        // The screen's own permission prompt is accepted, and that tap starts
        // TranslationPhotoActivity.
        main.tap("同意")
        // An empty click: open only waits for the start the 同意 tap already caused.
        val photo = main.open<TranslationPhotoActivity> { }

        // The album (no camera binds under Robolectric): the picker hands back a picture the run supplies.
        val png = File(app.cacheDir, "menu.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Choosing the album must send an ACTION_GET_CONTENT picker. Its result is answered with a
        // 64×48 PNG written to cacheDir.
        photo.binding.photoSelectLt.performClick()
        val pick = shadowOf(photo).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The picked image leads straight to TranPhotoResultActivity.
        val result = photo.open<TranPhotoResultActivity> { }
        // The server stores the photo translation as type 3, and the screen shows the record's
        // text and its translation.
        val record = server.records(phone, "tr")[0]
        assertEquals(3, record["type"])
        assertEquals(record["text"], result.binding.content1.text.toString())
        assertEquals("【英语译文】" + record["text"], result.binding.content2.text.toString())

        // The second play button must speak the record's translated_text.
        result.binding.paly2.performClick()
        assertEquals(record["translated_text"], ttsSpoken())

        // Editing runs in an activity started for a result. The edit screen is built from that
        // intent, and its result is fed back with code 88.
        result.binding.titleLt.rightTv.performClick()
        val editIntent = shadowOf(result).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(TranEditActivity::class.java, editIntent).setup().get()
        assertEquals(record["text"], edit.binding.content1.text.toString())
        edit.binding.content1.setText("菜单：米饭")
        edit.binding.titleLt.rightTv.performClick()
        shadowOf(result).receiveResult(editIntent, 88, shadowOf(edit).resultIntent)
        // The result screen must translate the edited text again.
        assertTrue(idleUntil { result.binding.content2.text.toString() == "【英语译文】菜单：米饭" })

        // The photo history list must then hold this one photo record.
        val history = photo.open<TranPhotoListActivity> { photo.binding.titleLt.rightTv.performClick() }
        assertTrue(idleUntil { history.binding.recy.adapter!!.itemCount == 1 })
    }
}
