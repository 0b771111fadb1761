/*
 * Shows a mixed history list of Data records. Records with type 6 are drawn as voice rows, and
 * every other record, including null ones, is drawn as a file-translation row with a
 * swipe-to-delete layout. getItemViewType chooses the layout, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts it back by asking for the type of the same position
 * again. setList swaps in a new list by diffing it against the current one, so only the changed
 * rows are redrawn. Row taps open only records whose status is 1, while delete taps go to
 * onDelClick whatever the status.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranFileHisItemSwipeBinding
import com.rentenex.vvdig.databinding.TranVoiceListItemBinding
import com.rentenex.vvdig.model.Data
import com.kongzue.dialogx.dialogs.PopTip

class TranVoiceListAdapter(mContent: Context) :
    RecyclerView.Adapter<TranVoiceListAdapter.MyViewHolder>() {
    private var mContext: Context = mContent
    /**
     * updateList changes this list in place; assigning it directly skips the diff and notifies
     * nothing.
     */
    var data: MutableList<Data?> = ArrayList()

    var onClickListener: OnClickListener? = null

    fun setList(newList: List<Data?>) {
        updateList(newList)
    }

    override fun getItemViewType(position: Int): Int {
        val data = data[position]
        // A null record has no type, so it falls to TYPE_FILE_HIS.
        return if (data?.type == 6) {
            TYPE_VOICE
        } else
            TYPE_FILE_HIS
    }

    class MyViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        /**
         * The casts only fix each binding's type here; MyViewHolder stores it as ViewDataBinding,
         * so onBindViewHolder casts again by view type.
         */
        val binding = when (viewType) {
            TYPE_FILE_HIS -> {
                DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.tran_file_his_item_swipe,
                    parent,
                    false
                ) as TranFileHisItemSwipeBinding
            }

            else -> {
                DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.tran_voice_list_item,
                    parent,
                    false
                ) as TranVoiceListItemBinding
            }
        }

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = data[position]
        when (getItemViewType(position)) {
            TYPE_VOICE -> {
                val binding: TranVoiceListItemBinding = holder.binding as TranVoiceListItemBinding
                // Status 1 and status 2 get their own icons; any other status, or a null record,
                // gets tran_voice_17.
                binding.headIv.setImageResource(
                    when (data?.status) {
                        1 -> R.mipmap.tran_voice_15
                        2 -> R.mipmap.tran_voice_18
                        else -> R.mipmap.tran_voice_17
                    }
                )
                binding.nameTv.text = data?.file_name
                binding.timeTv.text = data?.create_time

                binding.root.setOnClickListener {
                    if (data?.status == 1) {
                        onClickListener?.onClick(data)
                    } else {
                        PopTip.show("当前音频未翻译成功.")
                    }
                }

                binding.setBt.setOnClickListener {
                    onClickListener?.onDelClick(data)

                }
            }
            TYPE_FILE_HIS -> {
                val binding = holder.binding as TranFileHisItemSwipeBinding
                // Status 0, 1 and 2 each have a label, and any other value or a null record gets
                // the fallback label.
                val status = when (data?.status) {
                    0 -> "待翻译"
                    1 -> "成功"
                    2 -> "失败"
                    else -> "未知"
                }
                binding.statueTv?.text = status
                binding.titleTv?.text = data?.file_name ?: "无文件"

                val source = (data?.source_language ?: "")
                val target = (data?.target_language ?: "")
                // A missing language leaves its side empty; for example, source "en" with a null
                // target displays as "en->".
                binding.translatedTv?.text = "$source->$target"

                binding.contentLt.setOnClickListener {
                    if (data?.status == 1) {
                        onClickListener?.onClick(data)
                    } else {
                        PopTip.show("当前文件未翻译成功.")
                    }

                }
                binding.deleteLayout.setOnClickListener {
                    // Closes the swipe layout at once, without animation, before the delete is
                    // reported.
                    binding.swipeLayout?.close(false)

                    onClickListener?.onDelClick(data)
                }

            }

        }

    }

    private fun updateList(newList: List<Data?>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(MyDiffCallback(data, newList))
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnClickListener {
        fun onClick(value: Data?)
        fun onDelClick(value: Data?)
    }

    class MyDiffCallback(
        private val oldList: List<Data?>,
        private val newList: List<Data?>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Items match by id; two nulls count as the same item, and a null never matches a non-null
         * record.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // 如果 oldItem 和 newItem 都是 null，则认为它们相同
            if (oldItem == null && newItem == null) {
                return true
            }
            // 使用安全调用操作符 ?. 来确保非 null
            return oldItem?.let { old ->
                newItem?.let { new ->
                    old.id == new.id
                } ?: false
            } ?: false // 如果 oldItem 为 null，则返回 false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compares with ==, so whether a changed record gets rebound depends on how Data
            // defines equals.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }


    }

    companion object {
        /**
         * These are the view types returned by getItemViewType and switched on in both create and
         * bind.
         */
        const val TYPE_VOICE = 0
        const val TYPE_FILE_HIS = 1
    }
}
