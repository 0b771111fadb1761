/*
 * Shows the audio list with pull-to-refresh and endless scrolling, and plays items through one
 * player instance. currentPlayingPosition links the player to a row: playAudio sets it before
 * playing, the player's state callback forwards state only to that row, and stop() resets it and
 * clears all row states. List data arrives only through the audioListData observer, which replaces
 * the adapter contents on every emission.
 */
package com.rentenex.vvdig.ui.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.PopTip
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TextAudioListAdapter
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentAudioBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.AudioItem
import com.rentenex.vvdig.ui.activity.yuansheng.downloadAudio
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.AudioFileViewModel

/**
 *   info  : 音频
 */
class AudioFileFragment : BaseKtFragment<FragmentAudioBinding, AudioFileViewModel>() {

    private lateinit var adapter: TextAudioListAdapter
    private var audioPlayer: AudioPlayerUtils? = null
    /**
     * -1 means no row owns the player, and state changes are then ignored.
     */
    private var currentPlayingPosition = -1

    companion object {
        fun newInstance(): AudioFileFragment {
            return AudioFileFragment()
        }
    }

    override fun initContentView(): Int {
        return R.layout.fragment_audio
    }

    override fun initVariableId(): Int {
        return BR.audioFileViewModel
    }

    override fun initViewModel(): AudioFileViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, factory)[AudioFileViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        audioPlayer = AudioPlayerUtils.create(requireContext()).apply {
            setListener(object : AudioPlayerListener {
                override fun onPlaybackStateChanged(state: AudioPlaybackState) {
                    // The listener reads adapter, which is assigned later in initData; this guard
                    // keeps it untouched until playAudio, reachable only through adapter clicks,
                    // sets a position.
                    if (currentPlayingPosition != -1) {
                        adapter.updatePlaybackState(currentPlayingPosition, state)
                    }
                }

                override fun onProgressUpdated(currentPosition: Int, duration: Int) {}
                override fun onBufferingUpdate(percent: Int) {}
                override fun onVolumeLevelUpdated(volumeLevel: Float) {}
            })
        }
        adapter = TextAudioListAdapter(requireContext())
        adapter.setOnItemClickListener(object : TextAudioListAdapter.OnItemClickListener {
            // The play button and the row share one handler, so either one pauses the row that is
            // playing.
            override fun onPlayClick(item: AudioItem) = playAudio(item)
            override fun onItemClick(item: AudioItem) = playAudio(item)
            override fun onDownloadClick(item: AudioItem) = requireActivity().downloadAudio(item)
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The page and count passed by the scroll listener are ignored; the view model decides
        // what to load next.
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.loadMoreData()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
        viewModel.refreshData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.audioListData.observe(this) { response ->
            binding.swipeRefreshLayout.isRefreshing = false
            // A null response or null data is shown as an empty list with the empty view.
            val data = response?.data ?: emptyList()
            adapter.setList(data)
            binding.emptyView.isVisible = data.isEmpty()
        }
    }

    /**
     * 播放音频；点击正在播放的项则暂停
     */
    private fun playAudio(item: AudioItem) {
        if (item.url.isEmpty()) {
            PopTip.show("生成中，请等候。")
            return
        }
        // The row is looked up by id in the current data; an id missing from it gives -1.
        val position = adapter.data.indexOfFirst { it.id == item.id }
        // Only a tap on the row that is playing pauses; a tap on that row while it is paused falls
        // through to play again.
        if (position == currentPlayingPosition && audioPlayer?.isPlaying == true) {
            audioPlayer?.pause()
            return
        }
        // Set before play so that state callbacks raised by the new playback reach the new row.
        currentPlayingPosition = position
        audioPlayer?.play(item.url)
    }

    /**
     * 停止播放（切走文件页时调用）
     */
    fun stop() {
        audioPlayer?.stop()
        currentPlayingPosition = -1
        // stop() can be called before initData has built the adapter, hence the isInitialized
        // check.
        if (::adapter.isInitialized) adapter.resetPlaybackState()
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.release()
    }
}
