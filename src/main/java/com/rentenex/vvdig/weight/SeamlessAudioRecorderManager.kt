/*
 * startRecording opens an AudioRecord and starts a worker thread that runs readLoop until
 * isRecording turns false. stopRecording clears that flag, joins the thread, releases the
 * recorder, converts the cached PCM file to WAV and deletes the PCM. The two volatile flags are
 * the only state both threads touch, and every callback reaches the caller through mainHandler.
 * Calls go start, then optional pause and resume, then stop or release. A second start while
 * recording does nothing and returns true.
 */
package com.rentenex.vvdig.weight

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.rentenex.vvdig.utils.PcmToWavUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt

/**
 * 连续录音：16k 单声道 16 位 PCM。录音中实时回调音量（0-1）；一段说话之后出现静音时，
 * 把这段语音的 PCM 数据连同段号交给 onVoiceChunkDetected；停止时整段录音保存为 WAV 文件并返回路径。
 * 所有回调都在主线程执行。
 */
class SeamlessAudioRecorderManager(
    private val context: Context,
    private val onAmplitudeUpdate: (Float) -> Unit = {},
    private val onRecordingStateChanged: (Boolean) -> Unit = {},
    private val onError: (String) -> Unit = {},
    private val onVoiceChunkDetected: (ByteArray, Int) -> Unit = { _, _ -> }
) {
    // Written on the caller's thread and polled by the read thread, hence volatile; false ends
    // readLoop.
    @Volatile
    var isRecording = false
        private set

    // While true, readLoop still reads from the recorder but throws the data away, so paused audio
    // reaches neither the file nor a chunk.
    @Volatile
    var isPauseding = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    private var audioRecord: AudioRecord? = null
    private var recordingThread: Thread? = null
    private var pcmFile: File? = null

    /**
     * 开始录音，录音器无法初始化时回调 onError 并返回 false
     */
    @SuppressLint("MissingPermission")
    fun startRecording(): Boolean {
        if (isRecording) return true
        return try {
            // At least two reads' worth, e.g. 6400 bytes when the platform minimum is smaller.
            val bufferSize = maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), READ_BYTES * 2)
            val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
            // Construction can return a recorder that is not usable; it is released and nothing is
            // started.
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                record.release()
                post { onError("无法初始化录音器") }
                return false
            }
            val file = File(context.cacheDir, "record_${System.currentTimeMillis()}.pcm")
            pcmFile = file
            audioRecord = record
            record.startRecording()
            // Set before the thread starts, otherwise readLoop would see false and exit at once.
            isRecording = true
            isPauseding = false
            recordingThread = Thread { readLoop(record, file) }.apply { start() }
            post { onRecordingStateChanged(true) }
            true
        } catch (e: Exception) {
            post { onError("启动录音失败: ${e.message}") }
            false
        }
    }

    fun pauseRecording() {
        if (isRecording) isPauseding = true
    }

    fun resumeRecording() {
        isPauseding = false
    }

    /**
     * 停止录音并把录音保存为 WAV 文件，返回文件路径；没有录到内容或保存失败时返回 null
     */
    fun stopRecording(): String? {
        if (!isRecording) return null
        isRecording = false
        isPauseding = false
        // Clearing the flag lets readLoop leave its loop; join then waits for it to close the PCM
        // file before the recorder is stopped and the file is read.
        recordingThread?.join()
        recordingThread = null
        audioRecord?.run {
            stop()
            release()
        }
        audioRecord = null
        post { onRecordingStateChanged(false) }
        val pcm = pcmFile ?: return null
        pcmFile = null
        return try {
            // A return inside try still runs finally, so an empty PCM file is deleted as well.
            if (pcm.length() == 0L) return null
            val wav = File(pcm.parentFile, pcm.nameWithoutExtension + ".wav")
            PcmToWavUtil.convertPcmToWav(pcm.absolutePath, wav.absolutePath, SAMPLE_RATE, 1, 16)
            wav.absolutePath
        } catch (e: Exception) {
            post { onError("保存录音失败: ${e.message}") }
            null
        } finally {
            // Runs on every path after the file is taken, leaving at most the WAV.
            pcm.delete()
        }
    }

    // Stops first (this does nothing when idle), then drops pending callbacks, so none runs after
    // release. That includes the onRecordingStateChanged(false) this stop posted. Any WAV path
    // that stop returns is discarded.
    fun release() {
        stopRecording()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 录音线程：写入 PCM 文件、计算音量，并按静音切分语音段
     */
    private fun readLoop(record: AudioRecord, file: File) {
        // buffer is reused for every read, so only copies (chunk.toByteArray) are handed to the
        // main thread.
        val buffer = ByteArray(READ_BYTES)
        val chunk = ByteArrayOutputStream()
        var silentMs = 0
        var chunkId = 0
        FileOutputStream(file).use { out ->
            while (isRecording) {
                val read = record.read(buffer, 0, buffer.size)
                // Failed or empty reads and paused reads are skipped without ending the loop.
                if (read <= 0 || isPauseding) continue
                out.write(buffer, 0, read)
                val amplitude = amplitudeOf(buffer, read)
                post { onAmplitudeUpdate(amplitude) }
                // Duration of this read: 3200 bytes × 1000 / (16000 × 2 bytes per sample) = 100
                // ms.
                val ms = read * 1000 / (SAMPLE_RATE * 2)
                // Loud reads start or extend a chunk and reset the silence count. Quiet reads are
                // kept only once a chunk has begun, so leading silence never enters a chunk.
                if (amplitude >= VOICE_THRESHOLD) {
                    silentMs = 0
                    chunk.write(buffer, 0, read)
                } else if (chunk.size() > 0) {
                    chunk.write(buffer, 0, read)
                    silentMs += ms
                }
                val chunkMs = chunk.size() * 1000 / (SAMPLE_RATE * 2)
                // Example: 5 voiced reads then 8 quiet ones give chunkMs 1300 and silentMs 800,
                // which closes the chunk. Its voiced part is 500 ms ≥ 300, so it is sent. A chunk
                // that keeps talking is cut at 10000 ms.
                if (chunk.size() > 0 && (silentMs >= SILENCE_MS || chunkMs >= MAX_CHUNK_MS)) {
                    // Chunks with less than 300 ms of voice are dropped without taking an id, so
                    // delivered chunks are numbered 1, 2, 3… without gaps.
                    if (chunkMs - silentMs >= MIN_VOICE_MS) {
                        val data = chunk.toByteArray()
                        val id = ++chunkId
                        post { onVoiceChunkDetected(data, id) }
                    }
                    chunk.reset()
                    silentMs = 0
                }
            }
        }
    }

    /**
     * 16 位 PCM 的均方根音量，换算到 0-1
     */
    private fun amplitudeOf(data: ByteArray, length: Int): Float {
        var sum = 0.0
        val samples = length / 2
        for (i in 0 until samples) {
            // Little-endian: the low byte is masked to unsigned and the high byte keeps its sign
            // through the shift, so bytes 0x00, 0x80 give -32768.
            val s = (data[2 * i].toInt() and 0xff) or (data[2 * i + 1].toInt() shl 8)
            sum += s.toDouble() * s
        }
        // A one-byte read has no full sample; returning 0 avoids dividing by zero.
        if (samples == 0) return 0f
        // Example: a steady sample of 3277 gives an RMS of 3277 / 32767 ≈ 0.1, above the 0.02
        // voice threshold. A full-scale -32768 gives just over 1 and is clamped.
        return (sqrt(sum / samples) / Short.MAX_VALUE).toFloat().coerceIn(0f, 1f)
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        private const val READ_BYTES = 3200 // 100ms
        /**
         * RMS level (0-1) at or above which a read counts as voice.
         */
        private const val VOICE_THRESHOLD = 0.02f
        private const val SILENCE_MS = 800
        private const val MIN_VOICE_MS = 300
        private const val MAX_CHUNK_MS = 10000
    }
}
