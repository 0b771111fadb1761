/*
 * Plays one audio source at a time (a file path, an asset or a raw resource) through a single
 * MediaPlayer. Lifecycle events and once-a-second progress go to one OnPlaybackListener. Each play
 * method releases the previous player first. File and asset players prepare asynchronously and
 * start in their prepared callback, while raw players come back prepared from MediaPlayer.create
 * and start at once. isPrepared gates start() and the progress loop, which reposts a Runnable on a
 * main-looper Handler until pause, stop, completion, error or release removes it.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

class AudioPlayer {
    /**
     * Null before the first play call, after release, and after an error listener drops the
     * current player.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playbackListener: OnPlaybackListener? = null
    /**
     * Set only by playLocalFile after setup succeeds; release clears it, so asset and raw playback
     * leave it null.
     */
    private var currentFilePath: String? = null
    /**
     * True from the prepared callback (or from create for raw resources) until stop, release or an
     * error. start() refuses to run while it is false.
     */
    private var isPrepared = false
    /**
     * Recreated by every startProgressUpdate and set to null by stopProgressUpdate.
     */
    private var progressHandler: Handler? = null
    private val progressRunnable = object : Runnable {
        override fun run() {
            // The loop ends itself once playback is paused or unprepared, because it then skips
            // the repost.
            if (isPrepared && mediaPlayer?.isPlaying == true) {
                val current = getCurrentPosition()
                val total = getDuration()
                playbackListener?.onProgressChanged(current, total)
                progressHandler?.postDelayed(this, 1000)
            }
        }
    }

    // 播放回调接口
    interface OnPlaybackListener {
        fun onPrepared()
        fun onStarted()
        fun onPaused()
        fun onStopped()
        fun onCompleted()
        /**
         * Positions are in milliseconds and are sent about every 1000 ms while playing.
         */
        fun onProgressChanged(currentPosition: Int, duration: Int)
        fun onError(error: String)
    }

    fun setPlaybackListener(listener: OnPlaybackListener) {
        this.playbackListener = listener
    }

    fun playLocalFile(filePath: String?) {
        if (filePath.isNullOrEmpty()) {
            playbackListener?.onError("文件路径为空")
            return
        }

        // If the same path is already playing, the player pauses, and 100 ms later playLocalFile
        // runs again. That second call no longer sees isPlaying, so it falls through to release
        // and restarts the file from the beginning with a new player.
        if (currentFilePath == filePath && mediaPlayer?.isPlaying == true) {
            pause()
            // 重新开始播放
            Handler(Looper.getMainLooper()).postDelayed({
                playLocalFile(filePath)
            }, 100)
            return
        }

        // The old player is freed before a new one is built, so at most one MediaPlayer is held.
        release()

        try {
            mediaPlayer = MediaPlayer().apply {
                // setDataSource throws for unreadable paths; the catch below reports the error and
                // releases.
                setDataSource(filePath)
                setOnPreparedListener {
                    // Set before start() so that the progress runnable, posted next, sees the
                    // player as ready.
                    isPrepared = true
                    start()
                    playbackListener?.onPrepared()
                    startProgressUpdate()
                }
                // Completion stops progress but keeps the player and isPrepared, so start() can
                // replay the same source.
                setOnCompletionListener {
                    playbackListener?.onCompleted()
                    stopProgressUpdate()
                }
                // The player releases itself here and the field is cleared, and returning
                // false also triggers the completion listener.
                setOnErrorListener { mp, what, extra ->
                    val errorMessage = when (what) {
                        MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "服务终止"
                        MediaPlayer.MEDIA_ERROR_UNKNOWN -> "未知错误"
                        MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "超时"
                        MediaPlayer.MEDIA_ERROR_IO -> "IO错误"
                        MediaPlayer.MEDIA_ERROR_MALFORMED -> "格式错误"
                        MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "不支持格式"
                        else -> "错误码: $what, 额外码: $extra"
                    }
                    playbackListener?.onError(errorMessage)
                    mp.release()
                    // An error from a player that was already replaced must not clear the newer
                    // player in the field.
                    if (mediaPlayer === mp) {
                        mediaPlayer = null
                        isPrepared = false
                        stopProgressUpdate()
                    }
                    false
                }
                // prepareAsync returns immediately; the prepared or error callback arrives later.
                prepareAsync()
            }
            // Recorded only after setup has not thrown, so a failed path is never remembered.
            currentFilePath = filePath
        } catch (e: Exception) {
            playbackListener?.onError("播放失败: ${e.message}")
            e.printStackTrace()
            release()
        }
    }

    // 播放Assets文件
    fun playAssetFile(context: Context, assetFileName: String) {
        try {
            // openFd throws for missing assets; the catch then reports the error and also releases
            // any current player.
            val fileDescriptor = context.assets.openFd(assetFileName)
            release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(
                    fileDescriptor.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
                setOnPreparedListener {
                    isPrepared = true
                    start()
                    playbackListener?.onPrepared()
                    startProgressUpdate()
                }
                setOnCompletionListener {
                    playbackListener?.onCompleted()
                    stopProgressUpdate()
                }
                setOnErrorListener { mp, what, extra ->
                    playbackListener?.onError("播放Assets文件失败: $what, $extra")
                    mp.release()
                    if (mediaPlayer === mp) {
                        mediaPlayer = null
                        isPrepared = false
                        stopProgressUpdate()
                    }
                    false
                }
                prepareAsync()
            }
            // The descriptor is no longer needed once setDataSource has returned, so it is closed
            // while preparation continues.
            fileDescriptor.close()
        } catch (e: Exception) {
            playbackListener?.onError("播放Assets文件失败: ${e.message}")
            release()
        }
    }

    // 播放Raw资源
    fun playRawResource(context: Context, rawResId: Int) {
        release()
        // create prepares the player synchronously and returns null on failure, which the elvis
        // below reports.
        mediaPlayer = MediaPlayer.create(context, rawResId)
        mediaPlayer?.let {
            it.setOnCompletionListener {
                playbackListener?.onCompleted()
                stopProgressUpdate()
            }
            it.setOnErrorListener { mp, what, extra ->
                playbackListener?.onError("播放错误: $what, $extra")
                mp.release()
                if (mediaPlayer === mp) {
                    mediaPlayer = null
                    isPrepared = false
                    stopProgressUpdate()
                }
                false
            }
            it.start()
            // This path reports onStarted, while the async paths report onPrepared.
            playbackListener?.onStarted()
            startProgressUpdate()
            // The progress runnable is only posted, not run, so on the posting thread's looper it
            // runs after this flag is set.
            isPrepared = true
        } ?: playbackListener?.onError("播放Raw资源失败: MediaPlayer创建失败")
    }

    fun start() {
        // After stop() the flag is false, so resuming needs a new play call rather than start().
        if (!isPrepared) {
            playbackListener?.onError("播放器未准备就绪")
            return
        }
        mediaPlayer?.let {
            if (!it.isPlaying) {
                it.start()
                playbackListener?.onStarted()
                startProgressUpdate()
            }
        }
    }

    /**
     * Does nothing unless playing, so pausing an idle or paused player sends no onPaused.
     */
    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                playbackListener?.onPaused()
                stopProgressUpdate()
            }
        }
    }

    fun stop() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                playbackListener?.onStopped()
                stopProgressUpdate()
            }
        }
        // Cleared even when nothing was playing, so any later start() reports that the player is
        // not ready.
        isPrepared = false
    }

    fun seekTo(positionMs: Int) {
        mediaPlayer?.seekTo(positionMs)
    }

    /**
     * Returns 0 when there is no player, e.g. after release or an error.
     */
    fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * The same gain is applied to both channels; MediaPlayer expects values from 0.0 to 1.0.
     */
    fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Applies only to the current player; the next play call creates a fresh player without
     * looping.
     */
    fun setLooping(looping: Boolean) {
        mediaPlayer?.isLooping = looping
    }

    fun getCurrentFilePath(): String? {
        return currentFilePath
    }

    fun isPrepared(): Boolean {
        return isPrepared
    }

    fun release() {
        // Every play method calls this first, so any previous player is stopped, freed and its
        // state cleared.
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        currentFilePath = null
        isPrepared = false
        stopProgressUpdate()
    }

    private fun startProgressUpdate() {
        // The Handler is bound to the main looper, so progress callbacks run on the main thread.
        progressHandler = Handler(Looper.getMainLooper())
        progressHandler?.post(progressRunnable)
    }

    private fun stopProgressUpdate() {
        // One shared runnable instance is used, so this removes the pending progress tick.
        progressHandler?.removeCallbacks(progressRunnable)
        progressHandler = null
    }
}
