/*
 * Covers manuscript drafting against the stub server. draft fills in scene and theme, generates,
 * and opens the chat screen that the other flows build on. Editing happens in ManuscriptActivity
 * through its RichTextEditor, where both the plain text and the HTML are checked. Saves, versions,
 * exports and writing records are read back from the server's manuscript, version and doc records.
 * Dialogs are reached through the latest-dialog lookup or a fragment tag, and the DialogX
 * permission note through a text search over every window's views.
 */
package com.rentenex.vvdig

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.adapter.WritingRecordsAdapter
import com.rentenex.vvdig.ui.activity.ManuscriptActivity
import com.rentenex.vvdig.ui.activity.ManuscriptDraftingActivity
import com.rentenex.vvdig.ui.activity.ManuscriptDraftingDescribeActivity
import com.rentenex.vvdig.ui.activity.WritingRecordsActivity
import com.rentenex.vvdig.ui.fragment.ModifyRequirementDialogFragment
import com.rentenex.vvdig.ui.view.RichTextEditor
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** 文稿起草：生成与对话修改，编辑、保存、版本、导出、分享，撰写记录。 */
@RunWith(RobolectricTestRunner::class)
class ManuscriptTest {
    private val server = startServer()
    private val phone = "13800000029"

    @Before
    fun login() { server.login(phone) }

    @After
    fun stop() = server.stop()

    /**
     * setup() brings the activity to resumed. A null intent leaves Robolectric's default one.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.item(position: Int): View {
        // measure(0, 0) passes unspecified specs both ways. The fixed 1080×1920 layout then
        // creates holders, so the !! fails only for a position that has none.
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Fills in ManuscriptDraftingActivity, generates, and opens the chat screen it leads to. */
    private fun draft(theme: String): ManuscriptDraftingDescribeActivity {
        val draft = open(ManuscriptDraftingActivity::class.java)
        draft.findViewById<EditText>(R.id.et_scene).setText("年终总结会")
        draft.findViewById<EditText>(R.id.et_theme).setText(theme)
        draft.click(R.id.iv_go)
        // The theme is passed on to the chat screen as the theme extra.
        val next = awaitStarted(draft, ManuscriptDraftingDescribeActivity::class.java)
        assertEquals(theme, next.getStringExtra("theme"))
        val chat = open(ManuscriptDraftingDescribeActivity::class.java, next)
        assertTrue(idleUntil { chat.findViewById<RecyclerView>(R.id.recycler).count() == 3 }) // 主题 + 初稿 + 文档卡片
        return chat
    }

    @Test
    fun generateThenRefineInTheChat() {
        val chat = draft("数字化转型")
        val m = server.records(phone, "manuscript").single()
        // Exactly one manuscript is recorded, and the chat screen's id equals its id.
        assertEquals(m["id"], chat.id)
        assertTrue((m["content"] as String).contains("数字化转型"))

        chat.findViewById<EditText>(R.id.et_theme).setText("加一段人才培养")
        chat.click(R.id.tv_send)
        val rv = chat.findViewById<RecyclerView>(R.id.recycler)
        // Sending a refinement adds two chat rows, five in all. It rewrites the same server record
        // and clears the input.
        assertTrue(idleUntil { rv.count() == 5 })
        assertTrue((server.records(phone, "manuscript").single()["content"] as String).contains("人才培养"))
        assertEquals("", chat.findViewById<EditText>(R.id.et_theme).text.toString())

        // 按住说话：麦克风的声音经 send_a2t_r 识别后填进输入框
        shadowOf(chat.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, off: Int, len: Int, blocking: Boolean): Int {
                runCatching { Thread.sleep(20) }
                // Fills each buffer so the microphone is not silent. Odd indexes get 40 when i %
                // 64 is below 32 and -40 otherwise, and even indexes get 0. For example, index 1
                // gets 40, index 33 gets -40 and index 2 gets 0. Every read waits 20 ms and
                // reports the full length.
                for (i in off until off + len) b[i] = if (i % 2 == 1) (if (i % 64 < 32) 40 else -40) else 0
                return len
            }
        })
        chat.click(R.id.iv_speech)
        val talk = chat.findViewById<View>(R.id.tv_theme)
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Speech mode shows the hold-to-talk view. A DOWN event followed by Looper time past the
        // long-press timeout starts recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        val input = chat.findViewById<EditText>(R.id.et_theme)
        // Each poll also taps 同意, so the permission note is accepted if it is shown. Recognition
        // must then write 语音片段 into the input.
        assertTrue(idleUntil(8000) { tap("同意"); input.text.contains("语音片段") })
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idleUntil(200)
        // Releasing the touch ends speech input, and the keyboard row is visible again.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.ll_keyboard).visibility)
    }

    /** Taps a shown text in any window (DialogX notes such as the permission explanation). */
    private fun tap(text: String) {
        val g = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>).toList()
        // Depth-first search for a shown TextView whose text matches exactly. The first match is
        // clicked, and nothing happens if there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { p -> (0 until p.childCount).firstNotNullOfOrNull { find(p.getChildAt(it)) } }
        roots.firstNotNullOfOrNull { find(it) }?.performClick()
    }

    @Test
    fun emptySceneOrThemeIsRefused() {
        val draft = open(ManuscriptDraftingActivity::class.java)
        draft.click(R.id.iv_go)
        idleUntil(200)
        assertEquals("请输入演讲场景", ShadowToast.getTextOfLatestToast())
        draft.findViewById<EditText>(R.id.et_scene).setText("年终总结会")
        draft.click(R.id.iv_go)
        idleUntil(200)
        // The scene is checked before the theme, and neither refusal creates a manuscript.
        assertEquals("请输入演讲主题", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records(phone, "manuscript").isEmpty())
    }

    @Test
    fun editWithAiSaveVersionsExportShare() {
        val chat = draft("乡村振兴")
        // Row 2 is the document card, and its edit link opens the editor.
        chat.findViewById<RecyclerView>(R.id.recycler).item(2).findViewById<View>(R.id.tv_edit).performClick()
        val ed = open(ManuscriptActivity::class.java, awaitStarted(chat, ManuscriptActivity::class.java))
        val editor = ed.findViewById<RichTextEditor>(R.id.rich_editor)
        assertTrue(idleUntil { editor.text.contains("乡村振兴") }) // the draft itself

        val at = editor.editor.text.indexOf("尊敬") // body text: the <h2> title is bold already
        editor.editor.setSelection(at, at + 4)
        ed.click(R.id.tv_bold)
        // Bolding four selected body characters adds a <b> tag to the HTML.
        assertTrue(editor.html.contains("<b>"))

        ed.click(R.id.btn_done) // 完成：进入预览并保存
        assertTrue(idleUntil { server.records(phone, "version").size == 1 })
        // Done saves one version and relabels the button 导出.
        assertEquals("导出", ed.findViewById<TextView>(R.id.btn_done).text.toString())

        // 修改要求 → AI 生成 → 应用后再保存一个版本
        ed.click(R.id.btn_modify_requirement)
        idleUntil(200)
        // The requirement dialog is a fragment registered under the tag ModifyRequirementDialog.
        val frag = ed.supportFragmentManager.findFragmentByTag("ModifyRequirementDialog") as ModifyRequirementDialogFragment
        frag.requireView().findViewById<EditText>(R.id.et_requirement).setText("更正式一些")
        frag.requireView().findViewById<View>(R.id.tv_submit).performClick()
        val ai = ShadowDialog.getLatestDialog()
        val out = ai.findViewById<TextView>(R.id.tv_generated_content)
        // Submitting opens the generation dialog, whose output repeats the requirement.
        assertTrue(idleUntil { out.text.contains("更正式一些") })
        ai.findViewById<View>(R.id.btn_apply).performClick()
        // Applying the output saves a second version and puts the text into the editor.
        assertTrue(idleUntil { server.records(phone, "version").size == 2 })
        assertTrue(editor.text.contains("更正式一些"))

        // 历史版本
        ed.click(R.id.iv_review_view)
        val his = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.his_recy)
        // The history dialog lists both saved versions.
        assertTrue(idleUntil { his.count() == 2 })
        ShadowDialog.getLatestDialog().dismiss()

        // 导出 PDF
        ed.click(R.id.btn_done)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_export_pdf).performClick()
        // The export dialog's PDF choice creates one doc record whose name ends in .pdf.
        assertTrue(idleUntil { server.records(phone, "doc").size == 1 })
        assertTrue((server.records(phone, "doc")[0]["filename"] as String).endsWith(".pdf"))

        // 分享：导出后把链接用 ACTION_SEND 发出
        ed.click(R.id.iv_review_share)
        // Share wraps an ACTION_SEND intent in a chooser, and its text must contain the server's
        // base URL.
        val share = awaitStarted(ed) { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(server.baseUrl()))
    }

    @Test
    fun undoAndRedoRestoreTheEarlierText() {
        // An empty data extra gives an empty editor, which the test fills itself.
        val ed = open(ManuscriptActivity::class.java, Intent().putExtra("data", ""))
        val editor = ed.findViewById<RichTextEditor>(R.id.rich_editor)
        editor.setHtml("<p><b>初稿</b></p>")
        val first = editor.text
        editor.editor.text.append("补充一句。")
        ed.click(R.id.iv_undo)
        // Undo brings back the text as it was before the append, and redo reapplies the append.
        assertEquals(first, editor.text)
        assertTrue(editor.html.contains("<b>")) // the formatting comes back with the text
        ed.click(R.id.iv_redo)
        assertEquals(first + "补充一句。", editor.text)
        assertTrue(editor.html.contains("<b>"))
    }

    @Test
    fun modifyRequirementDialogSurvivesRotation() {
        val controller = Robolectric.buildActivity(ManuscriptActivity::class.java, Intent().putExtra("data", "")).setup()
        val editor = controller.get().findViewById<RichTextEditor>(R.id.rich_editor)
        editor.setHtml("<p>初稿</p>")
        // The expected word count is the editor's text length after setHtml.
        val words = editor.editor.text.length.toString()
        controller.get().click(R.id.btn_modify_requirement)
        idleUntil(200)
        // recreate() stands in for a rotation. The fragment found again by its tag must still show
        // the same count.
        val again = controller.recreate().get()
        val frag = again.supportFragmentManager.findFragmentByTag("ModifyRequirementDialog") as ModifyRequirementDialogFragment
        assertEquals(words, frag.requireView().findViewById<EditText>(R.id.et_word_count).text.toString())
        frag.requireView().findViewById<EditText>(R.id.et_requirement).setText("更正式一些")
        frag.requireView().findViewById<View>(R.id.tv_submit).performClick()
        // Submitting from the recreated fragment still opens the generation dialog.
        assertEquals("修改生成", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }

    @Test
    fun writingRecordsListAndDelete() {
        draft("安全生产")
        val draft = open(ManuscriptDraftingActivity::class.java)
        draft.click(R.id.tv_writingRecords)
        val records = open(WritingRecordsActivity::class.java, awaitStarted(draft, WritingRecordsActivity::class.java))
        val rv = records.findViewById<RecyclerView>(R.id.recycler)
        val rows = { (rv.adapter as WritingRecordsAdapter).data.size } // 列表另有一个加载更多的尾部
        // The row count comes from the adapter's data, so the list's load-more footer is not
        // counted.
        assertTrue(idleUntil { rows() == 1 })
        val row = rv.item(0)
        assertEquals("安全生产", row.findViewById<TextView>(R.id.tv_title).text.toString())

        row.performClick() // 回到文稿起草对话
        // The row reopens the chat with the manuscript id as an int extra.
        assertEquals(server.records(phone, "manuscript")[0]["id"], awaitStarted(records, ManuscriptDraftingDescribeActivity::class.java).getIntExtra("id", 0))

        row.findViewById<View>(R.id.iv_setting).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's first item is invoked through its listener directly. It removes the record
        // from the server and the list, and the empty view shows.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertTrue(idleUntil { rows() == 0 })
        assertTrue(server.records(phone, "manuscript").isEmpty())
        assertEquals(View.VISIBLE, records.findViewById<View>(R.id.empty_view).visibility)
    }
}
