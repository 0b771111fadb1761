/*
 * Checks the legal assistant flow. A question typed on LegalAssistantActivity reaches
 * LegalChatActivity as the problem extra, and the chat shows the question and its answer as two
 * messages. Follow-ups keep the first answer's session_id. The conversation list and
 * LegalSearchActivity both reopen past rooms through the roomid extra. There is no @Before, so
 * each test logs the phone in itself.
 */
package com.rentenex.vvdig

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.ui.activity.LegalAssistantActivity
import com.rentenex.vvdig.ui.activity.LegalChatActivity
import com.rentenex.vvdig.ui.activity.LegalSearchActivity
import com.rentenex.vvdig.viewModel.LegalChatViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 法律助理：提问与追问，历史对话、重新打开与搜索。 */
@RunWith(RobolectricTestRunner::class)
class LegalTest {
    private val server = startServer()
    private val phone = "13800000032"

    @After
    fun stop() = server.stop()

    /**
     * setup takes the activity through create, start and resume, and returns it ready for clicks.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Counts 0 while no adapter is set, so waits on the count can begin before the list is wired.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.click(position: Int) {
        // measure(0, 0) leaves both sizes unspecified; laying out at 1080×1920 binds the visible
        // rows, so the holder lookup finds them.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Asks [question] from LegalAssistantActivity and returns the chat screen it opens, once answered. */
    private fun ask(question: String): LegalChatActivity {
        val home = open(LegalAssistantActivity::class.java)
        home.findViewById<EditText>(R.id.et_placeholder).setText(question)
        home.findViewById<TextView>(R.id.btn_confirm).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(question, next.getStringExtra("problem"))
        val chat = open(LegalChatActivity::class.java, next)
        // Two messages: the question and its answer.
        assertTrue(idleUntil { chat.binding.rvMessages.count() == 2 })
        return chat
    }

    @Test
    fun askAndFollowUpInTheSameSession() {
        server.login(phone)
        val chat = ask("房东不退押金怎么办")
        // ViewModelProvider on the chat activity returns the same LegalChatViewModel the screen
        // uses, so its live data shows the latest reply.
        val vm = ViewModelProvider(chat)[LegalChatViewModel::class.java]
        assertTrue(vm.legalChatDataLiveData.value!!.text.contains("房东不退押金怎么办"))
        val session = vm.legalChatDataLiveData.value!!.session_id

        chat.binding.btnSend.performClick() // 空输入被忽略
        chat.binding.etInput.setText("需要准备哪些证据")
        chat.binding.btnSend.performClick()
        assertTrue(idleUntil { chat.binding.rvMessages.count() == 4 })
        assertTrue(vm.legalChatDataLiveData.value!!.text.contains("需要准备哪些证据"))
        // 追问带上第一次回答的会话 ID，所以会话延续
        assertEquals(session, vm.legalChatDataLiveData.value!!.session_id)
        // One room and four messages: two questions and two answers.
        assertEquals(1, server.records(phone, "legal").size)
        assertEquals(4, server.records(phone, "legalmsg").size)
    }

    @Test
    fun pastConversationsReopenAndSearch() {
        server.login(phone)
        ask("劳动合同到期不续签有补偿吗")
        ask("邻居噪音扰民如何维权")

        // 抽屉列出历史对话（日期分组 + 两条会话），点击重新打开
        val home = open(LegalAssistantActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.rv_conversations)
        assertTrue(idleUntil { list.count() == 3 })
        // Position 2 is the second conversation row after the header, and it must reopen the
        // record at index 1.
        list.click(2)
        val reopen = shadowOf(home).nextStartedActivity
        val room = server.records(phone, "legal")[1]
        assertEquals(room["id"], reopen.getIntExtra("roomid", 0))
        val chat = open(LegalChatActivity::class.java, reopen)
        assertTrue(idleUntil { chat.binding.rvMessages.count() == 2 })

        // 搜索：从抽屉进入，按问题文字查找，点击结果重新打开
        home.findViewById<TextView>(R.id.btn_search).performClick()
        val searchIntent = shadowOf(home).nextStartedActivity
        assertEquals(LegalSearchActivity::class.java.name, searchIntent.component!!.className)
        val search = open(LegalSearchActivity::class.java, searchIntent)
        search.findViewById<EditText>(R.id.et_search).setText("噪音")
        search.findViewById<TextView>(R.id.tv_search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_results)
        assertTrue(idleUntil { results.count() == 1 })
        // The searched word is also stored as one entry in rv_history.
        assertEquals(1, search.findViewById<RecyclerView>(R.id.rv_history).count())
        results.click(0)
        val hit = shadowOf(search).nextStartedActivity
        // The hit for 噪音 must reopen the record at index 0 of the server's legal list.
        assertEquals(server.records(phone, "legal")[0]["id"], hit.getIntExtra("roomid", 0))
    }
}
