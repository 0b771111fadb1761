/*
 * Carries one response of results and timings, with property names matching snake_case keys
 * directly.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * Java serialization of this object fails unless BufferInfo and TranslationResult are also
 * Serializable.
 */
data class SendAt2Bean(
    val audio_data_size: Int,
    val buffer_info: BufferInfo,
    val client_id: String,
    val processing_time: Double,
    val results_count: Int,
    val status: String,
    val total_time: Double,
    val translation_results: List<TranslationResult>
) : Serializable
