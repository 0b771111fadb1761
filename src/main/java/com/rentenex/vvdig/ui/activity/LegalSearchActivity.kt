/*
 * Searches the user's legal consultations by title. It pulls every page of conversations from
 * LegalAssistantViewModel and filters them locally against the search box. Search terms are kept
 * newest first as one newline-joined string in SPUtils under KEY. Tapping a term reruns the
 * search, and tapping a result opens LegalChatActivity. One small generic Adapter, given a list
 * plus inflate and bind lambdas, backs both lists and reads the live list it was given.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.adapter.ConversationHistoryAdapter.ConversationItem
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityLegalSearchBinding
import com.rentenex.vvdig.databinding.ItemSearchHistoryTagBinding
import com.rentenex.vvdig.databinding.ItemSearchResultBinding
import com.rentenex.vvdig.utils.SPUtils
import com.rentenex.vvdig.viewModel.LegalAssistantViewModel

/**
 * 搜索历史法律咨询：按问题文字查找会话，点击重新打开
 */
class LegalSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityLegalSearchBinding
    private lateinit var viewModel: LegalAssistantViewModel
    /**
     * The latest conversations from the view model, replaced on every update.
     */
    private var conversations = listOf<ConversationItem.Conversation>()
    /**
     * results and history are the adapters' own backing lists. They are changed in place before
     * notifyDataSetChanged, so reassigning them would leave the adapters showing the old lists.
     */
    private val results = mutableListOf<ConversationItem.Conversation>()
    private val history = mutableListOf<String>()
    /**
     * The number of conversations seen so far, used to detect when a page adds nothing new.
     */
    private var loaded = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores history. Empty segments are dropped, so an empty stored string gives an empty
        // list.
        SPUtils.getInstance(this).getString(KEY).split("\n").filterTo(history) { it.isNotEmpty() }

        binding.rvHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHistory.adapter = Adapter(history, { ItemSearchHistoryTagBinding.inflate(layoutInflater, it, false) }) { b, s ->
            (b as ItemSearchHistoryTagBinding).tvTag.text = s
            // Tapping a term fills the box and searches, which also moves that term to the front.
            b.root.setOnClickListener { binding.etSearch.setText(s); search() }
        }
        binding.rvResults.layoutManager = LinearLayoutManager(this)
        binding.rvResults.adapter = Adapter(results, { ItemSearchResultBinding.inflate(layoutInflater, it, false) }) { b, c ->
            (b as ItemSearchResultBinding).tvTitle.text = c.title
            b.root.setOnClickListener {
                startActivity(Intent(this, LegalChatActivity::class.java).apply {
                    // The conversation id is sent as an Int; an id that does not parse becomes 0.
                    putExtra("roomid", c.id.toIntOrNull() ?: 0)
                    putExtra("sessionId", c.sessionId)
                })
            }
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener { search() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }

        viewModel = ViewModelProvider(this).get(LegalAssistantViewModel::class.java)
        viewModel.conversationItemsLiveData.observe(this) { items ->
            conversations = items.filterIsInstance<ConversationItem.Conversation>()
            // 逐页加载全部记录，直到没有新记录为止
            if (conversations.size > loaded) {
                loaded = conversations.size
                viewModel.getLegalConversations(false)
            }
            showResults()
        }
        viewModel.getLegalConversations(true)
    }

    private fun search() {
        val key = binding.etSearch.text.toString().trim()
        if (key.isEmpty()) return
        // Moving the term to index 0 keeps history unique and newest first. For example, [a, b, c]
        // searched with c becomes [c, a, b].
        history.remove(key)
        history.add(0, key)
        SPUtils.getInstance(this).put(KEY, history.joinToString("\n"))
        binding.rvHistory.adapter?.notifyDataSetChanged()
        showResults()
    }

    private fun showResults() {
        val key = binding.etSearch.text.toString().trim()
        results.clear()
        // A case-insensitive substring match on the title. An empty box shows no results rather
        // than all of them.
        if (key.isNotEmpty()) conversations.filterTo(results) { it.title.contains(key, true) }
        binding.rvResults.adapter?.notifyDataSetChanged()
    }

    /**
     * create inflates one binding per row and bind fills it; each bind lambda casts the binding to
     * its concrete type.
     */
    private class Adapter<T>(
        val items: List<T>,
        val create: (ViewGroup) -> androidx.databinding.ViewDataBinding,
        val bind: (androidx.databinding.ViewDataBinding, T) -> Unit
    ) : RecyclerView.Adapter<Adapter.Holder>() {
        class Holder(val binding: androidx.databinding.ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(create(parent))
        override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.binding, items[position])
        override fun getItemCount() = items.size
    }

    companion object {
        private const val KEY = "legal_search_history"
    }
}
