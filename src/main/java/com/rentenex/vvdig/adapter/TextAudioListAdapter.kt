/*
 * Shows text-to-audio tasks with their status, duration and creation time, and passes row, play
 * and download taps to one listener. setList replaces the contents through a DiffUtil diff keyed
 * on item id. Outside playback changes come in through updatePlaybackState and resetPlaybackState.
 * These keep the playing row index and state and refresh only the rows affected, and each bind
 * then works out the play icon from that pair.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TextToAudioListItemBinding
import com.rentenex.vvdig.model.AudioItem
import com.rentenex.vvdig.utils.AudioPlaybackState

class TextAudioListAdapter(mContent: Context) :
    RecyclerView.Adapter<TextAudioListAdapter.MyViewHolder>() {

    private var mContext: Context = mContent
    var data: MutableList<AudioItem> = mutableListOf()
    private var onItemClickListener: OnItemClickListener? = null

    // 当前播放位置记录
    private var currentPlayingPosition: Int = -1
    /**
     * Together with currentPlayingPosition, where -1 means no row, this decides the play icon of
     * each bound row.
     */
    private var currentPlaybackState: AudioPlaybackState = AudioPlaybackState.Idle

    /**
     * The diff is computed before data is cleared because the callback reads this same data list
     * as its old list.
     */
    fun setList(newList: List<AudioItem>) {

        // 计算差异
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(data, newList))
        // 更新数据
        data.clear()
        data.addAll(newList)
        // 应用更新
        diffResult.dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<TextToAudioListItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.text_to_audio_list_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var item = data[position]
        var binding = holder.binding
        // Statuses 0 to 3 map to pending, generating, done and failed labels, and all four use the
        // same icon.
        when (item.task_status) {
            0 -> {
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "待生成"
            }

            1 -> {
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "生成中"
            }

            2 -> {
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "已完成"
            }

            3 -> {
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "失败"
            }

        }
        binding.tvTimeShort.text = "${item.time}秒"
        binding.tvTimeFull.text = item.create_time ?: "未知时间"

        // 更新播放按钮图标
        updatePlayButtonIcon(holder, position)

        // 设置点击事件
        binding.root.setOnClickListener {
            // The handlers capture the item bound here, so they see a changed item only after the
            // row is bound again.
            onItemClickListener?.onItemClick(item)
        }
        binding.ivAction1.setOnClickListener {
            onItemClickListener?.onPlayClick(item)
        }
        binding.ivAction2.setOnClickListener {
            onItemClickListener?.onDownloadClick(item)
        }
    }


    // 更新播放按钮图标
    private fun updatePlayButtonIcon(holder: MyViewHolder, position: Int) {
        // Only the row at currentPlayingPosition can show the playing icon or the dimmed loading
        // icon; every other row takes the default branch.
        val isCurrentPlaying = position == currentPlayingPosition

        when {
            // 当前播放的项且正在播放
            isCurrentPlaying && currentPlaybackState is AudioPlaybackState.Playing -> {
                holder.binding.ivAction1.setImageResource(R.mipmap.tran_hron_voice_n)
            }

            // 当前播放的项且已暂停
            isCurrentPlaying && currentPlaybackState is AudioPlaybackState.Paused -> {
                holder.binding.ivAction1.setImageResource(R.mipmap.tran_res_7)
            }

            // 当前播放的项且正在加载
            isCurrentPlaying && currentPlaybackState is AudioPlaybackState.Loading -> {
                // Loading dims the paused icon to half opacity, and the default branch restores
                // full opacity.
                holder.binding.ivAction1.setImageResource(R.mipmap.tran_res_7)
                holder.binding.ivAction1.alpha = 0.5f
            }

            // 默认状态
            else -> {
                holder.binding.ivAction1.setImageResource(R.mipmap.tran_res_7)
                holder.binding.ivAction1.alpha = 1.0f
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    // 点击回调接口
    interface OnItemClickListener {
        fun onPlayClick(item: AudioItem)
        fun onDownloadClick(item: AudioItem)
        fun onItemClick(item: AudioItem)
    }


    class MyViewHolder(val binding: TextToAudioListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    class MyDiffCallback(
        private val oldList: List<AudioItem>,
        private val newList: List<AudioItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows with the same id count as the same entry, so they are updated in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 比较每个 item 的 id
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.id == newItem.id
        }

        /**
         * Content uses AudioItem's equals, so any change to it rebinds the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 比较 item 的内容是否一致
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }


    /**
     * 更新播放状态
     * @param position 播放的 item 位置
     * @param state 播放状态
     */
    fun updatePlaybackState(position: Int, state: AudioPlaybackState) {
        // Example: with row 2 playing, Playing at 5 moves the index to 5 and refreshes rows 2 and
        // 5. Stopped at 5 then sets it to -1 and refreshes row 5 once, because the previous
        // position equals the given one.
        val previousPosition = currentPlayingPosition
        currentPlaybackState = state

        // Loading and any other state keep the current index unchanged.
        when (state) {
            // 播放中或已暂停
            is AudioPlaybackState.Playing, is AudioPlaybackState.Paused -> {
                currentPlayingPosition = position
            }
            // 停止或空闲状态
            is AudioPlaybackState.Stopped, is AudioPlaybackState.Idle -> {
                currentPlayingPosition = -1
            }
            // 其他状态保持当前位置
            else -> {}
        }

        // 刷新旧位置和新位置的项
        if (previousPosition != -1 && previousPosition != position) {
            notifyItemChanged(previousPosition)
        }
        // Passing -1 refreshes only the previous row.
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * 重置所有播放状态
     */
    fun resetPlaybackState() {
        // Needs no position and refreshes only the row that was playing, if any.
        val previousPosition = currentPlayingPosition
        currentPlayingPosition = -1
        currentPlaybackState = AudioPlaybackState.Idle

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
    }


}
