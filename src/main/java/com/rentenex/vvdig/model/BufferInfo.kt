/*
 * Reports buffering progress as nested BufferStats, chunk and processed sizes, and a reason
 * string.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class BufferInfo(
    val buffer_stats: BufferStats,
    val original_chunk_size: Int,
    val processed_audio_size: Int,//当前音频总字节数
    val processed_reason: String
) : Serializable
