/*
 * Captures mono PCM audio from the microphone with AudioRecord, gathers it in an in-memory buffer
 * and hands it to a listener in batches, while separately reporting the peak level of the newest
 * chunk. startRecording goes through a permission callback to initializeAndStartRecording, which
 * starts two worker threads. The recording thread reads fixed-size chunks, appends them under
 * bufferLock and flushes when a size or time limit is reached. The level thread polls the volatile
 * latestChunk. stopRecording clears isRecording, interrupts and joins both threads, releases
 * AudioRecord and flushes what is left.
 */
package com.rentenex.vvdig.weight

import android.app.Activity
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Process
import com.rentenex.vvdig.utils.PermissionUtils
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.log10

/**
 * 音频录音器
 * 负责录音参数管理、录音操作控制、数据处理、音量计算和权限检查
 */
class AudioRecorder(
    private val activity: Activity,
    private val sampleRate: Int = 16000,        // 纯16k采样率
    private val samplesPerCall: Int = 1024,     // 每次读取的采样点数
    private val audioSource: Int = MediaRecorder.AudioSource.MIC, // 纯硬件麦克风
    private val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,  // 纯单声道
    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT, // 纯16位PCM
    private val maxBufferSize: Int = 1024 * 1024, // 默认1MB
    private val maxTimeInterval: Long = 1000,    // 默认1秒
    private val amplitudeUpdateInterval: Int = 100 // 音量更新间隔（毫秒）
) {
    
    /**
     * Apart from onRecordingStarted, these callbacks run on the worker threads. onAudioData and
     * onBufferInfo are called while bufferLock is held.
     */
    interface OnAudioDataListener {
        fun onAudioData(data: ByteArray, size: Int, sampleRate: Int)
        fun onError(error: String)
        fun onRecordingStarted()
        fun onRecordingStopped()
        fun onAmplitudeChanged(amplitude: Double, db: Double)  // 音量变化回调
        fun onBufferInfo(totalBytes: Long, bufferSize: Int)    // 缓冲区信息回调
    }
    
    private var audioRecord: AudioRecord? = null
    /**
     * The loop condition of both worker threads; only stopRecording sets it back to false.
     */
    private var isRecording = false
    private var recordingThread: Thread? = null
    private var amplitudeThread: Thread? = null
    private var audioDataListener: OnAudioDataListener? = null
    // 缓冲相关
    private val dataBuffer = ByteArrayOutputStream()
    /**
     * Guards dataBuffer and totalBytesRecorded; it is reentrant, so sendBufferedData may run
     * inside processAudioData's lock.
     */
    private val bufferLock = Any()
    /**
     * Time of the last flush; compared with maxTimeInterval to decide time-based flushes.
     */
    private val lastSendTime = AtomicLong(0)
    
    // 统计信息
    private var totalBytesRecorded = 0L
    /**
     * Zero means no session has started, and getRecordingStats then reports a recording time of 0.
     */
    private var recordingStartTime = 0L
    
    // 音量计算相关
    private var lastAmplitudeTime = 0L
    /**
     * Hand-off from the recording thread to the level thread; each read stores a fresh copy, so a
     * published array is never overwritten.
     */
    @Volatile
    private var latestChunk: ByteArray? = null
    
    /**
     * Calls to the listener are null-safe, so events raised before this is set are dropped.
     */
    fun setOnAudioDataListener(listener: OnAudioDataListener) {
        this.audioDataListener = listener
    }
    
    /**
     * 开始录音
     */
    fun startRecording(): Boolean {
        // True only means the permission check ran without throwing; recording starts later in
        // onCallBack, and initialisation failures arrive through onError, not this return value.
        return try {
            // 检查权限并请求
            PermissionUtils.checkRecordAudioPermission(activity, object : PermissionUtils.PriDialogCallBack {
                override fun onCallBack() {
                    // 权限已授予，初始化音频录制器
                    initializeAndStartRecording()
                }

                // A refusal does nothing here: no onError and no state change.
                override fun onDisagreedCallBack() {}
            })
            true
        } catch (e: SecurityException) {
            audioDataListener?.onError("麦克风权限被拒绝: ${e.message}")
            false
        } catch (e: Exception) {
            audioDataListener?.onError("启动录音失败: ${e.message}")
            false
        }
    }
    
    /**
     * 初始化并开始录音
     */
    private fun initializeAndStartRecording() {
        // 重置缓冲区
        resetBuffer()
        
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            channelConfig,
            audioFormat
        )
        // The buffer is in bytes and is at least twice the device minimum; if getMinBufferSize
        // returned 1280, this gives max(2048, 2560) = 2560. A negative error code from it would
        // leave 2048.
        val bufferSize = maxOf(samplesPerCall * 2, minBufferSize * 2)
        
        audioRecord = AudioRecord(
            audioSource,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize
        )
        audioRecord?.apply {
            // If initialisation fails, only onError is raised; isRecording stays false and no
            // threads start.
            if (state == AudioRecord.STATE_INITIALIZED) {
                startRecording()
                isRecording = true
                recordingStartTime = System.currentTimeMillis()
                // Without this, the 0 left by resetBuffer would make the first chunk look overdue
                // and flush it at once.
                lastSendTime.set(recordingStartTime)
                lastAmplitudeTime = recordingStartTime
                
                audioDataListener?.onRecordingStarted()
                startRecordingThread()
                startAmplitudeThread()
            } else {
                audioDataListener?.onError("无法初始化音频录制器")
            }
        }
    }
    
    /**
     * 开始录音线程
     */
    private fun startRecordingThread() {
        recordingThread = Thread {
            // 设置线程优先级
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
            
            // With 16-bit PCM, 1024 samples make a 2048-byte read.
            val bytesPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
            val samplesPerCallBytes = samplesPerCall * bytesPerSample
            val buffer = ByteArray(samplesPerCallBytes)
            
            while (isRecording && !Thread.currentThread().isInterrupted) {
                val bytesRead = when (val record = audioRecord) {
                    null -> 0
                    else -> record.read(buffer, 0, buffer.size)
                }
                
                when {
                    // These error codes end the loop. Any other negative result matches no branch,
                    // and the loop simply reads again.
                    bytesRead == AudioRecord.ERROR_INVALID_OPERATION -> {
                        handleError("录音器未正确初始化")
                        break
                    }
                    bytesRead == AudioRecord.ERROR_BAD_VALUE -> {
                        handleError("缓冲区大小无效")
                        break
                    }
                    bytesRead == AudioRecord.ERROR_DEAD_OBJECT -> {
                        handleError("AudioRecord 对象已失效")
                        break
                    }
                    bytesRead > 0 -> {
                        // 处理音频数据到缓冲区
                        latestChunk = buffer.copyOf(bytesRead)
                        processAudioData(buffer, bytesRead)
                    }
                    bytesRead == 0 -> {
                        // 没有数据，短暂等待
                        Thread.sleep(1)
                    }
                }
            }
            
            // 录音结束时发送剩余数据
            sendRemainingData()
        }
        recordingThread?.start()
    }
    
    /**
     * 启动音量计算线程
     */
    private fun startAmplitudeThread() {
        // Computes a level at most once per amplitudeUpdateInterval ms, always from the newest
        // chunk, so chunks in between are skipped.
        amplitudeThread = Thread {
            // 设置音量计算线程的优先级为较低
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            
            val bytesPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
            val samplesPerCallBytes = samplesPerCall * bytesPerSample
            val buffer = ByteArray(samplesPerCallBytes)
            
            while (isRecording && !Thread.currentThread().isInterrupted) {
                val currentTime = System.currentTimeMillis()
                
                // 检查是否到了音量更新时间
                if (currentTime - lastAmplitudeTime >= amplitudeUpdateInterval) {
                    // This uses a copy of the latest chunk read by the recording thread, so the
                    // audio passed to onAudioData is not affected.
                    val chunk = latestChunk
                    val bytesRead = chunk?.size ?: 0
                    // The chunk never exceeds buffer, because both are sized from samplesPerCall
                    // and bytesPerSample.
                    chunk?.copyInto(buffer)
                    
                    if (bytesRead > 0) {
                        // 计算音量
                        val amplitude = calculateAmplitude(buffer, bytesRead)
                        // For example, a peak of 0.5 gives 20·log10(0.5) ≈ -6.02 dB.
                        val db = amplitudeToDb(amplitude)
                        
                        // 通知音量变化
                        audioDataListener?.onAmplitudeChanged(amplitude, db)
                        // The timer only moves on when a chunk existed, so the check repeats until
                        // the first read arrives.
                        lastAmplitudeTime = currentTime
                    }
                }
            }
        }
        amplitudeThread?.start()
    }
    
    /**
     * 处理音频数据到缓冲区
     */
    private fun processAudioData(buffer: ByteArray, bytesRead: Int) {
        // A slow onBufferInfo or onAudioData holds this lock and delays getRecordingStats and
        // flushBuffer callers.
        synchronized(bufferLock) {
            // 写入缓冲区
            dataBuffer.write(buffer, 0, bytesRead)
            totalBytesRecorded += bytesRead
            
            // 检查是否需要发送数据
            val currentBufferSize = dataBuffer.size()
            // 通知缓冲区信息
            audioDataListener?.onBufferInfo(totalBytesRecorded, currentBufferSize)
            val timeSinceLastSend = System.currentTimeMillis() - lastSendTime.get()
            
            // At 16 kHz mono 16-bit (32000 bytes/s), 1 MB takes about 33 s, so with the defaults
            // the 1 s limit wins. Each batch is then about 16 reads of 2048 bytes, around 32 KB.
            val shouldSend = currentBufferSize >= maxBufferSize || timeSinceLastSend >= maxTimeInterval
            
            if (shouldSend) {
                sendBufferedData()
            }
        }
    }
    
    /**
     * 发送缓冲区数据
     */
    private fun sendBufferedData() {
        synchronized(bufferLock) {
            // An empty buffer raises no callback and leaves lastSendTime unchanged.
            if (dataBuffer.size() == 0) return
            
            // toByteArray returns a new array, so the later reset does not alter what the listener
            // received.
            val data = dataBuffer.toByteArray()
            val size = data.size
            
            // 发送音频数据
            audioDataListener?.onAudioData(data, size, sampleRate)
            
            // 重置缓冲区
            dataBuffer.reset()
            // Every flush restarts the interval, including a manual flushBuffer.
            lastSendTime.set(System.currentTimeMillis())
        }
    }
    
    /**
     * 发送剩余数据
     */
    private fun sendRemainingData() {
        // This runs after the read loop, in handleError and in stopRecording; whichever comes
        // later finds the buffer empty and sends nothing.
        synchronized(bufferLock) {
            if (dataBuffer.size() > 0) {
                sendBufferedData()
            }
        }
    }
    
    /**
     * 重置缓冲区
     */
    private fun resetBuffer() {
        // Clears the counters and timers from the previous session before the new AudioRecord is
        // created.
        synchronized(bufferLock) {
            dataBuffer.reset()
            totalBytesRecorded = 0
            recordingStartTime = 0
            lastSendTime.set(0)
        }
    }
    
    /**
     * 处理错误
     */
    private fun handleError(error: String) {
        // Runs on the recording thread just before its loop breaks, so data already buffered still
        // reaches the listener.
        audioDataListener?.onError(error)
        // 发送剩余数据
        sendRemainingData()
    }
    
    /**
     * 计算音量振幅
     * @param audioData 音频数据
     * @param dataSize 数据大小
     * @return 振幅值 (0.0 - 1.0)
     */
    private fun calculateAmplitude(audioData: ByteArray, dataSize: Int): Double {
        if (dataSize == 0) return 0.0
        
        var maxAmplitude = 0.0
        
        // 根据音频格式计算振幅
        val bytesPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
        
        when (bytesPerSample) {
            1 -> {
                // 8位音频
                for (i in 0 until dataSize) {
                    // Unsigned 8-bit with midpoint 128: byte 0 maps to -1.0, 128 to 0.0 and 255 to
                    // about 0.992.
                    val sample = ((audioData[i].toInt() and 0xFF) - 128) / 128.0
                    if (abs(sample) > maxAmplitude) {
                        maxAmplitude = abs(sample)
                    }
                }
            }
            2 -> {
                // 16位音频
                for (i in 0 until dataSize / 2) {
                    // Little-endian sample: low byte first. Bytes 0x00, 0x80 form 0x8000 = -32768,
                    // which normalises to 32768/32767, just above 1.
                    val sample = (((audioData[i * 2 + 1].toInt() and 0xFF) shl 8) or (audioData[i * 2].toInt() and 0xFF)).toShort()
                    val normalizedSample = abs(sample.toDouble()) / Short.MAX_VALUE
                    if (normalizedSample > maxAmplitude) {
                        maxAmplitude = normalizedSample
                    }
                }
            }
        }
        
        // Clamps cases like -32768 above back to 1.0, as documented.
        return maxAmplitude.coerceIn(0.0, 1.0)
    }
    
    /**
     * 将振幅转换为分贝值
     * @param amplitude 振幅值 (0.0 - 1.0)
     * @return 分贝值 (-160.0 到 0.0)
     */
    private fun amplitudeToDb(amplitude: Double): Double {
        // log10(0) is negative infinity, so silence is pinned to -160 dB instead.
        return if (amplitude <= 0.0) {
            -160.0 // 静音
        } else {
            20 * log10(amplitude)
        }
    }
    
    /**
     * 停止录音
     */
    fun stopRecording() {
        // The flag is cleared before the interrupts so that both loops see it on their next check.
        isRecording = false
        recordingThread?.interrupt()
        amplitudeThread?.interrupt()
        try {
            // Each join waits at most 1 s; after a timeout a thread may still be running while
            // AudioRecord is released below.
            recordingThread?.join(1000)
            amplitudeThread?.join(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        
        audioRecord?.apply {
            // stop is only called while recording, but release always runs, so the instance cannot
            // be reused.
            if (recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                stop()
            }
            release()
        }
        audioRecord = null
        recordingThread = null
        amplitudeThread = null
        
        // 结束录音直接发送缓存内所有的数据
        sendRemainingData()
        
        // Raised after the final flush, so every onAudioData for the session comes before this.
        audioDataListener?.onRecordingStopped()
    }
    
    /**
     * 检查录音状态
     */
    fun isRecording(): Boolean = isRecording
    
    /**
     * 获取录音统计信息
     */
    fun getRecordingStats(): RecordingStats {
        // Reading under the lock makes totalBytes and bufferSize a consistent snapshot with
        // respect to the recording thread.
        synchronized(bufferLock) {
            return RecordingStats(
                totalBytes = totalBytesRecorded,
                bufferSize = dataBuffer.size(),
                recordingTime = if (recordingStartTime > 0) {
                    System.currentTimeMillis() - recordingStartTime
                } else 0L,
                isRecording = isRecording
            )
        }
    }
    
    /**
     * 手动刷新缓冲区
     */
    fun flushBuffer() {
        // Safe to call from any thread relative to the writer, because sendBufferedData takes
        // bufferLock. An empty buffer sends nothing.
        sendBufferedData()
    }
    
    /**
     * 录音统计信息数据类
     */
    data class RecordingStats(
        val totalBytes: Long,
        val bufferSize: Int,
        val recordingTime: Long,
        val isRecording: Boolean
    )
    
    /**
     * Calls stopRecording and then closes dataBuffer; closing a ByteArrayOutputStream does not
     * stop later writes.
     */
    fun release() {
        stopRecording()
        dataBuffer.close()
    }
}
