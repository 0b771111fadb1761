/*
 * Shows a list of voice items, each row with a title and a play icon, where the user can select
 * one row and preview any item's audio through one shared AudioPlayerUtils. Player state changes
 * arrive in the listener set up at construction, which repaints the row at currentPlayingPosition.
 * onBindViewHolder picks each row's icon from currentPlayingPosition and the player's isPlaying
 * flag, and its background from selectedPosition. setList diffs the new list by id and moves both
 * indices to wherever the same ids now sit. Play clicks are debounced, and the actual play call is
 * posted after the same delay.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TextAudioSelectItemBinding
import com.rentenex.vvdig.model.DigitalVoiceItem
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils

class TextAudioSelectAdapter(mContent : Context) : RecyclerView.Adapter<TextAudioSelectAdapter.MyViewHolder>(){

    private var mContext: Context = mContent
    /**
     * Entries are expected to be DigitalVoiceItem. The hard casts in getSelectData and
     * areItemsTheSame throw on anything else, while onBindViewHolder just leaves such rows
     * unbound.
     */
    var data = mutableListOf<Any>()//声音数据列表
    /**
     * -1 means no row is playing. It is cleared only on a Stopped state and is remapped by id in
     * updateList.
     */
    private var currentPlayingPosition = -1 //当前播放的下标
    /**
     * Time in milliseconds of the last play click that passed the debounce check.
     */
    private var lastClickTime = 0L
    /**
     * -1 means nothing is selected. Once set, it can only move to another row or be remapped,
     * never cleared by clicking.
     */
    private var selectedPosition = -1

    /**
     * A single player serves every row, so starting one item means stopping whichever item was
     * playing before.
     */
    var audioPlayer : AudioPlayerUtils = AudioPlayerUtils.create(mContext)

    init {
        // Registered once at construction, so every later state change from the shared player
        // reaches this adapter.
        setupAudioPlayerListener()

    }

    //获取当前选中的对象
    fun getSelectData(): DigitalVoiceItem? {
        // Example: after the user taps row 2, this returns data[2]; before any tap it returns
        // null.
        return if (selectedPosition == -1) null else data[selectedPosition] as DigitalVoiceItem
    }

    private fun setupAudioPlayerListener() {
        audioPlayer.setListener(object : AudioPlayerListener {
            override fun onPlaybackStateChanged(state: AudioPlaybackState) {

                println("--currentPlayingPosition---设置--------"+state)

                // Playing, Paused and Idle only repaint the current row. Stopped also resets the
                // index, after the repaint, so the notified row is the one that was playing.
                when (state) {
                    is AudioPlaybackState.Playing -> {
                        //播放
                        println("--currentPlayingPosition---设置-播放")
                        updatePlayingIcon(currentPlayingPosition,true)
                    }
                    is AudioPlaybackState.Paused -> {
                        //暂停
                        println("--currentPlayingPosition---设置-暂停")
                        updatePlayingIcon(currentPlayingPosition,false)
                    }
                    is AudioPlaybackState.Stopped,
                    is AudioPlaybackState.Idle -> {
                        //停止
                        println("--currentPlayingPosition---设置-停止")
                        updatePlayingIcon(currentPlayingPosition,false)
                        if(state is AudioPlaybackState.Stopped){
                            currentPlayingPosition = -1
                        }
                    }
                    else -> {}
                }
            }

            // Progress, buffering and volume updates are ignored; rows show only a play/idle icon.
            override fun onProgressUpdated(currentPosition: Int, duration: Int) {}
            override fun onBufferingUpdate(percent: Int) {}
            override fun onVolumeLevelUpdated(volumeLevel: Float) {}
        })
    }

    private fun updatePlayingIcon(position: Int, isPlaying: Boolean) {
        // Rebinding reruns onBindViewHolder, which reads currentPlayingPosition and
        // audioPlayer.isPlaying to choose the icon.
        notifyItemChanged(position)
    }

    fun setList(newList: List<Any>) {
        updateList(newList)
    }

    private fun updateList(newList: List<Any>) {
        val diffCallback: DiffUtil.Callback = MyDiffCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Ids are read before data is cleared, because afterwards these indices would point into
        // the new list. Example: selected id 7 at index 2 moves to index 0 if the new list starts
        // with id 7, or becomes -1 if it is gone.
        val selectedId = (data.getOrNull(selectedPosition) as? DigitalVoiceItem)?.id
        val playingId = (data.getOrNull(currentPlayingPosition) as? DigitalVoiceItem)?.id
        data.clear()
        data.addAll(newList)
        selectedPosition = indexOfId(selectedId)
        currentPlayingPosition = indexOfId(playingId)
        // Dispatched only after data holds the new list, so the rebinds it triggers read new items
        // and the remapped indices.
        diffResult.dispatchUpdatesTo(this)
    }

    private fun indexOfId(id: Any?): Int =
        if (id == null) -1 else data.indexOfFirst { (it as? DigitalVoiceItem)?.id == id }

    class MyViewHolder(val binding: TextAudioSelectItemBinding) : RecyclerView.ViewHolder(binding.root)

    class MyDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition] as DigitalVoiceItem
            val newItem = newList[newItemPosition] as DigitalVoiceItem
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Relies on the items' equals; rows whose items compare equal are not rebound.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            R.layout.text_audio_select_item, parent, false
        )
        return MyViewHolder(binding as TextAudioSelectItemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Positions outside data and non-DigitalVoiceItem entries are left as they are.
        val item = data.getOrNull(position) as? DigitalVoiceItem ?: return

        holder.binding.apply {
            titleTv.text = item.title

            // 更新播放图标状态
            if(position == currentPlayingPosition && audioPlayer.isPlaying){
                palyIv.setImageResource(R.mipmap.tran_hron_voice_n)
            }else{
                palyIv.setImageResource(R.mipmap.tran_res_7)
            }

            if(position == selectedPosition){
                root.setBackgroundResource(R.drawable.bg_item_selected)
            }else{
                root.setBackgroundResource(R.drawable.follow_view)
            }

            // 播放按钮点击
            palyIv.setOnClickListener {
                // The URI comes from the item bound to this holder at bind time.
                val fileUri = Uri.parse(item.file)
                // The click reads the holder's current position, so a row moved by a later diff
                // without rebinding still acts on its present index.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                handlePlayClick(pos, fileUri)
            }

            // 整个Item点击：设置选中
            root.setOnClickListener {
                // NO_POSITION occurs when the row has been removed or is waiting for layout; the
                // tap is then dropped.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                handleItemClick(pos, item)
            }

        }
    }


    //播放逻辑
    private fun handlePlayClick(position: Int, fileUri: Uri) {
        val currentTime = System.currentTimeMillis()
        // 1. 点击防抖检查
        if (currentTime - lastClickTime < CLICK_THRESHOLD) {
            return
        }
        lastClickTime = currentTime

        // Tapping the row that is currently playing toggles it to paused instead of restarting it.
        if (position == currentPlayingPosition && audioPlayer.isPlaying) {
            audioPlayer.pause()
        } else {
            // 切换到其他条目时先停止当前播放
            if (currentPlayingPosition != -1 && currentPlayingPosition != position) {
                audioPlayer.stop()
                updatePlayingIcon(currentPlayingPosition, false)
            }
            // Playback starts CLICK_THRESHOLD ms later on the main thread. Until then
            // currentPlayingPosition still holds the old value, and any tap in that window is
            // already rejected by the debounce.
            Handler(mContext.mainLooper).postDelayed({
                currentPlayingPosition = position
                notifyItemChanged(position, PAYLOAD_UPDATE_ICON)
                audioPlayer.play(fileUri)
            }, CLICK_THRESHOLD)
        }
    }

    // 处理Item点击
    private fun handleItemClick(position: Int, voiceItem: DigitalVoiceItem) {
        // The old index is kept so both the previously selected row and the new one are repainted
        // with the right background.
        val oldSelectedPosition = selectedPosition
        selectedPosition = position

        // 更新UI
        if (oldSelectedPosition != -1) {
            notifyItemChanged(oldSelectedPosition)
        }
        notifyItemChanged(selectedPosition)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object {

        /**
         * 500 ms serves both as the debounce window and as the delay before playback starts.
         */
        private const val CLICK_THRESHOLD = 500L
        private const val PAYLOAD_UPDATE_ICON = "update_icon"
        private const val PAYLOAD_UPDATE_SELECTION = "update_selection"
    }

}
