/*
 * Captures microphone audio through AudioRecorder, sends each recorded chunk to the server as
 * Base64 text together with the current target language, and reports results to a listener on the
 * main thread. The order of calls is: set the listener, call initialize, then startListening and
 * stopListening, and finally destroy. Each chunk starts its own IO coroutine, so several requests
 * can be in flight at once and their results can arrive in any order. createNewTask is a separate
 * suspend call that shares only apiService.
 */
package com.rentenex.vvdig.weight

import android.app.Activity
import android.util.Base64
import android.util.Log

import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.CreateTaskRequest
import com.rentenex.vvdig.source.ApiService

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 语音转文字转换器
 */
class AudioToTextConverter(private val activity: Activity) {

    /**
     * Built once for each converter from the shared Retrofit instance, and used by both
     * sendAudioToServer and createNewTask.
     */
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    /**
     * Every callback goes through a safe call, so events raised before a listener is set are
     * dropped.
     */
    private var audioToTextListener: OnAudioToTextListener? = null

    // 音频数据缓冲区
    private val audioDataBuffer = ByteArrayOutputStream()
    /**
     * This is read inside each launched coroutine, so a change applies to any chunk whose
     * coroutine has not yet built its request.
     */
    private var targetLanguage = "zh" // 默认目标语言

    // 录音管理器
    private var audioRecorder: AudioRecorder? = null

    /**
     * 语音转文字监听器
     */
    interface OnAudioToTextListener {
        fun onTextReceived(text: String)
        fun onPartialTextReceived(text: String)
        fun onError(error: String)
        fun onAmplitudeChanged(amplitude: Float, db: Float)
        fun onRecordingStarted()
        fun onRecordingStopped()
        fun onInitializationComplete(success: Boolean)
    }

    fun setOnAudioToTextListener(listener: OnAudioToTextListener) {
        this.audioToTextListener = listener
    }

    /**
     * 初始化语音识别
     */
    fun initialize(taskId: String? = null) {
        // 初始化音频录制管理器
        initAudioRecorder()

        // Always reports true once the recorder object exists. The listener must be set before
        // this call, or this event is lost.
        audioToTextListener?.onInitializationComplete(true)
    }

    /**
     * 初始化音频录制管理器
     */
    private fun initAudioRecorder() {
        // Calling initialize again replaces audioRecorder with a new instance and a new callback
        // object.
        audioRecorder = AudioRecorder(activity).apply {
            setOnAudioDataListener(object : AudioRecorder.OnAudioDataListener {
                override fun onAudioData(audioData: ByteArray, size: Int, sampleRate: Int) {
                    // 发送音频数据到服务器进行转换
                    val base64Audio = Base64.encodeToString(audioData, Base64.DEFAULT)
                    sendAudioToServer(base64Audio)
                }

                override fun onRecordingStarted() {
                    audioToTextListener?.onRecordingStarted()
                }

                override fun onRecordingStopped() {
                    audioToTextListener?.onRecordingStopped()
                }

                override fun onError(error: String) {
                    audioToTextListener?.onError(error)
                }

                override fun onAmplitudeChanged(amplitude: Double, db: Double) {
                    // Narrows the recorder's double values to the float pair that the listener
                    // takes.
                    audioToTextListener?.onAmplitudeChanged(amplitude.toFloat(), db.toFloat())
                }

                override fun onBufferInfo(totalBytes: Long, bufferSize: Int) {
                }
            })
        }
    }

    /**
     * 开始监听
     */
    fun startListening() {
        // A null recorder makes this comparison false, so calling before initialize or after
        // destroy reports an error instead of throwing.
        if (audioRecorder?.startRecording() == true) {
            Log.d("AudioToTextConverter", "录音已开始")
        } else {
            audioToTextListener?.onError("无法开始录音")
        }
    }

    /**
     * 停止监听
     */
    fun stopListening() {
        audioRecorder?.stopRecording()
        Log.d("AudioToTextConverter", "录音已停止")
    }

    /**
     * 设置目标语言
     */
    fun setTargetLanguage(language: String) {
        this.targetLanguage = language
    }

    /**
     * 发送音频数据到服务器进行语音识别
     */
    private fun sendAudioToServer(audioBase64: String) {
        // A new scope is created for each chunk and is not tied to the activity.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val audioBody = audioBase64.toRequestBody("text/plain".toMediaTypeOrNull())
                val targetLangBody = targetLanguage.toRequestBody("text/plain".toMediaTypeOrNull())

                val response = apiService.sendA2tR(audioBody, targetLangBody)
                // Only code 200 with non-null data counts as success. Any other response goes to
                // onError with the server's msg.
                if (response.code == 200 && response.data != null) {
                    withContext(Dispatchers.Main) {
                        // The non-null check above guarantees this value is present.
                        val sendAt2Bean = response.data!!

                        // 根据状态处理结果
                        when (sendAt2Bean.status) {
                            "completed" -> {
                                // 最终结果
                                if (sendAt2Bean.translation_results.isNotEmpty()) {
                                    // Only the first result's original_text is delivered. An empty
                                    // list produces no callback at all.
                                    val recognizedText = sendAt2Bean.translation_results[0].original_text
                                    audioToTextListener?.onTextReceived(recognizedText)
                                }
                            }
                            else -> {
                                // 部分结果或处理中
                                if (sendAt2Bean.translation_results.isNotEmpty()) {
                                    // Any status other than "completed" is treated as partial
                                    // text.
                                    val partialText = sendAt2Bean.translation_results[0].original_text
                                    audioToTextListener?.onPartialTextReceived(partialText)
                                }
                            }
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        audioToTextListener?.onError("语音转文字失败: ${response.msg}")
                    }
                }
            } catch (e: Exception) {
                // Network and parsing exceptions end up here, and the listener receives the
                // exception message.
                Log.e("AudioToTextConverter", "发送音频到服务器失败", e)
                withContext(Dispatchers.Main) {
                    audioToTextListener?.onError("发送音频失败: ${e.message}")
                }
            }
        }
    }

    /**
     * 创建新任务
     */
    suspend fun createNewTask(targetLang: String = "zh"): String? {
        try {
            val request = CreateTaskRequest(targetLang)
            val response = apiService.createTask(request)
            // Returns the task id as a string. It returns null on a non-200 response, on missing
            // data or on an exception.
            return if (response.code == 200 && response.data != null) {
                response.data?.let { it.id.toString() }
            } else {
                Log.e("AudioToTextConverter", "创建任务失败: ${response.msg}")
                null
            }
        } catch (e: Exception) {
            Log.e("AudioToTextConverter", "创建任务异常", e)
            return null
        }
    }

    /**
     * 销毁资源
     */
    fun destroy() {
        // Stops recording before releasing the recorder. After this call, isRecording returns
        // false and startListening reports an error.
        stopListening()

        // 清理录音管理器
        audioRecorder?.release()
        audioRecorder = null
    }

    /**
     * 检查是否在录音
     */
    fun isRecording(): Boolean {
        // Returns false when no recorder exists.
        return audioRecorder?.isRecording() == true
    }
}
