/*
 * Holds the state behind a screen that picks one audio file, plays it through a shared player,
 * uploads files in chunks and asks the server for a digital-human video. The player reports back
 * through the AudioPlayerListener callbacks, which post playback state, progress and volume into
 * LiveData for the UI to observe. Uploading and video generation are separate entry points:
 * upFileChunks returns a server path or null, and generateDigitalVideo reports its outcome through
 * videoGenerationState.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils
import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.FileUpUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.weight.VideoGenerationState
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class GenerateVideoViewModel(application: Application) : AndroidViewModel(application), AudioPlayerListener {

    private val _playbackState = MutableLiveData<AudioPlaybackState>(AudioPlaybackState.Idle)
    val playbackState: LiveData<AudioPlaybackState> = _playbackState

    private val _progress = MutableLiveData<Pair<Int, Int>>() // currentPos, duration
    val progress: LiveData<Pair<Int, Int>> = _progress

    private val _volumeLevel = MutableLiveData<Float>()
    val volumeLevel: LiveData<Float> = _volumeLevel

    // 选中的音频文件：UI 层只保留单个
    private val _selectedFile = MutableLiveData<Pair<Uri, String>?>(null)
    val selectedFile: LiveData<Pair<Uri, String>?> = _selectedFile

    /**
     * Obtained from getInstance, so the player can outlive this ViewModel; that is why the
     * listener is attached in init and detached in onCleared.
     */
    private val audioPlayer: AudioPlayerUtils = AudioPlayerUtils.getInstance(application)

    // API
    val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    // 视频生成状态
    private val _videoGenerationState = MutableLiveData<VideoGenerationState>(VideoGenerationState.Idle)
    val videoGenerationState: LiveData<VideoGenerationState> = _videoGenerationState

    init {
        audioPlayer.setListener(this)
        // Resets the player when the ViewModel is created, so it does not carry over a file from
        // earlier use.
        audioPlayer.reset()
    }

    /**
     * Returns the second element of the selection (the name given to onFileSelected), or an empty
     * string when nothing is selected.
     */
    fun getFirstFilePath(): String {
        return _selectedFile.value?.second ?: ""
    }
    /**
     * Uses setValue, so it must be called on the main thread; it replaces any earlier selection
     * and clears progress to (0, 0) without touching the player.
     */
    fun onFileSelected(uri: Uri, fileName: String) {
        _selectedFile.value = Pair(uri, fileName)
        _progress.value = Pair(0, 0)
        _playbackState.value = AudioPlaybackState.Idle
        // 不需要立即 prepare，由用户点击播放时 prepare
    }

    fun togglePlayPause() {
        // Does nothing when no file is selected.
        val (uri, _) = _selectedFile.value ?: return
        // A different URI from the one the player holds means a new file, so it is started with
        // play; the same URI only toggles pause and resume.
        if (audioPlayer.currentUri != uri) {
            // 播放不同的文件
            audioPlayer.play(uri)
        } else {
            // 切换播放/暂停
            audioPlayer.togglePlayPause()
        }
    }

    fun stopAndReset() {
        audioPlayer.stop()
        _selectedFile.value = null
    }

    // AudioPlayerListener
    override fun onPlaybackStateChanged(state: AudioPlaybackState) {
        _playbackState.postValue(state)
    }

    override fun onProgressUpdated(currentPosition: Int, duration: Int) {
        _progress.postValue(Pair(currentPosition, duration))
    }

    override fun onVolumeLevelUpdated(volumeLevel: Float) {
        _volumeLevel.postValue(volumeLevel)
    }

    override fun onCleared() {
        super.onCleared()
        audioPlayer.removeListener()
    }

    /**
     * Does not throw to its caller: any failure gives null after the wait dialog is dismissed. A
     * network error inside uploadFileWithChunks already shows a toast and returns null, so the
     * user then also sees the generic failure toast.
     */
    suspend fun upFileChunks(file: File): String? {
        return try {
            WaitDialog.show("上传中...")
            var uploadedPath: String? = uploadFileWithChunks(file)
            WaitDialog.dismiss()

            if (uploadedPath != null) {
                ToastUtils.showShort("音频文件上传成功")
                uploadedPath
            } else {
                ToastUtils.showShort("文件上传失败")
                null
            }

        } catch (e: Exception) {
            WaitDialog.dismiss()
            ToastUtils.showShort("上传失败: ${e.message}")
            null
        }
    }

    // 生成数字人视频
    fun generateDigitalVideo(model_id: String, audioUrl: String) {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            try {
                WaitDialog.show("正在生成数字人视频...")

                val params = hashMapOf(
                    "model_id" to model_id,
                    "url" to audioUrl
                )
                callDigitalVideoApi(params)

            } catch (e: Exception) {
                WaitDialog.dismiss()
                _videoGenerationState.postValue(VideoGenerationState.Error("生成数字人视频失败: ${e.message}"))
            }
        }
    }

    // 调用数字人视频生成接口
    private suspend fun callDigitalVideoApi(params: Map<String, Any>) {
        // Observers see Generating before the request starts, then either Success or Error.
        _videoGenerationState.postValue(VideoGenerationState.Generating)
        
        try {
            val json = Gson().toJson(params)
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = json.toRequestBody(mediaType)
            
            val response = apiService.generateDigitalVideo(requestBody)
            
            // Only code 200 counts as success; the server message is passed on as the result.
            if (response.code == 200) {
                _videoGenerationState.postValue(VideoGenerationState.Success(response.msg))
            } else {
                _videoGenerationState.postValue(VideoGenerationState.Error(response.msg ?: "视频生成失败"))
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
            _videoGenerationState.postValue(VideoGenerationState.Error(e.message ?: "网络请求失败"))
        }
    }

    /**
     * 分块上传文件
     */
    private suspend fun uploadFileWithChunks(file: File): String? = withContext(Dispatchers.IO) {
        // Splits the file into chunks of 1048576 bytes (1 MiB); for example, a 2.5 MiB file gives
        // 3 chunks, sent with shard_total 3 and shard_index 0, 1 and 2.
        val chunkMD5s = FileUpUtils.splitFile(file, 1048576L)
        if (chunkMD5s.isNullOrEmpty()) {
            return@withContext null
        }
        val successCount = AtomicInteger(0)
        chunkMD5s.forEachIndexed { index, fileMD5 ->
            // 检查分块数据是否有效
            if (fileMD5?.data == null) {
                throw Exception("分块 $index 数据为空")
            }

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_md5", fileMD5.md5)
                .addFormDataPart("file_name", file.name)
                .addFormDataPart("file_suffix", FileUpUtils.getFileSuffix(file.name))
                .addFormDataPart("shard_total", chunkMD5s.size.toString())
                .addFormDataPart("shard_index", index.toString())
                .addFormDataPart("platform", "vvdig/" + DateUtils.getDay())
                .addFormDataPart(
                    "tmp_file",
                    file.name,
                    fileMD5.data.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()
            // A transport error stops the loop at once: the dialog and toast are handled on the
            // main thread, and no later chunks are sent.
            val newSource = try {
                apiService.uploadChunk(requestBody)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@withContext null
            }
            // Chunks are sent one after another; the path is returned only once the success count
            // equals the chunk count, so file_path from earlier responses is ignored.
            if (newSource.success) {
                val success = successCount.incrementAndGet()
                if (success == chunkMD5s.size) {
                    return@withContext newSource.file_path // 所有分块上传完成，返回最终文件路径
                }
            } else {
                // A rejected chunk throws with the server message, which ends the upload without
                // sending the remaining chunks.
                throw Exception("分块 $index 上传失败: ${newSource.msg}")
            }
        }
        null
    }

    override fun onBufferingUpdate(percent: Int) {
        // 缓冲进度更新，可用于显示缓冲状态
    }
}
