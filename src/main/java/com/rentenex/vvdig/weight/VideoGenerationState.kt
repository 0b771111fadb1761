/*
 * Models the stages of video generation, with messages carried only by success and error.
 */
package com.rentenex.vvdig.weight

sealed class VideoGenerationState {
    object Idle : VideoGenerationState()
    object Generating : VideoGenerationState()
    data class Success(val message: String) : VideoGenerationState()
    data class Error(val message: String) : VideoGenerationState()
}
