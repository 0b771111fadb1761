/*
 * Shows one saved translation record: it reads a record id from the launching intent, asks the
 * view model for that record's detail, and fills the title, time, duration, language pair, text
 * list and audio controls when the observed detail arrives. Audio plays through an
 * AudioPlayerUtils instance whose listener callbacks set the play button's look and the progress
 * bar and time labels. The play button starts dimmed and disabled, and it is re-enabled only
 * through updatePlaybackUI. A bottom menu offers a delete action that goes to the view model, and
 * any emission of its delete result closes the screen. The player is created in onCreate before
 * initView, because initView registers the listener on it, and it is released in onDestroy.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranRealResultAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranRealResultBinding
import com.rentenex.vvdig.model.TranslationDetailBean
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils
import com.rentenex.vvdig.viewModel.TranRealResultViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.properties.Delegates

class TranRealResultActivity : BaseActivity() {
    lateinit var binding: ActivityTranRealResultBinding
    lateinit var tranRealResultAdapter: TranRealResultAdapter
    private val viewModel: TranRealResultViewModel by viewModels()
    /**
     * Delegates.notNull throws if this is read before it is set; onCreate sets it before initView
     * installs the handlers that read it.
     */
    var logId by Delegates.notNull<Int>()

    // 音频播放器
    private lateinit var audioPlayer: AudioPlayerUtils
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranRealResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initView, which calls setListener on audioPlayer; a lateinit read before
        // this assignment would throw.
        audioPlayer= AudioPlayerUtils.create(this)

        // 获取传递过来的 ID
        logId = intent.getIntExtra("log_id", -1)

        initView()

        // With no valid id nothing is requested, so the layout keeps its placeholders and the
        // disabled play button.
        if (logId != -1) {
            // 请求数据
            viewModel.getLogDetail(logId)
        }
    }

    private fun initView() {
        // 设置初始状态为加载中
        binding.playIv.setImageResource(R.mipmap.tran_res_7) // 使用播放图标表示加载中
        // Same dimmed, disabled look that updatePlaybackUI uses for Loading and Error.
        binding.playIv.alpha = 0.5f
        binding.playIv.isEnabled = false

        // 设置播放器监听
        audioPlayer.setListener(object : AudioPlayerListener {
            override fun onPlaybackStateChanged(state: AudioPlaybackState) {
                Log.d("TranRealResultActivity", "📢 onPlaybackStateChanged: $state")
                updatePlaybackUI(state)
            }

            override fun onProgressUpdated(
                position: Int,
                duration: Int
            ) {
                Log.d("TranRealResultActivity", "📢 onProgressUpdated: ${position}/${duration}")
                updateProgressUI(position, duration)
            }

            override fun onBufferingUpdate(percent: Int) {
                Log.d("TranRealResultActivity", "📢 onBufferingUpdate: ${percent}%")
            }

            override fun onVolumeLevelUpdated(volumeLevel: Float) {
                Log.d("TranRealResultActivity", "📢 onVolumeLevelUpdated: $volumeLevel")
            }

        })

        setupPlaybackControls()

        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        binding.titleLt.rightTv.setTextColor(resources.getColor(R.color.white, null))
        binding.titleLt.rightTv.text = "···"
        binding.titleLt.rightTv.setOnClickListener {
            CustomDialog.show(object :
                OnBindView<CustomDialog>(R.layout.tran_real_result_pop) {
                override fun onBind(
                    dialog: CustomDialog?,
                    v: View?
                ) {
                    val txt_bt = v?.findViewById<TextView>(R.id.txt_bt)
                    val mp3_bt = v?.findViewById<TextView>(R.id.mp3_bt)
                    val del_bt = v?.findViewById<TextView>(R.id.del_bt)

                    // The text and mp3 entries only close the dialog.
                    txt_bt?.setOnClickListener {
                        dialog?.dismiss()
                    }

                    mp3_bt?.setOnClickListener {
                        dialog?.dismiss()
                    }

                    del_bt?.setOnClickListener {
                        // Delete is requested only for a real id; the dialog is dismissed in
                        // either case.
                        if (logId != -1) {
                            viewModel.deleteLogDetail(logId)
                        }
                        dialog?.dismiss()
                    }
                }
            }).setAlign(CustomDialog.ALIGN.BOTTOM)
                .setOnBackgroundMaskClickListener { dialog, v -> false }
        }

        tranRealResultAdapter = TranRealResultAdapter(this)
        binding.tranRealResultRecy.layoutManager = LinearLayoutManager(this)
        binding.tranRealResultRecy.adapter = tranRealResultAdapter
        // A null detail is ignored, so the views keep whatever they showed before.
        viewModel.logDetailData.observe(this, Observer {
            if (it != null) {
                setDetailDataToBinding(it)
            }
        })
        viewModel.delete.observe(this, Observer {
            // Finishes on every emission, whatever the emitted value is.
            finish()
           }
        )
    }

    /**
     * 将毫秒时间格式化为分:秒
     * @param milliseconds 毫秒数
     * @return 格式化的时间字符串（如 "03:25"）
     */
    private fun formatTime(milliseconds: Int): String {
        // Integer division truncates: 205,999 ms gives 205 s, then 3 min and 25 s, shown as
        // "03:25". Minutes are not wrapped into hours, so 3,725,000 ms shows as "62:05".
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * 播放控制器
     */
    private fun setupPlaybackControls() {
        // 播放/暂停按钮
        binding.playIv.setOnClickListener {
            togglePlayback()
        }

        // advanceTv：后退10秒
        binding.advanceTv.setOnClickListener {
            // advanceTv is wired to seekBackward and stepBackTv to seekForward.
            seekBackward()
        }

        // stepBackTv：前进10秒
        binding.stepBackTv.setOnClickListener {
            seekForward()
        }
    }

    /**
     * 切换播放/暂停状态
     */
    private fun togglePlayback() {
        // A playing track is paused. Every other state goes through the stored detail.
        if (audioPlayer.isPlaying) {
            // 当前正在播放，点击后暂停
            audioPlayer.pause()
        } else {
            // 当前不是播放状态，需要判断是加载已有音频还是播放新音频
            val detailData = viewModel.logDetailData.value
            if (detailData == null) {
                // showAudioErrorToast also applies the Error look, which leaves the button
                // disabled until a later state callback changes it.
                showAudioErrorToast("音频数据未加载")
                return
            }
            if (detailData.file_url.isNotEmpty()) {
                val currentState = audioPlayer.currentState

                // Paused resumes in place. Ready, Stopped, Idle and Error all hand the record's
                // URL to play. Any other state, such as Loading, only shows a hint, and that hint
                // also dims the button.
                when (currentState) {
                    is AudioPlaybackState.Paused -> {
                        // 当前是暂停状态，继续播放
                        audioPlayer.resume()
                    }
                    is AudioPlaybackState.Ready -> {
                        // 当前是准备就绪状态，直接播放
                        val audioUri = Uri.parse(detailData.file_url)
                        audioPlayer.play(audioUri)
                    }
                    is AudioPlaybackState.Stopped, is AudioPlaybackState.Idle -> {
                        // 当前是停止或空闲状态，需要重新加载并播放
                        val audioUri = Uri.parse(detailData.file_url)
                        audioPlayer.play(audioUri)
                    }
                    is AudioPlaybackState.Error -> {
                        // 当前是错误状态，尝试重新加载并播放
                        val audioUri = Uri.parse(detailData.file_url)
                        audioPlayer.play(audioUri)
                    }
                    else -> {
                        // 其他状态（如Loading），显示加载提示
                        showAudioErrorToast("音频正在加载中，请稍后...")
                    }
                }
            } else {
                showAudioErrorToast("没有可播放的音频文件")
            }
        }
    }

    /**
     * 向前跳过10秒
     */
    private fun seekForward() {
        val currentPosition = audioPlayer.currentPosition
        // 向前跳10秒
        val newPosition = currentPosition + 10_000
        audioPlayer.seekTo(newPosition)
    }

    /**
     * 向后退10秒
     */
    private fun seekBackward() {
        val currentPosition = audioPlayer.currentPosition
        // 向后退10秒
        val newPosition = currentPosition - 10_000
        audioPlayer.seekTo(newPosition)
    }

    /**
     * 更新播放状态UI
     */
    private fun updatePlaybackUI(state: AudioPlaybackState) {
        Log.d("TranRealResultActivity", "📢 updatePlaybackUI: $state")
        // Playing is the only state that shows tran_hron_voice_n. Ready, Paused, Idle and Stopped
        // show tran_res_7 fully enabled. Loading, Error and any other state show tran_res_7 dimmed
        // to 0.5 and disabled.
        when (state) {
            is AudioPlaybackState.Loading -> {
                // 正在加载
                Log.d("TranRealResultActivity", "📢 设置加载状态图标")
                binding.playIv.setImageResource(R.mipmap.tran_res_7) // 使用播放图标表示加载中
                binding.playIv.alpha = 0.5f
                binding.playIv.isEnabled = false
            }
            is AudioPlaybackState.Ready -> {
                // 加载完成，准备播放
                Log.d("TranRealResultActivity", "📢 设置准备就绪图标")
                binding.playIv.setImageResource(R.mipmap.tran_res_7)
                binding.playIv.alpha = 1.0f
                binding.playIv.isEnabled = true
            }
            is AudioPlaybackState.Playing -> {
                // 正在播放
                Log.d("TranRealResultActivity", "📢 设置播放图标 -> 暂停图标")
                binding.playIv.setImageResource(R.mipmap.tran_hron_voice_n)
                binding.playIv.alpha = 1.0f
                binding.playIv.isEnabled = true
            }
            is AudioPlaybackState.Paused, is AudioPlaybackState.Idle, is AudioPlaybackState.Stopped -> {
                // 暂停状态、空闲状态或停止状态 -> 显示播放图标
                Log.d("TranRealResultActivity", "📢 设置暂停图标 -> 播放图标")
                binding.playIv.setImageResource(R.mipmap.tran_res_7)
                binding.playIv.alpha = 1.0f
                binding.playIv.isEnabled = true
            }
            is AudioPlaybackState.Error -> {
                // 播放错误，显示错误状态
                Log.d("TranRealResultActivity", "📢 设置错误状态图标")
                binding.playIv.setImageResource(R.mipmap.tran_res_7)
                binding.playIv.alpha = 0.5f
                binding.playIv.isEnabled = false
            }
            else -> {
                // 默认处理 - 设置为不可用
                Log.d("TranRealResultActivity", "📢 未知状态，设置为不可用")
                binding.playIv.setImageResource(R.mipmap.tran_res_7)
                binding.playIv.alpha = 0.5f
                binding.playIv.isEnabled = false
            }
        }
    }

    /**
     * 更新进度UI
     */
    private fun updateProgressUI(position: Int, duration: Int) {
        Log.d("TranRealResultActivity", "📢 updateProgressUI: ${position}/${duration}")
        // 更新时间显示
        binding.curPalyTime.text = formatTime(position)
        binding.palyTimeCount.text = formatTime(duration)

        // 更新进度条
        if (duration > 0) {
            // The duration > 0 guard prevents dividing by zero. Example: position 30,000 of
            // 120,000 gives 0.25 × 100 = 25.
            val progress = (position.toFloat() / duration.toFloat() * 100).toInt()
            binding.progressBar.progress = progress
            Log.d("TranRealResultActivity", "📢 更新进度条: ${progress}%")
        }
    }

    /**
     * 显示音频错误提示
     */
    private fun showAudioErrorToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
        // Any message shown this way also disables the play button.
        updatePlaybackUI(AudioPlaybackState.Error(message))
    }

    /**
     * 预加载音频文件，获取准确的播放时长
     */
    private fun preloadAudioFile(fileUrl: String) {
        // A throwaway MediaPlayer is prepared asynchronously only to read the duration. It is
        // released in both the prepared and error callbacks. Exceptions thrown synchronously, for
        // example by setDataSource, land in the outer catch and give the same dimmed button look.
        try {
            val uri = Uri.parse(fileUrl)
            // 创建一个临时的MediaPlayer来获取音频信息
            val tempMediaPlayer = android.media.MediaPlayer()

            tempMediaPlayer.setDataSource(fileUrl)
            tempMediaPlayer.setOnPreparedListener { player ->
                try {
                    // 获取音频的准确时长
                    val duration = player.duration
                    // MediaPlayer reports -1 when no duration is available, so only a positive
                    // value replaces the label that setDetailDataToBinding wrote.
                    if (duration > 0) {
                        val formattedDuration = formatTime(duration)
                        binding.durationTv.text = formattedDuration
                    }
                    // 释放临时播放器
                    player.release()
                } catch (e: Exception) {
                    // 获取时长失败，不更新时长显示
                    android.util.Log.e("AudioPreload", "获取音频时长失败: ${e.message}")
                    // 释放资源
                    player.release()
                }
            }

            tempMediaPlayer.setOnErrorListener { player, what, extra ->
                // 预加载失败
                android.util.Log.e("AudioPreload", "预加载音频失败: what=$what, extra=$extra")
                player.release()
                // 设置错误状态图标
                binding.playIv.setImageResource(R.mipmap.tran_res_7)
                binding.playIv.alpha = 0.5f
                binding.playIv.isEnabled = false
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                true // 返回true表示事件已被处理
            }

            // 异步准备，避免阻塞UI线程
            tempMediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // 创建播放器失败
            android.util.Log.e("AudioPreload", "预加载音频异常: ${e.message}")
            // 保持初始状态的时长显示不变
            // 设置错误状态图标
            binding.playIv.setImageResource(R.mipmap.tran_res_7)
            binding.playIv.alpha = 0.5f
            binding.playIv.isEnabled = false
        }
    }

    /**
     * 将翻译详情填充到界面
     */
    private fun setDetailDataToBinding(detailData: TranslationDetailBean) {
        // 设置标题：文件名，为空时显示默认标题
        val titleName = detailData.file_name.takeIf { it.isNotEmpty() } ?: "翻译记录"
        // An empty file_name falls back to the default title.
        binding.nameTv.text = titleName

        // 设置翻译时间
        val timeText = detailData.create_time ?: detailData.original_time ?: ""
        binding.timeTv.text = timeText.ifEmpty { "未知时间" }

        // 设置时长：格式化为分:秒
        val durationText = if (detailData.time > 0) {
            // formatTime takes milliseconds, so time is treated as milliseconds here.
            formatTime(detailData.time)
        } else {
            "00:00"
        }
        binding.durationTv.text = durationText

        // 设置语言方向
        binding.sourceTargetTv.text = "${detailData.source_language}→${detailData.target_language}"

        // 创建包含原文和译文的数据列表传递给适配器
        val translationData = listOf(
            mapOf(
                "original" to detailData.original_text,
                "translated" to detailData.translated_text
            )
        )

        // 设置原文和译文：将数据传递给适配器
        tranRealResultAdapter.setData(translationData)

        // 预加载音频信息，获取准确时长
        if (detailData.file_url.isNotEmpty()) {
            // loadAudioInfo is given the URL only when it is non-empty. preloadAudioFile below is
            // called with the URL either way and may overwrite durationTv when it reads a positive
            // duration.
            android.util.Log.d("TranRealResultActivity", "📥 预加载音频信息: ${detailData.file_url}")
            audioPlayer.loadAudioInfo(detailData.file_url)
        } else {
            android.util.Log.w("TranRealResultActivity", "⚠️ 音频URL为空，无法预加载")
        }

        // 预加载音频文件以获取准确的时长
        preloadAudioFile(detailData.file_url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player once the activity is destroyed, after super.onDestroy.
        audioPlayer.release()
    }
}
