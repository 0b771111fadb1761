/*
 * Feeds a RecyclerView with a mixed list of Chat messages plus, at the end, one document preview
 * built from the last message whose type is 1. setMessages rebuilds the list and an id-to-Chat
 * lookup, while addMessage puts new messages in front of the current list. Both methods diff the
 * old list against the new one with ManuscriptDiffCallback, then swap the contents, then dispatch
 * the updates. Each row gets its holder by runtime class, and the document row's buttons pass the
 * Chat sharing the document's id back through the constructor callbacks.
 */
package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.ItemChatMessageBinding
import com.rentenex.vvdig.databinding.ItemDocumentPreviewBinding
import com.rentenex.vvdig.model.Chat
import com.rentenex.vvdig.model.DocumentItem

class ManuscriptChatAdapter(
    private val onEditClick: (Chat) -> Unit,
    private val onViewClick: (Chat) -> Unit,
    private val onCopy: (Chat) -> Unit,
    private val onShare: (Chat) -> Unit,
    private val onReset: (Chat) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_MESSAGE = 0
        private const val TYPE_DOCUMENT = 1
    }

    private val items = mutableListOf<Any>() // 可以是 Chat 或 DocumentItem

    // 存储Chat的映射，便于查找原始消息
    private val messageMap = mutableMapOf<Int, Chat>()

    /**
     * 设置消息列表和当前主题（用于生成DocumentItem）
     * @param messages 消息列表
     * @param theme 文档主题
     */
    fun setMessages(messages: List<Chat>, theme: String) {
        val newItems = mutableListOf<Any>()
        // Cleared on every rebuild, so only the latest setMessages call's messages can be found,
        // and with duplicate ids the later message wins.
        messageMap.clear()

        // 添加所有消息到新列表
        messages.forEach { message ->
            newItems.add(message)
            // 记录消息映射
            messageMap[message.id] = message
        }

        // 找到最后一条类型为1的消息作为文档
        val lastAiMessage = messages.findLast { it.type == 1 }

        // 如果存在该消息，生成文档预览项
        lastAiMessage?.let {
            // The document reuses the message's id so its row can find that Chat in messageMap; a
            // theme of "Report" gives the file name "Report.docx".
            val document = createDocumentFromMessage(it, theme)
            newItems.add(document)
        }

        // 使用DiffUtil计算差异并更新
        val diffCallback = ManuscriptDiffCallback(items, newItems)
        // calculateDiff finishes here, before items is cleared below, so the callback still sees
        // the old contents through the live items list.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        // Dispatching after the swap means getItemCount and binding already reflect the new list
        // when RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 追加新消息到顶部
     * @param messages 新消息列表
     */
    fun addMessage(messages: List<Chat>) {
        // An empty list changes nothing and sends no notification.
        if (messages.isEmpty()) return

        val newItems = mutableListOf<Any>()
        // A copy of the current rows is the old side of the diff. Prepended messages are not put
        // into messageMap, so a document row only resolves Chats from setMessages.
        val oldItems = ArrayList(items)

        // 添加新消息到顶部
        newItems.addAll(messages)
        // 添加原有消息
        newItems.addAll(items)

        // 使用DiffUtil计算差异并更新
        val diffCallback = ManuscriptDiffCallback(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 从消息创建文档预览项
     */
    private fun createDocumentFromMessage(message: Chat, theme: String): DocumentItem {
        return DocumentItem(
            id = message.id,
            title = theme,
            content = message.content,
            createTime = message.createTime,
            fileName = "$theme.docx"
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Classes other than Chat and DocumentItem fall back to the message type.
        return when (items[position]) {
            is Chat -> TYPE_MESSAGE
            is DocumentItem -> TYPE_DOCUMENT
            else -> TYPE_MESSAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MESSAGE -> {
                val binding = DataBindingUtil.inflate<ItemChatMessageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat_message,
                    parent,
                    false
                )
                MessageViewHolder(binding)
            }
            TYPE_DOCUMENT -> {
                val binding = DataBindingUtil.inflate<ItemDocumentPreviewBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_document_preview,
                    parent,
                    false
                )
                DocumentViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType having picked the matching holder; an item of any
        // other class leaves the holder unbound.
        when (val item = items[position]) {
            is Chat -> (holder as MessageViewHolder).bind(item)
            is DocumentItem -> (holder as DocumentViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 获取最后一条类型为1的消息
     */
    fun getLastAnswer(): Chat? {
        // Only Chat entries are scanned, in list order, so after addMessage prepends messages the
        // answer is still the last type 1 Chat toward the end.
        return items.filterIsInstance<Chat>().findLast { it.type == 1 }
    }

    inner class MessageViewHolder(private val binding: ItemChatMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: Chat) {
            binding.message = message
            // Applies the binding at once so the recycled row shows the new message before layout.
            binding.executePendingBindings()
        }
    }

    inner class DocumentViewHolder(private val binding: ItemDocumentPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(document: DocumentItem) {
            binding.document = document
            binding.executePendingBindings()

            // 获取对应的原始消息对象
            val chatMessage = getChatMessageFromDocument(document)

            // 设置文档生成时间
            binding.root.findViewById<TextView>(R.id.tv_create_time)?.text =
                "生成于 ${document.createTime}"

            // 设置按钮点击事件
            binding.tvEdit.setOnClickListener {
                chatMessage?.let { onEditClick(it) }
            }

            binding.llExpand.setOnClickListener {
                // The llExpand view sends the message to onShare.
                chatMessage?.let { onShare(it) }
            }

            binding.llCopy.setOnClickListener {
                chatMessage?.let { onCopy(it) }
            }

            binding.llReset.setOnClickListener {
                chatMessage?.let { onReset(it) }
            }

            binding.tvView.setOnClickListener {
                chatMessage?.let { onViewClick(it) }
            }
        }
    }

    /**
     * 根据DocumentItem的ID查找对应的Chat
     */
    private fun getChatMessageFromDocument(document: DocumentItem): Chat? {
        // Null when no Chat with this id was passed to the latest setMessages call.
        return messageMap[document.id]
    }

    /**
     * 用于DiffUtil的回调类，比较两个列表的差异
     */
    class ManuscriptDiffCallback(
        val oldList: List<Any>,
        val newList: List<Any>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Checking the class first keeps a document from matching the Chat whose id it copied.
            if (oldItem.javaClass != newItem.javaClass) return false

            return when {
                oldItem is Chat && newItem is Chat -> oldItem.id == newItem.id
                oldItem is DocumentItem && newItem is DocumentItem -> oldItem.id == newItem.id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            if (oldItem.javaClass != newItem.javaClass) return false

            return when {
                // Relies on the equals of Chat and DocumentItem to decide whether a row must be
                // rebound.
                oldItem is Chat && newItem is Chat -> oldItem == newItem
                oldItem is DocumentItem && newItem is DocumentItem -> oldItem == newItem
                else -> false
            }
        }
    }
}
