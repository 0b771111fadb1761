/*
 * Wraps one Android MediaPlayer per instance to play or preload audio from http(s), file, packaged
 * asset and content URIs, and reports state, progress, buffering and a simulated volume level to a
 * single listener. play and loadAudioInfo reset the player, record currentUri and state, and hand
 * the URI to setDataSourceSafely, which ends in prepareAsync. The prepared callback then either
 * starts playback after 100 ms or stops at Ready, depending on isPreloadingMode. While playing, a
 * self-rescheduling progressRunnable on the main handler pushes the position and drives
 * updateVolumeLevel. The player itself is built 100 ms after construction, so calls made before
 * then find it null, rebuild it and retry after 200 ms.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.IOException
import kotlin.math.sin

/**
 * Instances come only from the companion: getInstance returns the shared one, and create returns a
 * separate one with its own MediaPlayer.
 */
class AudioPlayerUtils private constructor(context: Context) {

    private val TAG = "AudioPlayerUtils"
    /**
     * The long-lived instance holds only the application context, never the Activity or Service
     * reference it was given.
     */
    private val context = context.applicationContext
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Listener callbacks, retries, delayed starts and progress ticks are posted here, so most
     * listener calls run on the main thread. The direct onVolumeLevelUpdated and onProgressUpdated
     * calls in play, pause, stop, seekTo and similar methods run on the caller's thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * setState changes this at once, but the listener hears about the change only when the posted
     * callback runs.
     */
    var currentState: AudioPlaybackState = AudioPlaybackState.Idle
        private set

    /**
     * play and loadAudioInfo set this. togglePlayPause replays it from Idle, Stopped or Error, and
     * reset clears it.
     */
    var currentUri: Uri? = null
        private set

    /**
     * Assigning this directly skips the state, progress and volume sync that setListener posts.
     */
    var currentListener: AudioPlayerListener? = null

    // 音频焦点管理
    private var audioManager: AudioManager? = null
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * This is set only when a focus loss pauses audio that was actually playing. The next
     * AUDIOFOCUS_GAIN clears it and schedules resume.
     */
    private var pausedByAudioFocusLoss = false

    // 预加载模式标志
    private var isPreloadingMode = false

    // 音量相关属性
    private var isVolumeMonitoringEnabled = true
    /**
     * This holds the last smoothed level in 0..1. It feeds the next smoothing step and is zeroed
     * on pause, stop, completion, release and reset.
     */
    private var lastVolumeLevel = 0f

    private var volumeUpdateInterval = 100L // 音量更新间隔（毫秒）

    init {
        Log.d(TAG, "AudioPlayerUtils initialized")
        setupAudioFocus()
        // Building the player is deferred, so mediaPlayer is still null right after construction,
        // while the focus listener already exists.
        mainHandler.postDelayed({ initializeMediaPlayer() }, 100)
    }

    private fun initializeMediaPlayer() {
        Log.d(TAG, "initializeMediaPlayer() called")

        try {
            // Any existing player is stopped, reset and released first. That also sets the state
            // to Idle and abandons focus, so rebuilding mid-playback ends that playback.
            releaseMediaPlayerOnly()

            val player = MediaPlayer()

            // 设置音频属性
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            Log.d(TAG, "Setting audio attributes for API >= LOLLIPOP")
            // Tags the stream as media usage with music content for the system's routing and focus
            // handling.
            player.setAudioAttributes(audioAttributes)

            setBufferingParams(player)

            // 事件监听
            player.setOnPreparedListener { mp ->
                Log.d(TAG, "✅ MediaPlayer prepared! Duration: ${mp.duration}ms")

                // 如果是预加载模式，只准备不播放
                if (isPreloadingMode) {
                    // In preload mode the player stays prepared but silent. Reporting position 0
                    // with the real duration lets a UI show the length before anything plays.
                    Log.d(TAG, "📥 预加载完成，设置Ready状态")
                    setState(AudioPlaybackState.Ready)

                    mainHandler.post {
                        currentListener?.onProgressUpdated(0, mp.duration)
                    }
                    return@setOnPreparedListener
                }

                // 非预加载模式，延迟后开始播放
                mainHandler.postDelayed({
                    // Start runs 100 ms after preparation. If the player was reset or released in
                    // that window, start throws IllegalStateException, which becomes an Error
                    // state instead of a crash.
                    try {
                        mp.start()
                        setState(AudioPlaybackState.Playing)
                        startProgressUpdate()
                        // Focus is requested only after start, and the returned grant is not
                        // checked, so playback continues even when focus is denied.
                        requestAudioFocus()

                        mainHandler.post {
                            currentListener?.onProgressUpdated(0, mp.duration)
                        }
                    } catch (e: IllegalStateException) {
                        Log.e(TAG, "Error starting player: ${e.message}")
                        setState(AudioPlaybackState.Error("启动失败: ${e.message}"))
                    }
                }, 100)
            }

            player.setOnCompletionListener { mp ->
                Log.d(TAG, "MediaPlayer completed")
                // Completion returns to Idle rather than Stopped, so togglePlayPause afterwards
                // replays currentUri from the beginning.
                setState(AudioPlaybackState.Idle)
                stopProgressUpdate()
                releaseAudioFocus()

                mainHandler.post {
                    currentListener?.onProgressUpdated(0, 0)
                    lastVolumeLevel = 0f
                    currentListener?.onVolumeLevelUpdated(0f)
                }
            }

            player.setOnErrorListener { mp, what, extra ->
                val errorMsg = decodeErrorCode(what)
                Log.e(TAG, "❌ MediaPlayer error: $errorMsg, code=$what, extra=$extra")

                // 特殊处理一些常见错误
                when (what) {
                    // These two codes also go to handleUnsupportedFormatError, which only logs.
                    // Every code still ends in the Error state below.
                    Int.MIN_VALUE, -38 -> {
                        handleUnsupportedFormatError()
                    }
                }

                setState(AudioPlaybackState.Error("$errorMsg (code=$what)"))
                stopProgressUpdate()
                releaseAudioFocus()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }

            player.setOnBufferingUpdateListener { mp, percent ->
                Log.d(TAG, "Buffering: $percent%")
                mainHandler.post {
                    currentListener?.onBufferingUpdate(percent)
                }
            }

            // 缓冲与元数据信息
            player.setOnInfoListener { mp, what, extra ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        Log.d(TAG, "Buffering started")
                        // Only the stored level changes here and the listener is not told. The
                        // next updateVolumeLevel tick smooths onward from 0.1.
                        lastVolumeLevel = 0.1f // 缓冲时显示最低音量
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        Log.d(TAG, "Buffering ended")
                    }
                    MediaPlayer.MEDIA_INFO_METADATA_UPDATE -> {
                        Log.d(TAG, "Metadata updated")
                    }
                }
                true
            }

            // The player is published only after all listeners are attached. If anything above
            // throws, mediaPlayer stays null from releaseMediaPlayerOnly, so the next play or
            // loadAudioInfo rebuilds it.
            mediaPlayer = player
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            Log.d(TAG, "✅ MediaPlayer initialized successfully")

        } catch (e: Exception) {
            Log.e(TAG, "❌ Failed to initialize MediaPlayer", e)
            setState(AudioPlaybackState.Error("初始化播放器失败: ${e.message}"))
        }
    }

    /**
     * 更新音量级别
     */
    private fun updateVolumeLevel() {
        // When monitoring is off, the tick leaves lastVolumeLevel untouched;
        // setVolumeMonitoringEnabled has already zeroed it.
        if (!isVolumeMonitoringEnabled) return

        try {
            // 基础音量模拟（根据播放状态）
            val baseLevel = if (isPlaying) {
                // 使用正弦波模拟音乐节奏
                val time = System.currentTimeMillis() * 0.005
                // Time is scaled by 0.005 per millisecond, so the sine repeats about every 1257 ms
                // (2π / 0.005) and swings between 0 and 1.
                val sine = (sin(time).toFloat() * 0.5f + 0.5f)
                0.1f + 0.7f * sine // 范围0.1-0.8
            } else {
                0f
            }

            // 加入随机变化增加真实感
            val randomness = (Math.random() * 0.2).toFloat()
            // The base of at most 0.8 plus noise of at most 0.2 can reach 1.0, and the clamp keeps
            // the sum inside 0..1.
            val randomized = (baseLevel + randomness).coerceIn(0f, 1f)

            // 平滑变化
            val smoothed = 0.7f * lastVolumeLevel + 0.3f * randomized

            // 只在音量发生显著变化时更新
            if (Math.abs(smoothed - lastVolumeLevel) > 0.02f) {
                lastVolumeLevel = smoothed

                mainHandler.post {
                    currentListener?.onVolumeLevelUpdated(smoothed)
                }

                Log.d(TAG, "Volume level updated: ${String.format("%.2f", smoothed)}")
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error updating volume level", e)
        }
    }

    /**
     * 缓冲参数设置，目前仅读取播放参数
     */
    private fun setBufferingParams(player: MediaPlayer) {
        try {
            val params = player.playbackParams
            // Android 的 MediaPlayer 没有直接设置缓冲大小的 API
        } catch (e: Exception) {
            Log.w(TAG, "Cannot set buffering params: ${e.message}")
        }
    }

    private fun decodeErrorCode(code: Int): String {
        // This turns a MediaPlayer `what` code into the message stored in the Error state.
        // Unlisted codes fall back to a generic message carrying the number.
        return when (code) {
            Int.MIN_VALUE -> "未知媒体错误"
            -38 -> "不支持的格式或文件损坏"
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "未知错误"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "服务端错误"
            200 -> "流媒体错误"
            else -> "错误代码: $code"
        }
    }

    /**
     * 处理不支持的格式错误
     */
    private fun handleUnsupportedFormatError() {
        Log.w(TAG, "处理不支持的格式错误")
    }

    private fun setState(newState: AudioPlaybackState) {
        Log.d(TAG, "State change: $currentState -> $newState")
        currentState = newState
        // The posted block uses the captured newState, so two quick changes reach the listener in
        // order, each with its own value, even though currentState already holds the later one.
        mainHandler.post {
            Log.d(TAG, "📢 通知状态变化: $newState, 监听器: ${currentListener != null}")
            currentListener?.onPlaybackStateChanged(newState)
        }
    }

    private fun setupAudioFocus() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        Log.d(TAG, "AudioManager setup: ${audioManager != null}")

        audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            Log.d(TAG, "Audio focus changed: $focusChange")
            when (focusChange) {
                // Both permanent and transient loss pause only when audio is actually playing, so
                // a paused or stopped player is left alone and no resume is scheduled.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (isPlaying) {
                        Log.d(TAG, "音频焦点永久丢失，暂停播放")
                        pausedByAudioFocusLoss = true
                        pause()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (isPlaying) {
                        Log.d(TAG, "音频焦点临时丢失，暂停播放")
                        pausedByAudioFocusLoss = true
                        pause()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Log.d(TAG, "音频焦点临时丢失（可降低音量），降低音量")
                    // Ducking lowers both channels to 0.2, and the AUDIOFOCUS_GAIN branch restores
                    // 1.0.
                    mediaPlayer?.setVolume(0.2f, 0.2f)
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    mediaPlayer?.setVolume(1.0f, 1.0f)
                    if (pausedByAudioFocusLoss) {
                        Log.d(TAG, "恢复因音频焦点丢失而暂停的播放")
                        pausedByAudioFocusLoss = false
                        // Resume is delayed 200 ms and does nothing if the player is already
                        // playing by then.
                        mainHandler.postDelayed({ resume() }, 200)
                    }
                }
            }
        }
    }

    private fun requestAudioFocus(): Boolean {
        Log.d(TAG, "Requesting audio focus...")
        // This uses the stream-type form of the focus request with the shared listener. It returns
        // false when no AudioManager was obtained.
        return audioManager?.let { manager ->
            val result = manager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            val granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            Log.d(TAG, "Audio focus ${if (granted) "granted" else "denied"} (result: $result)")
            granted
        } ?: run {
            Log.e(TAG, "AudioManager is null, cannot request audio focus")
            false
        }
    }

    private fun releaseAudioFocus() {
        Log.d(TAG, "Releasing audio focus")
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    // 统一使用Uri播放
    fun play(uri: Uri) {
        Log.d(TAG, "🚀 play() called with uri: $uri")
        Log.d(TAG, "URI scheme: ${uri.scheme}, path: ${uri.path}")

        currentUri = uri

        try {
            // If the player is not built yet, it is rebuilt and play is retried after 200 ms with
            // the same URI. The retry repeats this check if the player is still null.
            if (mediaPlayer == null) {
                Log.w(TAG, "MediaPlayer is null, reinitializing...")
                initializeMediaPlayer()
                mainHandler.postDelayed({ play(uri) }, 200)
                return
            }

            // 普通播放模式
            isPreloadingMode = false

            // 停止当前播放并重置
            mediaPlayer?.reset()
            setState(AudioPlaybackState.Preparing)

            // 重置音量状态
            lastVolumeLevel = 0f
            // This call is made directly, so the listener sees the zeroed level on the caller's
            // thread.
            currentListener?.onVolumeLevelUpdated(0f)

            // Preparation is asynchronous. The prepared or error listener set in
            // initializeMediaPlayer finishes the job.
            setDataSourceSafely(uri)

        } catch (e: IOException) {
            Log.e(TAG, "❌ IO Exception", e)
            setState(AudioPlaybackState.Error("文件读取失败: ${e.message}"))
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "❌ Illegal Argument", e)
            setState(AudioPlaybackState.Error("非法参数: ${e.message}"))
        } catch (e: SecurityException) {
            Log.e(TAG, "❌ Security Exception", e)
            setState(AudioPlaybackState.Error("安全异常: ${e.message}"))
        } catch (e: IllegalStateException) {
            Log.e(TAG, "❌ Illegal State", e)
            setState(AudioPlaybackState.Error("播放器状态异常: ${e.message}"))
            // On a state error the player is rebuilt and the same URI is retried after 200 ms.
            // Every further state error triggers another rebuild and retry.
            initializeMediaPlayer()
            mainHandler.postDelayed({ play(uri) }, 200)
        } catch (e: Exception) {
            Log.e(TAG, "❌ Unexpected error", e)
            setState(AudioPlaybackState.Error("未知错误: ${e.message}"))
        }
    }

    private fun setDataSourceSafely(uri: Uri) {
        try {
            val scheme = uri.scheme ?: ""
            Log.d(TAG, "Setting data source with scheme: '$scheme'")

            when {
                // A prefix check on "http" covers both the http and https schemes.
                scheme.startsWith("http") -> {
                    Log.d(TAG, "Setting NETWORK data source: $uri")
                    // 网络媒体流处理
                    mediaPlayer?.setDataSource(uri.toString())

                    // 网络流使用单独的信息监听
                    mediaPlayer?.setOnInfoListener { mp, what, extra ->
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            Log.d(TAG, "开始缓冲网络流")
                        }
                        true
                    }
                }
                // A file uri is passed as a bare path, except an android_asset path, which is
                // opened from the packaged assets. If the path is null, an empty string is
                // passed.
                scheme == "file" -> {
                    Log.d(TAG, "Setting FILE data source: $uri")
                    val path = uri.path ?: ""
                    if (path.startsWith("/android_asset/")) {
                        context.assets.openFd(path.removePrefix("/android_asset/")).use { afd ->
                            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        }
                    } else {
                        mediaPlayer?.setDataSource(path)
                    }
                }
                scheme == "content" -> {
                    Log.d(TAG, "Setting CONTENT data source: $uri")
                    mediaPlayer?.setDataSource(context, uri)
                }
                else -> {
                    // 尝试作为通用URI处理
                    Log.d(TAG, "Unknown scheme, trying default methods")
                    // The URI is tried first through the context's resolver and then as a plain
                    // string. If both fail, the IOException carries the first failure's message.
                    try {
                        mediaPlayer?.setDataSource(context, uri)
                    } catch (e: Exception) {
                        // 最后尝试作为普通路径处理
                        try {
                            mediaPlayer?.setDataSource(uri.toString())
                        } catch (e2: Exception) {
                            throw IOException("无法设置数据源: ${e.message}")
                        }
                    }
                }
            }

            Log.d(TAG, "Data source set successfully, preparing async...")
            // prepareAsync returns at once, and the result arrives through the prepared or error
            // listener.
            mediaPlayer?.prepareAsync()

        } catch (e: IOException) {
            Log.e(TAG, "设置数据源失败", e)
            // IOExceptions are logged here and rethrown for play or loadAudioInfo to map to an
            // Error state. Other exception types pass through without this log.
            throw e
        }
    }

    // String版本（内部转换为Uri）
    fun play(url: String) {
        Log.d(TAG, "play() called with url: $url")

        val uri = try {
            when {
                url.startsWith("http://") || url.startsWith("https://") -> {
                    Log.d(TAG, "URL detected as HTTP/HTTPS")
                    Uri.parse(url)
                }
                url.startsWith("file://") -> {
                    Log.d(TAG, "URL detected as FILE")
                    Uri.parse(url)
                }
                url.startsWith("content://") -> {
                    Log.d(TAG, "URL detected as CONTENT")
                    Uri.parse(url)
                }
                url.startsWith("/") -> {
                    Log.d(TAG, "URL detected as local path with /")
                    Uri.parse("file://$url")
                }
                else -> {
                    Log.d(TAG, "URL detected as other, trying as asset")
                    if (url.contains(".")) {
                        Uri.parse("file:///android_asset/$url")
                    } else {
                        Uri.parse(url)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Invalid URL: $url", e)
            setState(AudioPlaybackState.Error("无效的URL格式: ${e.message}"))
            return
        }

        Log.d(TAG, "Parsed URI: $uri")
        play(uri)
    }

    fun pause() {
        Log.d(TAG, "pause() called")
        // Pausing happens only if the player is really playing. Focus is kept, so a later gain can
        // still arrive.
        mediaPlayer?.takeIf { it.isPlaying }?.let { player ->
            player.pause()
            setState(AudioPlaybackState.Paused)
            stopProgressUpdate()

            // 暂停时重置音量到0
            lastVolumeLevel = 0f
            currentListener?.onVolumeLevelUpdated(0f)
        } ?: Log.w(TAG, "Cannot pause: player is null or not playing")
    }

    fun resume() {
        Log.d(TAG, "resume() called")
        // Resume does not request focus itself. togglePlayPause requests it separately when
        // starting from Ready.
        mediaPlayer?.takeIf { !it.isPlaying }?.also { player ->
            player.start()
            setState(AudioPlaybackState.Playing)
            startProgressUpdate()
        } ?: Log.w(TAG, "Cannot resume: player is null or already playing")
    }

    fun stop() {
        Log.d(TAG, "stop() called")
        // A stopped MediaPlayer must be prepared again before it can play. togglePlayPause from
        // Stopped goes through play, which resets and prepares anew.
        mediaPlayer?.stop()
        setState(AudioPlaybackState.Stopped)
        stopProgressUpdate()
        releaseAudioFocus()

        // 停止时重置音量
        lastVolumeLevel = 0f
        currentListener?.onVolumeLevelUpdated(0f)
    }

    fun seekTo(position: Int) {
        Log.d(TAG, "seekTo($position) called")
        mediaPlayer?.also { player ->
            try {
                // The target is clamped to 0..duration, and a negative duration counts as 0. For
                // example, 90000 with a duration of 60000 seeks to 60000.
                val newPosition = position.coerceIn(0, player.duration.coerceAtLeast(0))
                player.seekTo(newPosition)
                currentListener?.onProgressUpdated(newPosition, player.duration)
                Log.d(TAG, "Seek successful to: $newPosition")
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Cannot seek in current state", e)
            }
        } ?: Log.w(TAG, "Cannot seek: player is null")
    }

    fun fastForward(seconds: Int = 10) {
        mediaPlayer?.let { player ->
            try {
                // For example, at 55000 ms with a duration of 60000 ms, a 10-second skip gives
                // min(65000, 60000) = 60000. Only the upper bound is clamped here.
                val newPosition = (player.currentPosition + seconds * 1000).coerceAtMost(player.duration)
                player.seekTo(newPosition)
                currentListener?.onProgressUpdated(newPosition, player.duration)
                Log.d(TAG, "Fast forward to: $newPosition")
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Cannot fast forward", e)
            }
        }
    }

    fun rewind(seconds: Int = 10) {
        mediaPlayer?.let { player ->
            try {
                // For example, at 3000 ms a 10-second rewind gives 3000 - 10000 = -7000, which is
                // clamped to 0.
                val newPosition = (player.currentPosition - seconds * 1000).coerceAtLeast(0)
                player.seekTo(newPosition)
                currentListener?.onProgressUpdated(newPosition, player.duration)
                Log.d(TAG, "Rewind to: $newPosition")
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Cannot rewind", e)
            }
        }
    }

    /**
     * This and the two getters below report 0 or false while no player exists, for example before
     * the deferred initialisation has run.
     */
    val currentPosition: Int
        get() = mediaPlayer?.currentPosition ?: 0

    val duration: Int
        get() = mediaPlayer?.duration ?: 0

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying ?: false

    /**
     * 获取当前音量级别
     */
    fun getCurrentVolumeLevel(): Float {
        // This always returns 0 unless the player is currently playing, whatever value is stored.
        return if (isPlaying) lastVolumeLevel else 0f
    }

    /**
     * 获取平滑后的音量级别
     */
    fun getSmoothedVolumeLevel(): Float {
        // This returns the stored value even when nothing is playing.
        return lastVolumeLevel
    }

    /**
     * 设置是否启用音量监控
     */
    fun setVolumeMonitoringEnabled(enabled: Boolean) {
        isVolumeMonitoringEnabled = enabled
        // Disabling zeroes the level and tells the listener directly, so the UI meter drops at
        // once.
        if (!enabled) {
            lastVolumeLevel = 0f
            currentListener?.onVolumeLevelUpdated(0f)
        }
    }

    /**
     * 设置音量更新间隔
     */
    fun setVolumeUpdateInterval(interval: Long) {
        // Values below 50 ms are raised to 50. For example, 20 becomes 50.
        volumeUpdateInterval = interval.coerceAtLeast(50L)
    }

    private val progressRunnable = object : Runnable {
        override fun run() {
            try {
                // Progress and volume are pushed only while the player reports it is playing.
                // Paused or stopped ticks do nothing but reschedule.
                mediaPlayer?.takeIf { it.isPlaying }?.let { player ->
                    val position = player.currentPosition
                    val dur = player.duration

                    // The position and duration are read now, but the listener gets them on a
                    // later pass of the main loop.
                    mainHandler.post {
                        currentListener?.onProgressUpdated(position, dur)
                    }

                    // 更新音量级别
                    updateVolumeLevel()
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Progress update error: ${e.message}")
                stopProgressUpdate()
            }
            // Every tick reschedules itself 200 ms later, playing or not, so the loop continues
            // until a removeCallbacks call made outside this run.
            mainHandler.postDelayed(this, 200)
        }
    }

    private fun startProgressUpdate() {
        Log.d(TAG, "Starting progress update")
        // Removing any pending tick first keeps a single chain running. Without it, each start
        // would add another 200 ms loop.
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.post(progressRunnable)
    }

    private fun stopProgressUpdate() {
        Log.d(TAG, "Stopping progress update")
        mainHandler.removeCallbacks(progressRunnable)
    }

    private fun releaseMediaPlayerOnly() {
        Log.d(TAG, "releaseMediaPlayerOnly() called")
        stopProgressUpdate()
        // Unlike release, this keeps the listener and currentUri, so initializeMediaPlayer can
        // rebuild the player without losing them.
        mediaPlayer?.let { player ->
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.reset()
                player.release()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Error releasing MediaPlayer", e)
            }
        }
        mediaPlayer = null
        // Idle is announced to the listener here, which is why rebuilding the player also reports
        // Idle.
        setState(AudioPlaybackState.Idle)
        releaseAudioFocus()

        // 释放时重置音量
        lastVolumeLevel = 0f
    }

    fun release() {
        Log.d(TAG, "release() called")
        stopProgressUpdate()
        mediaPlayer?.let { player ->
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Error releasing MediaPlayer", e)
            }
        }
        mediaPlayer = null
        // The posted Idle notification reads currentListener only when it runs. Because the
        // listener is cleared just below, that listener never receives this Idle.
        setState(AudioPlaybackState.Idle)
        releaseAudioFocus()
        currentListener = null

        // 释放时重置音量
        lastVolumeLevel = 0f
    }

    fun setPlaybackSpeed(speed: Float) {
        mediaPlayer?.let { player ->
            try {
                val params = player.playbackParams
                // setSpeed returns the modified params, which are applied back. Failures such as
                // an invalid speed are only logged.
                player.playbackParams = params.setSpeed(speed)
                Log.d(TAG, "Playback speed set to: $speed")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to set playback speed", e)
            }
        }
    }

    fun togglePlayPause() {
        Log.d(TAG, "togglePlayPause() called, current state: $currentState")
        // Preparing and Loading fall into the empty else branch, so toggling during preparation
        // does nothing.
        when (currentState) {
            is AudioPlaybackState.Playing -> pause()
            is AudioPlaybackState.Paused -> resume()
            is AudioPlaybackState.Ready -> {
                // Ready means a preloaded, prepared player. resume starts it, and focus is
                // requested here because resume does not.
                resume()
                requestAudioFocus()
            }
            is AudioPlaybackState.Idle, is AudioPlaybackState.Stopped -> {
                // With no remembered URI, nothing happens. Otherwise playback restarts from the
                // beginning through a full prepare.
                currentUri?.let { play(it) }
            }
            is AudioPlaybackState.Error -> {
                // 错误状态下尝试重新播放
                currentUri?.let { play(it) }
            }
            else -> {}
        }
    }

    fun reset() {
        Log.d(TAG, "reset() called")
        // stop already announces Stopped, so the listener then receives Stopped followed by Idle,
        // in that order.
        stop()
        mediaPlayer?.reset()
        setState(AudioPlaybackState.Idle)
        // Clearing the URI means togglePlayPause cannot replay anything until play or
        // loadAudioInfo is called again.
        currentUri = null
        stopProgressUpdate()

        // 重置音量
        lastVolumeLevel = 0f
        currentListener?.onVolumeLevelUpdated(0f)
    }

    val isPrepared: Boolean
        get() = mediaPlayer?.let { player ->
            try {
                // A positive duration is taken as prepared. It is false while no player exists or
                // when reading the duration throws.
                player.duration > 0
            } catch (e: IllegalStateException) {
                false
            }
        } ?: false

    // 预加载音频信息（不播放），统一使用Uri
    fun loadAudioInfo(uri: Uri) {
        Log.d(TAG, "📥 loadAudioInfo() called with uri: $uri")

        // 保存预加载的URI
        currentUri = uri

        try {
            if (mediaPlayer == null) {
                Log.w(TAG, "MediaPlayer is null, reinitializing...")
                initializeMediaPlayer()
                // Same deferred-rebuild retry as play: the call is repeated after 200 ms with the
                // same URI.
                mainHandler.postDelayed({ loadAudioInfo(uri) }, 200)
                return
            }

            // 设置为预加载模式
            isPreloadingMode = true

            // 停止当前播放并重置
            setState(AudioPlaybackState.Loading)
            mediaPlayer?.reset()

            // 重置音量状态
            lastVolumeLevel = 0f
            currentListener?.onVolumeLevelUpdated(0f)

            // Unlike play, an IllegalStateException here is not retried; it reaches the generic
            // handler and becomes an Error state.
            setDataSourceSafely(uri)

        } catch (e: IOException) {
            Log.e(TAG, "❌ IO Exception", e)
            setState(AudioPlaybackState.Error("文件读取失败: ${e.message}"))
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "❌ Illegal Argument Exception", e)
            setState(AudioPlaybackState.Error("参数错误: ${e.message}"))
        } catch (e: Exception) {
            Log.e(TAG, "❌ Unexpected Exception", e)
            setState(AudioPlaybackState.Error("未知错误: ${e.message}"))
        }
    }

    // String版本的重载（内部转换为Uri）
    fun loadAudioInfo(url: String) {
        Log.d(TAG, "loadAudioInfo() called with url: $url")

        val uri = try {
            when {
                url.startsWith("http://") || url.startsWith("https://") -> {
                    Log.d(TAG, "URL detected as HTTP/HTTPS")
                    Uri.parse(url)
                }
                url.startsWith("file://") -> {
                    Log.d(TAG, "URL detected as FILE")
                    Uri.parse(url)
                }
                url.startsWith("content://") -> {
                    Log.d(TAG, "URL detected as CONTENT")
                    Uri.parse(url)
                }
                url.startsWith("/") -> {
                    Log.d(TAG, "URL detected as local path with /")
                    Uri.parse("file://$url")
                }
                // Unlike play(String), a relative string without a dot is rejected. For example,
                // "abc" becomes an Error state here, while play("abc") parses it as is.
                url.contains(".") -> {
                    Log.d(TAG, "URL detected as other, trying as asset")
                    Uri.parse("file:///android_asset/$url")
                }
                else -> {
                    Log.d(TAG, "URL detected as other, trying as asset")
                    throw IllegalArgumentException("无法识别的URL格式: $url")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "❌ URL解析失败", e)
            setState(AudioPlaybackState.Error("URL解析失败: ${e.message}"))
            return
        }

        loadAudioInfo(uri)
    }

    fun setListener(listener: AudioPlayerListener?) {
        Log.d(TAG, "setListener() called, listener: ${listener != null}")
        currentListener = listener

        // The snapshot is posted, so it reflects the state, position and level at the moment it
        // runs on the main thread, not when setListener was called.
        listener?.let { audioListener ->
            mainHandler.post {
                Log.d(TAG, "📢 同步状态给监听器: $currentState")
                audioListener.onPlaybackStateChanged(currentState)

                // 同步进度给新的监听器
                mediaPlayer?.let {
                    Log.d(TAG, "📢 同步进度给监听器: ${it.currentPosition}/${it.duration}")
                    audioListener.onProgressUpdated(it.currentPosition, it.duration)
                }

                // 同步音量给新的监听器
                Log.d(TAG, "📢 同步音量给监听器: $lastVolumeLevel")
                audioListener.onVolumeLevelUpdated(lastVolumeLevel)
            }
        }
    }

    fun removeListener() {
        Log.d(TAG, "removeListener() called")
        // Posted callbacks read currentListener when they run, so ones already queued become
        // no-ops after this.
        currentListener = null
    }

    companion object {
        /**
         * Volatile plus the synchronized second check make concurrent first calls create only one
         * shared instance.
         */
        @Volatile
        private var instance: AudioPlayerUtils? = null

        fun getInstance(context: Context): AudioPlayerUtils {
            return instance ?: synchronized(this) {
                instance ?: AudioPlayerUtils(context.applicationContext).also {
                    instance = it
                }
            }
        }

        fun create(context: Context): AudioPlayerUtils {
            // Each call builds a new, unshared player instance that is not stored in the
            // companion.
            return AudioPlayerUtils(context.applicationContext)
        }
    }
}
