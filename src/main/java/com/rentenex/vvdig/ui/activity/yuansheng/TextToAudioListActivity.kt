/*
 * Shows a list of text-to-speech audio items with paging and pull-to-refresh, and lets the user
 * play, pause or download each one. The activity asks the view model for pages, and one observer
 * pushes every result into the adapter and toggles the empty view. Item clicks go to playAudio,
 * which tracks the playing row so player state callbacks can be mapped back onto that row.
 * Downloads go through an Activity extension that saves into the app's external files directory.
 * Both paths turn relative item URLs into absolute ones with getFilePath.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.TextAudioListAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTextToAudioListBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.AudioItem
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils
import com.rentenex.vvdig.utils.DownloadListener
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.utils.FileDownloader
import com.rentenex.vvdig.viewModel.TextToAudioListViewModel
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File

class TextToAudioListActivity : BaseActivity() {

    private val viewModel: TextToAudioListViewModel by viewModels()

    private lateinit var textAudioListAdapter: TextAudioListAdapter
    lateinit var binding: ActivityTextToAudioListBinding
    var isLoadingMore = false

    private var audioPlayer: AudioPlayerUtils? = null
    /**
     * Adapter index of the row being played; -1 means nothing has been started, so state callbacks
     * are ignored.
     */
    private var currentPlayingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextToAudioListBinding.inflate(layoutInflater)
        ActivityStackManager.finishAllActivities()
        setContentView(binding.root)

        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        initView()
        initObserver()
        loadData()
    }

    private fun initView() {
        // 初始化播放工具类
        audioPlayer = AudioPlayerUtils.create(this)?.apply {
            // This listener reads textAudioListAdapter, which is assigned below. That only works
            // because callbacks arrive after playback starts, by which point the adapter exists.
            setListener(object : AudioPlayerListener {
                override fun onPlaybackStateChanged(state: AudioPlaybackState) {
                    // 更新列表中的播放状态
                    if (currentPlayingPosition != -1) {
                        textAudioListAdapter.updatePlaybackState(currentPlayingPosition, state)
                    }
                }

                override fun onBufferingUpdate(percent: Int) {
                    // 可处理缓冲进度
                }

                override fun onProgressUpdated(currentPosition: Int, duration: Int) {
                    // 可更新进度条
                }

                override fun onVolumeLevelUpdated(volumeLevel: Float) {
                    // 可处理音量变化
                }
            })
        }

        // 初始化适配器
        textAudioListAdapter = TextAudioListAdapter(this)
        // The layout manager must be set here, before the endless scroll listener below casts it
        // to LinearLayoutManager.
        binding.dataRecy.apply {
            layoutManager = LinearLayoutManager(this@TextToAudioListActivity)
            adapter = textAudioListAdapter
        }

        binding.titleLt.titleTv.text = "音频列表"
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))

        // 设置列表项点击事件
        textAudioListAdapter.setOnItemClickListener(object : TextAudioListAdapter.OnItemClickListener {
            override fun onItemClick(item: AudioItem) {
                // 处理项点击，如果点击的是整个项
                handleAudioItemClick(item)
            }

            override fun onPlayClick(item: AudioItem) {
                // 处理播放按钮点击
                playAudio(item)
            }

            override fun onDownloadClick(item: AudioItem) {
                // 处理下载按钮点击
                downloadAudio(item)
            }
        })

        // 设置滚动监听
        binding.dataRecy.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(binding.dataRecy.layoutManager as LinearLayoutManager) {
            // Asks the view model for the next page. The observer clears isLoadingMore when the
            // result arrives.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                isLoadingMore = true
                viewModel.loadMoreData()
            }
        })

        binding.titleLt.backIv.setOnClickListener {
            finish()
        }

        binding.swipLt.setOnRefreshListener {
            viewModel.refreshData()
        }
    }

    private fun initObserver() {
        // Each emission replaces the whole adapter list. A null response only stops the refresh
        // spinner and leaves the current rows on screen.
        viewModel.getAudioListData().observe(this) { response ->
            isLoadingMore = false
            binding.swipLt.isRefreshing = false
            response?.let {
                val data = it.data ?: emptyList()
                textAudioListAdapter.setList(data)

                if (data.isEmpty()) {
                    binding.emptyLt.emptyView.isVisible = true
                    binding.dataRecy.isVisible = false
                } else {
                    binding.emptyLt.emptyView.isVisible = false
                    binding.dataRecy.isVisible = true
                }
            }
        }
    }

    private fun loadData() {
        viewModel.refreshData()
    }

    /**
     * 处理音频项点击（播放）
     */
    private fun handleAudioItemClick(item: AudioItem) {
        playAudio(item)
    }

    /**
     * 播放音频
     */
    private fun playAudio(item: AudioItem) {
        // An empty URL means the audio is not ready yet, so a tip is shown instead of playing.
        val url = item.url
        if (url.isEmpty()) {
            PopTip.show("生成中，请等候。")
            return
        }

        val finalUrl = getFilePath(url)

        // 更新当前播放位置
        val newPosition = textAudioListAdapter.data.indexOfFirst { it.id == item.id }

        // Tapping the row that is already playing pauses it. Any other tap, including the same row
        // while paused, sets the position and calls play with the URL.
        if (newPosition == currentPlayingPosition && audioPlayer?.isPlaying == true) {
            // 如果点击的是正在播放的项，则暂停
            audioPlayer?.pause()
            return
        }

        // 播放音频
        currentPlayingPosition = newPosition
        audioPlayer?.play(finalUrl)
    }

    override fun onDestroy() {
        // The player is released here so it does not keep running after the screen is gone.
        super.onDestroy()
        // 释放音频播放工具
        audioPlayer?.release()
    }
}

/**
 * 下载音频
 */
fun Activity.downloadAudio(item: AudioItem) {
    val url = item.url
    val defaultName = "audio_${System.currentTimeMillis()}.mp3"
    // Only the last path segment of the item's filename is kept, and empty, "." or ".." are
    // rejected, so the file stays inside Downloads. For example "a/b/c.mp3" becomes "c.mp3", and
    // ".." falls back to the timestamped default name.
    val filename = item.filename?.let { File(it.toString()).name }
        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        ?: defaultName

    if (url.isNullOrEmpty()) {
        PopTip.show("音频链接为空")
        return
    }
    val finalUrl = getFilePath(url)
    // 构建保存路径
    val destinationPath = "${getExternalFilesDir(null)}/Downloads/$filename"

    // 显示下载对话框
    runOnUiThread {
        WaitDialog.show("进度: 0%")
    }

    // 开始下载
    FileDownloader.simpleDownload(
        context = this,
        url = finalUrl,
        savePath = destinationPath,
        listener = object : DownloadListener {
            override fun onStart() {
                println("开始下载")
            }

            // Each progress event re-shows the wait dialog with the new percentage rather than
            // creating a separate one.
            override fun onProgress(progress: Int, downloaded: Long, total: Long) {
                runOnUiThread {
                    WaitDialog.show("进度: $progress%")
                }
                println("进度: $progress%")
            }

            // The wait dialog is closed on completion or error and a tip reports the saved path or
            // the message.
            override fun onCompleted(file: File) {
                WaitDialog.dismiss()
                PopTip.show("下载完成: ${file.path}")
            }

            override fun onError(error: String) {
                WaitDialog.dismiss()
                PopTip.show("错误: $error")
            }

            override fun onCancel() {
                // 取消
            }

            override fun onPause() {
                // 暂停
            }

        }
    )

}

/**
 * 获取音频文件的完整路径
 */
private fun getFilePath(url: String): String {
    return when {
        // 检查原始URL中是否已包含协议
        url.startsWith("http://", ignoreCase = true) ||
                url.startsWith("https://", ignoreCase = true) -> {
            url // 已包含协议，直接返回
        }

        // URL以/开头的情况
        url.startsWith("/") -> {
            val FILE_BASE_URL = "https://media.example/"
            "${FILE_BASE_URL}${url.removePrefix("/")}"
        }

        // 其他情况
        else -> {
            val FILE_BASE_URL = "https://media.example/"
            "${FILE_BASE_URL}$url"
        }
    }
}
