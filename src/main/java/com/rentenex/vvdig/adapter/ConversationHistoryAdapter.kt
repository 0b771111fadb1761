package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.databinding.ItemConversationBinding
import com.rentenex.vvdig.databinding.ItemConversationGroupBinding

/**
 * The adapter holds the caller's mutable list and edits it in place, so updateData also changes
 * that list for the caller; edits made elsewhere stay unseen until a notify call.
 */
class ConversationHistoryAdapter(
    private val conversations: MutableList<ConversationItem>,
    private val onConversationClickListener: ((ConversationItem.Conversation) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values only need to be distinct; getItemViewType and onCreateViewHolder must agree
     * on them.
     */
    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_CONVERSATION = 1
    }

    /**
     * 获取列表项类型，根据对象类型特征判断
     * @param position 列表位置
     * @return 类型常量（TYPE_GROUP 或 TYPE_CONVERSATION）
     */
    override fun getItemViewType(position: Int): Int {
        val item = conversations[position]
        // Exhaustive over the sealed class, so a new ConversationItem subtype fails to compile
        // here until it gets a view type.
        return when (item) {
            is ConversationItem.Group -> TYPE_GROUP
            is ConversationItem.Conversation -> TYPE_CONVERSATION
        }
    }

    /**
     * 创建 ViewHolder，根据类型加载对应的布局
     * @param parent 父 ViewGroup
     * @param viewType 视图类型常量
     * @return 对应的 ViewHolder 实例
     * @throws IllegalArgumentException 未知视图类型时抛出
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP -> {
                val binding = ItemConversationGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GroupViewHolder(binding)
            }
            TYPE_CONVERSATION -> {
                val binding = ItemConversationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ConversationViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * 绑定数据到 ViewHolder
     * @param holder ViewHolder 实例
     * @param position 列表位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while each item keeps the view type that getItemViewType gave it,
        // which is true as long as the list isn't changed without a notify call.
        val item = conversations[position]
        when (item) {
            is ConversationItem.Group -> (holder as GroupViewHolder).bind(item)
            is ConversationItem.Conversation -> (holder as ConversationViewHolder).bind(item)
        }
    }

    /**
     * 获取列表项总数
     * @return 列表项数量
     */
    override fun getItemCount(): Int = conversations.size

    /**
     * 更新列表数据并通知视图刷新
     * @param newData 新的数据列表
     */
    fun updateData(newData: List<ConversationItem>) {
        // newData is copied first, so clear then addAll works even when newData is the held list
        // itself.
        val items = newData.toList()
        conversations.clear()
        conversations.addAll(items)
        // A full refresh drops item animations and rebinds every visible row.
        notifyDataSetChanged()
    }

    /**
     * 分组 ViewHolder，使用 ViewBinding 绑定布局
     * @param binding 分组项的 ViewBinding 实例
     */
    inner class GroupViewHolder(private val binding: ItemConversationGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定分组数据到视图
         * @param group 分组项数据
         */
        fun bind(group: ConversationItem.Group) {
            binding.tvGroupTitle.text = group.title
        }
    }

    /**
     * 会话项 ViewHolder，使用 ViewBinding 绑定布局
     * @param binding 会话项的 ViewBinding 实例
     */
    inner class ConversationViewHolder(private val binding: ItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定会话数据到视图并设置点击监听
         * @param conversation 会话项数据
         */
        fun bind(conversation: ConversationItem.Conversation) {
            binding.tvConversationTitle.text = conversation.title
            // 监听为空时忽略点击
            binding.root.setOnClickListener {
                onConversationClickListener?.invoke(conversation)
            }
        }
    }

    /**
     * 会话列表项密封类，用于区分分组和会话
     */
    sealed class ConversationItem {
        /**
         * 分组项
         * @property id 分组唯一标识
         * @property title 分组标题
         * @property sessionId 所属会话ID
         */
        data class Group(val id: String, val title: String, val sessionId: String) : ConversationItem()

        /**
         * 会话项
         * @property id 会话唯一标识
         * @property title 会话标题
         * @property sessionId 所属会话ID
         */
        data class Conversation(val id: String, val title: String, val sessionId: String) : ConversationItem()
    }
}
