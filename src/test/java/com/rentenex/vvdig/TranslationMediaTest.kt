/*
 * Exercises the translation screens under Robolectric against the local server. It covers live
 * voice translation fed from Microphone, live history with its player, documents (upload,
 * retranslation, read-aloud, PDF export) and audio files (preview, playback, download). Tests
 * enter through TranslationMainActivity, move between screens with open, accept dialogs with tap,
 * and hand files back through pick, which answers the chooser the screen started. Waits use
 * idleUntil, or runUntil where a media player needs the main looper's clock to move. Server
 * effects are read through server.records. A recording screen kept in recording must release its
 * recorder in stop.
 */
package com.rentenex.vvdig

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.CreateTaskRequest
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.ui.activity.translation.TranFileMainActivity
import com.rentenex.vvdig.ui.activity.translation.TranFileResultActivity
import com.rentenex.vvdig.ui.activity.translation.TranRealListActivity
import com.rentenex.vvdig.ui.activity.translation.TranRealMainActivity
import com.rentenex.vvdig.ui.activity.translation.TranRealResultActivity
import com.rentenex.vvdig.ui.activity.translation.TranVoiceListActivity
import com.rentenex.vvdig.ui.activity.translation.TranVoiceMainActivity
import com.rentenex.vvdig.ui.activity.translation.TranVoicePlayActivity
import com.rentenex.vvdig.ui.activity.translation.TranVoiceUpdataActivity
import com.rentenex.vvdig.ui.activity.translation.TranslationMainActivity
import com.rentenex.vvdig.utils.PcmToWavUtil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Translation: live voice, live history and playback, documents, audio files. */
@RunWith(RobolectricTestRunner::class)
class TranslationMediaTest {
    private val server = startServer()
    private val phone = "13800000037"
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Set only by liveScreen, so stop releases a recorder only in tests that started one.
     */
    private var recording: TranRealMainActivity? = null

    @After
    fun stop() {
        recording?.audioRecorderManager?.release() // its reading thread would outlive the test
        // Clears any audio source set on ShadowAudioRecord, so the next test starts without one.
        ShadowAudioRecord.clearSource()
        server.stop()
    }

    /** Like idleUntil, but the main looper's clock moves on too (player preparation and progress are delayed posts). */
    private fun runUntil(done: () -> Boolean): Boolean = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Searches the whole window, dialogs' own views excluded, for the first shown view with that
     * id; first throws if there is none.
     */
    private fun Activity.clickShown(id: Int) = window.decorView.tree().first { it.id == id && it.isShown }.performClick()

    /** The player of this machine knows how long the file at [source] plays. */
    private fun media(source: String, ms: Int) = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(ms, 0))

    private fun main() = Robolectric.buildActivity(TranslationMainActivity::class.java).setup().get()

    /** A WAV of [secs] seconds of 16 kHz tone. */
    private fun wav(name: String, secs: Int): File {
        val pcm = File(app.cacheDir, "$name.pcm")
        // 16 kHz × 2 bytes gives 32000 bytes per second, so 3 s gives 96000 bytes. Even indexes,
        // the low bytes of little-endian samples, stay 0. Odd indexes step every 40 bytes through
        // 0..63 to form a ramp.
        pcm.writeBytes(ByteArray(secs * 32000) { i -> if (i % 2 == 1) ((i / 40) % 64).toByte() else 0 })
        // The arguments 16000 Hz, 1 channel and 16 bits match the PCM layout. The WAV gets the
        // bare name in cacheDir.
        return File(app.cacheDir, name).also { PcmToWavUtil.convertPcmToWav(pcm.path, it.path, 16000, 1, 16) }
    }

    /** Hands [file] back from the system picker the screen opened. */
    private fun Activity.pick(file: File) {
        // The screen must have started a chooser for a result.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        shadowOf(this).clearNextStartedActivities() // the chooser itself is no screen of the app
        // receiveResult matches the pending request by its intent and delivers the file's uri as
        // the result data.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun liveScreen(): TranRealMainActivity {
        // Permissions are granted up front so that no system prompt appears; the app's own notices
        // are still answered with tap.
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = main()
        val live = main.open<TranRealMainActivity> { main.binding.lat2.performClick() }
        live.binding.voiceBt.performClick()
        live.tap("同意") // the voice button's permission notice
        live.tap("同意") // the recorder's own check once the task exists
        // Recording begins only after both consents, so the wait is on the recorder itself.
        assertTrue(idleUntil { live.audioRecorderManager.isRecording })
        recording = live
        return live
    }

    @Test
    fun liveVoiceTranslatesEachSpokenChunkAndSavesTheRecording() {
        server.login(phone)
        // Installed before the screen starts recording so that the recorder reads from it.
        val mic = Microphone().install()
        val live = liveScreen()
        mic.voiceReads = 6 // 0.6 s of speech, then silence closes the chunk
        assertTrue(idleUntil { live.binding.tranRecy.adapter!!.itemCount == 1 })
        val line = live.binding.tranRecy.row(0)
        // Only the prefixes are fixed; the chunk's length and the rest of the line come from the
        // server.
        assertTrue(line.findViewById<TextView>(R.id.content_1).text.startsWith("语音片段1（1.4秒"))
        assertTrue(line.findViewById<TextView>(R.id.content_2).text.startsWith("【英语译文】语音片段1"))

        // Overlay permission lets the floating window open once its notice is accepted.
        ShadowSettings.setCanDrawOverlays(true)
        live.binding.suspenBt.performClick()
        live.tap("同意")
        assertTrue(idleUntil { live.easyTranRecy != null })
        assertTrue(live.easyTranRecy!!.adapter === live.binding.tranRecy.adapter) // the floating window shows the same lines

        live.binding.stopBt.performClick()
        live.tap("确定") // keep the audio: chunk upload, then save_a2t
        // The record exists from the start of recording; status 1 appears only after save_a2t.
        // Live records have type 3, documents 2, and audio files 6 or 4.
        assertTrue(idleUntil { server.records(phone, "tr")[0]["status"] == 1 })
        val record = server.records(phone, "tr")[0]
        assertEquals(3, record["type"])
        // A file under the server's uploads path shows that the recording reached the server.
        assertTrue((record["file_url"] as String).startsWith(server.baseUrl() + "uploads/"))
        assertTrue((record["original_text"] as String).startsWith("语音片段1"))
        // After saving, the live list empties and the history gains the record.
        assertTrue(idleUntil { live.binding.tranRecy.adapter!!.itemCount == 0 && live.binding.hisRecy.adapter!!.itemCount == 1 })
    }

    @Test
    fun pausedLiveTranslationSendsNothingUntilResumed() {
        server.login(phone)
        val mic = Microphone().install()
        val live = liveScreen()
        // Paused before any speech arrives.
        live.binding.pauseBt.performClick()
        mic.voiceReads = 6
        // Waits until Microphone has handed out all speech reads, so they were consumed while
        // paused.
        assertTrue(idleUntil { mic.voiceReads == 0 })
        // A further 1.5 s for anything that would still be sent.
        idleUntil(1500)
        assertEquals(0, live.binding.tranRecy.adapter!!.itemCount)
        // The task exists, but its text stays empty because nothing was sent.
        assertEquals("", server.records(phone, "tr")[0]["original_text"])

        // The second click resumes, and new speech is translated again.
        live.binding.pauseBt.performClick()
        mic.voiceReads = 6
        assertTrue(idleUntil { live.binding.tranRecy.adapter!!.itemCount == 1 })
    }

    /** A finished live translation, made through the server as an earlier session would have. */
    private fun seedLive(): Map<String, Any> = runBlocking {
        // Calls the API directly, with runBlocking since its calls suspend.
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        val id = api.createTask(CreateTaskRequest(target_lang = "en")).data!!.id.toString()
        val text = "text/plain".toMediaType()
        // One second of 16 kHz 16-bit audio, Base64-encoded with flags 0, sent as plain-text
        // parts.
        api.sendA2t(android.util.Base64.encodeToString(ByteArray(32000) { (it % 50).toByte() }, 0).toRequestBody(text), "en".toRequestBody(text), id.toRequestBody(text))
        val file = wav("会议.wav", 30)
        val url = api.uploadFile(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/wav".toMediaType()))).data.url
        // save_a2t ties the uploaded audio's URL to the task, which finishes the record.
        api.saveA2t("""{"audio_url":"$url","id":"$id"}""".toRequestBody("application/json".toMediaType()))
        server.records(phone, "tr")[0]
    }

    @Test
    fun liveHistoryPlaysBackAndDeletes() {
        server.login(phone)
        val record = seedLive()
        // Registered for the server URL that the result screen plays.
        media(record["file_url"] as String, 30_000)
        val main = main()
        val live = main.open<TranRealMainActivity> { main.binding.lat2.performClick() }
        assertTrue(idleUntil { live.binding.hisRecy.adapter!!.itemCount == 1 })
        val list = live.open<TranRealListActivity> { live.binding.titleLt.rightTv.performClick() }
        val result = list.open<TranRealResultActivity> { list.binding.dataRecy.row(0).findViewById<View>(R.id.content_lt).performClick() }
        assertTrue(idleUntil { result.binding.nameTv.text == "会议.wav" })
        // The task was created with only target_lang "en".
        assertEquals("auto→en", result.binding.sourceTargetTv.text.toString())
        assertEquals(record["original_text"], result.binding.tranRealResultRecy.row(0).findViewById<TextView>(R.id.original_text).text.toString())

        assertTrue(runUntil { result.binding.playIv.isEnabled })
        result.binding.playIv.performClick()
        // Two seconds of play means at least 20 runUntil rounds.
        assertTrue(runUntil { result.binding.curPalyTime.text == "00:02" })
        result.binding.stepBackTv.performClick() // forward 10 s
        assertTrue(runUntil { result.binding.curPalyTime.text.startsWith("00:1") })
        result.binding.advanceTv.performClick() // back 10 s
        assertTrue(runUntil { result.binding.curPalyTime.text.startsWith("00:0") })
        assertTrue(result.binding.progressBar.progress > 0)
        result.binding.playIv.performClick() // pause
        val at = result.binding.curPalyTime.text.toString()
        // Three seconds pass on the looper while paused, and the shown time must not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(at, result.binding.curPalyTime.text.toString())
        result.back()

        list.binding.dataRecy.row(0).findViewById<View>(R.id.delete_layout).performClick()
        list.tap("确定")
        assertTrue(idleUntil { list.binding.emptyLt.emptyView.visibility == View.VISIBLE })
        assertTrue(idleUntil { live.binding.hisRecy.adapter!!.itemCount == 0 }) // TranRealEventbus(88)
        // Deleting from the list also removes the server's record.
        assertTrue(server.records(phone, "tr").isEmpty())
    }

    /**
     * Opens the document screen, accepts the notice, picks a file written to cacheDir, starts
     * translation, and returns once the history shows one row.
     */
    private fun uploadDocument(main: TranslationMainActivity, name: String, content: String): TranFileMainActivity {
        val files = main.open<TranFileMainActivity> { main.binding.lat3.performClick() }
        files.binding.updataTv.performClick()
        files.tap("同意")
        files.pick(File(app.cacheDir, name).also { it.writeText(content) })
        files.tap("开始翻译")
        assertTrue(idleUntil { files.binding.hisRecy.adapter!!.itemCount == 1 })
        return files
    }

    @Test
    fun documentIsUploadedTranslatedReadAloudAndExported() {
        server.login(phone)
        val files = uploadDocument(main(), "会议纪要.txt", "第一段内容\n第二段内容")
        val record = server.records(phone, "tr")[0]
        assertEquals(2, record["type"])
        // The server prefixes the whole text once, so the newline stays inside the translation.
        assertEquals("【英语译文】第一段内容\n第二段内容", record["translated_text"])

        val result = files.open<TranFileResultActivity> { files.binding.hisRecy.row(0).findViewById<View>(R.id.content_lt).performClick() }
        assertTrue(idleUntil { result.binding.paragraphTextView2.text.toString() == record["translated_text"] })
        assertEquals("第一段内容\n第二段内容", result.binding.paragraphTextView1.text.toString())

        result.binding.controlBt.performClick() // paragraphs become tappable: one is translated again
        val v = result.binding.paragraphTextView1
        // An ACTION_UP at (1, 1) with zero times and meta state lands on the first paragraph.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Waits until the paragraph's new translation is shown somewhere in the window.
        assertTrue(idleUntil { result.shownText("【英语译文】第一段内容") != null })
        result.clickShown(R.id.play_1)
        // ttsSpoken gives the text most recently handed to speech output.
        assertEquals("第一段内容", ttsSpoken())

        result.binding.rightTv.performClick()
        result.clickShown(R.id.lt_1) // 导出PDF
        // Export makes a "doc" record on the server before the download is queued.
        assertTrue(idleUntil { server.records(phone, "doc").isNotEmpty() })
        val dm = app.getSystemService(DownloadManager::class.java)
        assertTrue(idleUntil { shadowOf(dm).requestCount == 1 })
        // The queued download's uri must be the exported document's file_url.
        dm.query(DownloadManager.Query()).use { it.moveToFirst(); assertEquals(server.records(phone, "doc")[0]["file_url"], it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI))) }
    }

    @Test
    fun documentTheServerFailsShowsTheNotTranslatedTip() {
        server.login(phone)
        // Whitespace-only content makes the server fail the task with status 2.
        val files = uploadDocument(main(), "空白.txt", "   \n  ")
        assertEquals(2, server.records(phone, "tr")[0]["status"])
        assertEquals("失败", files.binding.hisRecy.row(0).findViewById<TextView>(R.id.statue_tv).text.toString())
        files.binding.hisRecy.row(0).findViewById<View>(R.id.content_lt).performClick()
        // Opening a failed row shows a tip instead of a result screen.
        assertTrue(idleUntil { files.shownText("当前文件未翻译成功.") != null })
    }

    @Test
    fun uploadedDocumentDialogSurvivesRecreation() {
        server.login(phone)
        val main = main()
        val files = main.open<TranFileMainActivity> { main.binding.lat3.performClick() }
        files.binding.updataTv.performClick()
        files.tap("同意")
        files.pick(File(app.cacheDir, "纪要.txt").also { it.writeText("内容") })
        // After picking, a dialog offers to start translation.
        assertTrue(idleUntil { files.shownText("开始翻译") != null })
        val again = controllers[files]!!.recreate().get() // as on rotation
        // The recreated screen shows the picked name again, so the dialog outlived the old
        // instance.
        assertTrue(idleUntil { again.window.decorView.tree().any { it.id == R.id.file_name && it.isShown && (it as TextView).text.endsWith(".txt") } })
    }

    @Test
    fun rejectedDocumentChunkClosesTheWaitDialogWithATip() {
        server.login(phone)
        val main = main()
        val files = main.open<TranFileMainActivity> { main.binding.lat3.performClick() }
        files.binding.updataTv.performClick()
        files.tap("同意")
        // The next reply carries 500, so the first chunk upload is rejected.
        server.nextCode(phone, 500)
        files.pick(File(app.cacheDir, "纪要.txt").also { it.writeText("内容") })
        assertTrue(idleUntil { files.shownText("分块 0 上传失败: 请求失败") != null })
        // The error also closes the upload wait dialog.
        assertTrue(idleUntil { files.shownText("上传中...") == null })
    }

    @Test
    fun audioFileIsTranslatedToSpeechListedPlayedAndDownloaded() {
        server.login(phone)
        val main = main()
        val voice = main.open<TranVoiceMainActivity> { main.binding.lat4.performClick() }
        voice.binding.updataTv.performClick()
        voice.tap("同意")
        val audio = wav("采访.wav", 3)
        voice.pick(audio)
        // The pick itself started the upload screen, so no click is needed.
        val upload = voice.open<TranVoiceUpdataActivity> { }
        assertEquals("采访.wav", upload.binding.nameTv.text.toString())
        // The preview plays a copy at cacheDir/采访.wav, so the length is registered for that path.
        val local = voice.cacheDir.resolve("采访.wav").path
        media(local, 3000)
        assertTrue(runUntil { upload.binding.playBt.isEnabled })
        upload.binding.playBt.performClick() // preview
        assertTrue(runUntil { upload.binding.timeTv.text.startsWith("00:01") })

        upload.binding.confirmBt.performClick() // 音频转音频, 原声克隆
        val list = upload.open<TranVoiceListActivity> { }
        val record = server.records(phone, "tr")[0]
        // audio_type is stored as a string.
        assertEquals(6, record["type"]); assertEquals("1", record["audio_type"])
        assertTrue(idleUntil { voice.binding.hisRecy.adapter!!.itemCount == 1 }) // TranVoiceEventbus(88)
        assertTrue(idleUntil { list.binding.dataRecy.adapter!!.itemCount == 1 })

        media(record["audio_url"] as String, 3000)
        val play = list.open<TranVoicePlayActivity> { list.binding.dataRecy.row(0).performClick() }
        assertTrue(idleUntil { play.binding.nameTv.text == record["file_name"] }) // the uploaded file's server name
        assertTrue(runUntil { play.binding.playBt.isEnabled })
        play.binding.playBt.performClick()
        assertTrue(runUntil { play.binding.startTime.text == "00:01" })

        play.binding.rightIv.performClick()
        // The file is saved under the app's external files Downloads folder with the server's file
        // name. The equal length shows the whole file arrived.
        val saved = File(play.getExternalFilesDir(null), "Downloads/" + record["file_name"])
        assertTrue(idleUntil { saved.exists() && saved.length() == audio.length() })
    }

    @Test
    fun audioToTextTabSendsTypeFour() {
        server.login(phone)
        val main = main()
        val voice = main.open<TranVoiceMainActivity> { main.binding.lat4.performClick() }
        voice.binding.updataTv.performClick()
        voice.tap("同意")
        voice.pick(wav("讲座.wav", 12))
        val upload = voice.open<TranVoiceUpdataActivity> { }
        ((upload.binding.commonTabLayout1.getChildAt(0) as ViewGroup).getChildAt(1)).performClick() // 音频转文本
        // Choosing text output hides the audio-type options.
        assertEquals(View.GONE, upload.binding.audioTypeLt.visibility)
        upload.binding.confirmBt.performClick()
        upload.open<TranVoiceListActivity> { }
        val record = server.records(phone, "tr")[0]
        assertEquals(4, record["type"])
        // time is the length of the 12-second WAV. With no speech output, audio_url is empty, and
        // the text names the file.
        assertEquals(12, record["time"])
        assertEquals("", record["audio_url"])
        assertTrue((record["translated_text"] as String).contains(record["file_name"] as String))
    }
}
