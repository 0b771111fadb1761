package com.rentenex.vvdig

import android.app.Activity
import android.app.Application
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rentenex.vvdig.model.GridItem
import com.rentenex.vvdig.ui.activity.translation.TranslationMainActivity
import com.rentenex.vvdig.utils.Constant
import com.rentenex.vvdig.utils.UserInfoUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowTextToSpeech

/** Screen helpers of the translation tests: DialogX draws its dialogs into the activity's own window. */
fun View.tree(): Sequence<View> = sequence {
    // Pre-order walk: a parent comes before its children, so firstOrNull takes the first match in
    // that order.
    yield(this@tree)
    if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
}

/** A shown text in any window of the process (DialogX puts a dialog on whichever activity it counts as top). */
fun shownText(t: String): TextView? = WindowManagerGlobal.getInstance().run { viewRootNames.map { getRootView(it) } }
    .flatMap { it.tree() }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == t }

/**
 * The package-qualified name calls the top-level search over every window, not this extension.
 */
fun Activity.shownText(t: String) = com.rentenex.vvdig.shownText(t)

/** Taps a shown text (a dialog button) once it appears. */
fun Activity.tap(t: String) {
    assertTrue("no \"$t\" shown", idleUntil { shownText(t) != null })
    shownText(t)!!.performClick()
    idleUntil(200)
}

/**
 * Keeps each opened activity's controller so back() can drive its lifecycle. An entry stays until
 * back() removes it.
 */
val controllers = HashMap<Activity, ActivityController<*>>()

/** Runs [click] and builds the activity of type [T] that it started. */
inline fun <reified T : Activity> Activity.open(click: () -> Unit): T {
    click()
    // The intent the click started is passed on, so the built activity gets the same extras.
    val intent = awaitStarted(this, T::class.java)
    return Robolectric.buildActivity(T::class.java, intent).setup().also { controllers[it.get()] = it }.get()
}

/** Leaves a screen opened by [open] (back), so the one below is on top again. */
fun Activity.back() {
    finish()
    // The `!!` fails for an activity that was not built through open.
    controllers.remove(this)!!.pause().stop().destroy()
    idleUntil(200)
}

fun RecyclerView.row(i: Int): View {
    assertTrue(idleUntil { findViewHolderForAdapterPosition(i) != null })
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun grant(vararg permissions: String) =
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*permissions)

/** The TTS engine of the last TTSManager, brought up as a device would after the first tap. */
fun ttsSpoken(): String? = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).run {
    // Reports the engine as initialised. Text handed over before this is read only after it.
    onInitListener.onInit(TextToSpeech.SUCCESS)
    lastSpokenText
}

/** The microphone: a tone while [voiceReads] > 0 (one read each), silence otherwise. */
class Microphone : ShadowAudioRecord.AudioRecordSource {
    /**
     * Set on the test thread and read on the recorder's reading thread.
     */
    @Volatile var voiceReads = 0
    private var t = 0
    override fun readInByteArray(b: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
        // Paces reads at about 5 ms each. An interrupt returns 0 bytes so the reading thread can
        // exit.
        try { Thread.sleep(5) } catch (e: InterruptedException) { return 0 }
        val voice = voiceReads > 0
        if (voice) voiceReads--
        for (i in 0 until size / 2) {
            // Tone of amplitude 8000 at 0.2 rad per sample, about one cycle per 31 samples. t
            // carries across reads so the wave stays continuous.
            val s = if (voice) (Math.sin(t++ * 0.2) * 8000).toInt() else 0
            // 16-bit little-endian PCM: 8000 = 0x1F40 is written as 0x40, 0x1F.
            b[offset + 2 * i] = s.toByte(); b[offset + 2 * i + 1] = (s shr 8).toByte()
        }
        // Always reports the full size as read. With an odd size, the last byte is left untouched.
        return size
    }

    fun install() = apply { ShadowAudioRecord.setSource(this) }
}

/** The app from its launcher with Home's grid tile 实时翻译 tapped: the translation hub it opens. */
fun translationHub(): TranslationMainActivity {
    UserInfoUtils.savePrivacyAgreed(true)
    val main = launchApp(ready = { Constant.isAi }).get()
    val grid = main.supportFragmentManager.findFragmentByTag("home")!!.requireView().findViewById<GridView>(R.id.gd_icon)
    // first throws if no tile has this title.
    val i = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as GridItem).title == "实时翻译" }
    grid.performItemClick(grid.adapter.getView(i, null, grid), i, grid.adapter.getItemId(i))
    // The grid tap has already started the hub, so the click is empty.
    return main.open { }
}
