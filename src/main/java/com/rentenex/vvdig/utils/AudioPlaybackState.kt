/*
 * Lists the states an audio player can report, as singleton objects plus an Error that carries a
 * message.
 */
package com.rentenex.vvdig.utils

/**
 * 音频播放状态
 */
sealed class AudioPlaybackState {
    object Idle : AudioPlaybackState()
    object Loading : AudioPlaybackState()
    object Ready : AudioPlaybackState()
    object Preparing : AudioPlaybackState()
    object Playing : AudioPlaybackState()
    object Paused : AudioPlaybackState()
    object Stopped : AudioPlaybackState()
    data class Error(val message: String) : AudioPlaybackState()

    /**
     * Plain objects would print a class name with a hash, so each state maps to its own name;
     * Error("IO") prints "Error: IO".
     */
    override fun toString(): String {
        return when (this) {
            is Idle -> "Idle"
            is Loading -> "Loading"
            is Ready -> "Ready"
            is Preparing -> "Preparing"
            is Playing -> "Playing"
            is Paused -> "Paused"
            is Stopped -> "Stopped"
            is Error -> "Error: $message"
        }
    }
}
