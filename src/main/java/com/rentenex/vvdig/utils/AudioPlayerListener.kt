package com.rentenex.vvdig.utils

/**
 * Positions and durations are in milliseconds.
 */
interface AudioPlayerListener {

    /**
     * 播放状态改变
     */
    fun onPlaybackStateChanged(state: AudioPlaybackState)

    /**
     * 播放进度更新
     * @param currentPosition 当前位置（毫秒）
     * @param duration 总时长（毫秒）
     */
    fun onProgressUpdated(currentPosition: Int, duration: Int)

    /**
     * 缓冲进度更新
     * @param percent 缓冲百分比
     */
    fun onBufferingUpdate(percent: Int)

    /**
     * 音量级别更新
     */
    fun onVolumeLevelUpdated(volumeLevel: Float)
}
