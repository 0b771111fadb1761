/*
 * Shows one translation record's audio, lets the user play it, and lets them download it. The
 * record is loaded either from a server log id through TranVoicePlayViewModel or from a JSON
 * "data" extra. Both load paths store a TaseBean in aseBean and then call initView before
 * initClick, so audioPlayer is assigned before any click handler can reach it. Player callbacks
 * come back through an AudioPlayerListener and drive the play button, the progress bar, the time
 * labels and the wave view. Playback uses audio_url, while downloading fetches file_url into the
 * app's external files "Downloads" folder.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranVoicePlayBinding
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils
import com.rentenex.vvdig.utils.DownloadListener
import com.rentenex.vvdig.utils.FileDownloader
import com.rentenex.vvdig.utils.SimpleUriToPath
import com.rentenex.vvdig.viewModel.TranVoicePlayViewModel
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import java.lang.reflect.Type

class TranVoicePlayActivity : BaseActivity() {

    lateinit var binding: ActivityTranVoicePlayBinding
    /**
     * Null until one of the two load paths succeeds; togglePlayPause, initView and downloadSimple
     * each check it before using it with !!.
     */
    private var aseBean: TaseBean? = null

    private val viewModel by viewModels<TranVoicePlayViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranVoicePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false) // 根据背景颜色选择 true 或 false
            .init()

        initCallBack()

        // -1 means no log id was passed, so the record is read from the "data" extra instead of
        // being requested from the server.
        val id: Int = intent.getIntExtra("log_id", -1);
        if (id != -1) {
            viewModel.getLogDetail(id)
        } else {
            initIntentFromOldData()
        }

    }

    private fun initCallBack() {
        // A null result is the failure signal and only shows a toast; a non-null result is copied
        // into the same TaseBean shape the extra path produces.
        viewModel.logDetailData.observe(this, Observer { logDetailBean ->
            if (logDetailBean != null) {
                val bean = logDetailBean
                // text takes translated_text, and nullable time, audio_url and audio_type fields
                // fall back to ""; word_status and word_task have no counterpart and get fixed
                // values; source_lang and target_lang repeat the language fields.
                val compatibleBean = TaseBean(
                    text = bean.translated_text,
                    create_time = bean.create_time ?: "",
                    delete_time = bean.delete_time ?: "",
                    file_name = bean.file_name,
                    file_url = bean.file_url,
                    id = bean.id,
                    num = bean.num,
                    original_text = bean.original_text,
                    original_time = bean.original_time ?: "",
                    source_language = bean.source_language,
                    status = bean.status,
                    target_language = bean.target_language,
                    time = bean.time,
                    translated_text = bean.translated_text,
                    translated_time = bean.translated_time ?: "",
                    type = bean.type,
                    user_id = bean.user_id,
                    word_status = 0,
                    word_task = "",
                    source_lang = bean.source_language,
                    target_lang = bean.target_language,
                    audio_url = bean.audio_url ?: "", // 音频链接 (空字符串表示无音频)
                    audio_type = bean.audio_type ?: "" // 音频类型 (空字符串表示无类型)
                )

                aseBean = compatibleBean

                // initView must run first because it assigns audioPlayer, which the click handlers
                // set up by initClick dereference.
                initView()
                initClick()
            } else {
                PopTip.show("获取音频详情失败")
            }

        })
    }

    private fun getIntentData(): HashMap<String, Any>? {
        try {
            // Any parse failure is caught and turns into null, so the caller sees the same result
            // as a missing extra.
            val s = intent.getStringExtra("data")
            return if (s != null) {
                System.out.println("--数据--$s")
                // The JSON is read as a map whose values are deserialized as TaseBean, so the
                // "tase_bean" entry arrives as a TaseBean object.
                val type: Type =
                    object : TypeToken<HashMap<String, TaseBean>>() {}.type
                Gson().fromJson<HashMap<String, Any>>(s, type)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun initIntentFromOldData() {
        val map = getIntentData()

        // The safe cast yields null when the key is absent or the map itself is null, which leads
        // to the load-failure toast.
        aseBean = map?.get("tase_bean") as? TaseBean
        if (aseBean != null) {
            initView()
            initClick()
        } else {
            PopTip.show("音频数据加载失败")
        }
    }

    companion object {
        private const val REQUEST_PICK_FILE = 100
    }

    /**
     * Assigned only in initView, so it stays uninitialized when neither load path succeeds;
     * onDestroy guards for that.
     */
    private lateinit var audioPlayer: AudioPlayerUtils

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Plays a picked content uri directly; other request codes or a cancelled result are
        // ignored.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK) {
            data?.data?.let { uri ->
                // 设置播放的音频 URI
                audioPlayer.play(uri)
            }
        }
    }

    // 辅助方法：URI 转文件路径
    private fun getRealPathFromURI(uri: Uri): String? {
        return SimpleUriToPath.getRealPath(this, uri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without the isInitialized check, release on an unassigned lateinit would throw when the
        // record never loaded.
        if (::audioPlayer.isInitialized) {
            audioPlayer.release()
        }
    }

    private fun togglePlayPause() {
        // 检查 aseBean 是否已初始化
        if (aseBean == null) {
            PopTip.show("音频数据未加载完成")
            return
        }
        
        // A playing player is paused; otherwise the player's current state decides between
        // resuming and starting again from the URL.
        if (audioPlayer.isPlaying) {
            audioPlayer.pause()
        } else {
            // 获取当前播放器状态
            val currentState = audioPlayer.currentState
            
            // 如果当前是暂停状态，调用 resume() 继续播放
            when (currentState) {
                is AudioPlaybackState.Paused -> {
                    audioPlayer.resume()
                }
                
                is AudioPlaybackState.Ready -> {
                    // 如果当前是准备状态但未播放，调用 play() 开始播放
                    val uri = android.net.Uri.parse(getFilePath(aseBean!!.audio_url))
                    audioPlayer.play(uri)
                }
                
                is AudioPlaybackState.Stopped, is AudioPlaybackState.Idle -> {
                    // 如果是停止状态或初始状态，重新播放
                    val uri = android.net.Uri.parse(getFilePath(aseBean!!.audio_url))
                    audioPlayer.play(uri)
                }
                
                is AudioPlaybackState.Error -> {
                    // 如果是错误状态，尝试重新播放
                    val uri = android.net.Uri.parse(getFilePath(aseBean!!.audio_url))
                    audioPlayer.play(uri)
                }
                
                else -> {
                    // 其他状态（如加载中），提示稍后再试
                    PopTip.show("音频正在加载中，请稍后...")
                }
            }
        }
    }

    private fun initClick() {
        binding.playBt.setOnClickListener {
            togglePlayPause()
        }

        binding.rightIv.setOnClickListener {
            downloadSimple()
        }

    }

    /**
     * Three cases: full http/https URLs pass through unchanged; "/a.mp3" gives baseUrl + "/a.mp3";
     * "a.mp3" gives baseUrl + "/" + "a.mp3". A trailing "/" of baseUrl is dropped first, so
     * neither prefixed form contains a double slash after the host.
     */
    fun getFilePath(filePath: String, baseUrl: String = BaseConfig.baseUrl): String {
        return when {
            filePath.startsWith("http://", ignoreCase = true) ||
                    filePath.startsWith("https://", ignoreCase = true) -> {
                // 已经是完整的URL
                filePath
            }
            filePath.startsWith("/") -> {
                // 以/开头，拼接baseUrl
                baseUrl.trimEnd('/')+filePath
            }
            else -> {
                // 相对路径，添加baseUrl和/
                "${baseUrl.trimEnd('/')}/$filePath"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 检查 aseBean 是否已初始化
        if (aseBean == null) {
            PopTip.show("音频数据加载失败")
            return
        }
        
        binding.nameTv.text = aseBean!!.file_name
        binding.timeTv.text = aseBean!!.create_time

        // Only the exact string "1" selects the first label; anything else, including "", shows
        // the second.
        if (aseBean?.audio_type == "1") {
            binding.audioType.text = "原生克隆"
        } else {
            binding.audioType.text = "标准克隆"
        }

        // 初始化音频播放器
        audioPlayer = AudioPlayerUtils.getInstance(this)
        
        // 初始按钮状态为禁用
        binding.playBt.setImageResource(R.mipmap.tran_res_7)
        // The button stays dimmed and unclickable until the listener reports a state that enables
        // it.
        binding.playBt.alpha = 0.5f
        binding.playBt.isEnabled = false

        // 设置音频播放器监听器
        audioPlayer.setListener(object : AudioPlayerListener {
            // Each callback is posted to the UI thread before it touches views.
            override fun onPlaybackStateChanged(state: AudioPlaybackState) {
                runOnUiThread {
                    updatePlaybackState(state)
                }
            }

            override fun onProgressUpdated(currentPosition: Int, duration: Int) {
                runOnUiThread {
                    updateProgress(currentPosition, duration)
                }
            }

            override fun onBufferingUpdate(percent: Int) {
                // 可以显示缓冲进度
            }

            override fun onVolumeLevelUpdated(volumeLevel: Float) {
                runOnUiThread {
                    binding.voiceWaveView.updateAmplitude(volumeLevel)
                }
            }
        })
    }
    
    /**
     * 更新进度条
     */
    private fun updateProgress(currentPosition: Int, duration: Int) {
        // max is reset on every tick, so the bar follows whatever duration the player reports.
        binding.progressBar1.max = duration
        binding.progressBar1.progress = currentPosition
        binding.startTime.text = formatTime(currentPosition)
        binding.endTime.text = formatTime(duration)
    }
    
    /**
     * 更新播放状态
     */
    private fun updatePlaybackState(state: AudioPlaybackState) {
        // Only Playing switches to the tran_hron_voice_n image; Loading, Error and any unlisted
        // state dim to 0.5 and disable the button, and every other state enables it at full
        // opacity.
        when (state) {
            is AudioPlaybackState.Loading -> {
                // 加载中，显示禁用状态
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 0.5f
                binding.playBt.isEnabled = false
            }
            
            is AudioPlaybackState.Ready -> {
                // 准备就绪，显示播放按钮并启用
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 1.0f
                binding.playBt.isEnabled = true
            }
            
            is AudioPlaybackState.Playing -> {
                // 正在播放，显示暂停按钮
                binding.playBt.setImageResource(R.mipmap.tran_hron_voice_n)
                binding.playBt.alpha = 1.0f
                binding.playBt.isEnabled = true
            }
            
            is AudioPlaybackState.Paused -> {
                // 暂停状态，显示播放按钮
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 1.0f
                binding.playBt.isEnabled = true
            }
            
            is AudioPlaybackState.Stopped -> {
                // 播放完成或停止，显示播放按钮
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 1.0f
                binding.playBt.isEnabled = true
            }
            
            is AudioPlaybackState.Error -> {
                // 播放错误，显示错误状态
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 0.5f
                binding.playBt.isEnabled = false
            }
            
            is AudioPlaybackState.Idle -> {
                // 空闲状态，显示播放按钮
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 1.0f
                binding.playBt.isEnabled = true
            }

            else -> {
                // 其他状态，显示禁用状态
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 0.5f
                binding.playBt.isEnabled = false
            }
        }
    }
    
    /**
     * 格式化时间显示
     */
    private fun formatTime(milliseconds: Int): String {
        // Integer division drops leftover milliseconds and minutes are not capped: 125000 ms gives
        // 125 s, so "02:05", and 3723000 ms gives 3723 s, so "62:03".
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        return try {
            // Canonical paths resolve ".." segments and symlinks, so a name like "../x.mp3"
            // resolves outside the base directory and is rejected.
            val basePath = baseDir.canonicalPath
            // Appending the separator keeps a sibling such as ".../Downloads2/x" from matching a
            // base of ".../Downloads"; an IOException while resolving counts as outside.
            target.canonicalPath.startsWith(basePath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * 简化版下载文件
     */
    fun downloadSimple() {
        // 检查 aseBean 是否已初始化
        if (aseBean == null) {
            PopTip.show("音频数据未加载完成，无法下载")
            return
        }
        
        val downloadDir = getExternalFilesDir(null)
        // file_name is used as given, so the containment check on the next line is the only guard
        // on where the file lands.
        val savePath = "$downloadDir/Downloads/${aseBean!!.file_name}"
        if (!isInsideDir(File("$downloadDir/Downloads"), File(savePath))) {
            PopTip.show("文件名无效，无法下载")
            return
        }

        // The dialog starts at 0% and is then re-shown with new text on each progress callback,
        // which updates the same wait display.
        runOnUiThread {
            WaitDialog.show("进度: 0%")
        }

        // The download URL goes through getFilePath, so a relative file_url is prefixed with
        // BaseConfig.baseUrl exactly as audio_url is for playback.
        FileDownloader.simpleDownload(
            context = this,
            url = getFilePath(aseBean!!.file_url),
            savePath = savePath,
            listener = object : DownloadListener {
                override fun onStart() { println("开始下载") }

                override fun onProgress(
                    progress: Int,
                    downloadedSize: Long,
                    totalSize: Long
                ) {
                    runOnUiThread {
                        // Each progress callback is posted to the UI thread before it updates the
                        // dialog.
                        WaitDialog.show("进度: $progress%")
                    }
                    println("进度: $progress%")
                }

                // Both completion and error close the wait dialog and report the result in a
                // toast.
                override fun onCompleted(file: File) {
                    WaitDialog.dismiss()
                    PopTip.show("下载完成: ${file.path}")
                }

                override fun onError(error: String) {
                    WaitDialog.dismiss()
                    PopTip.show("错误: $error")
                }

                override fun onCancel() {}
                override fun onPause() {}
            }
        )
    }

}
