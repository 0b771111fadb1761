/*
 * Carries one record's source and translated text, language pair, file and audio URLs, status
 * codes and timestamps.
 */
package com.rentenex.vvdig.model

/**
 * The fields typed Any accept a value of any type, so callers must check their actual type before
 * using them.
 */
data class Data(
    val create_time: String,
    val delete_time: Any,
    val file_name: String,
    val file_url: String,
    val id: Int,
    val num: Int,
    val original_text: String,
    val original_time: Any,
    val source_language: String,
    val status: Int,
    val target_language: String,
    val time: Int,
    val translated_text: String,
    val translated_time: Any,
    val type: Int,
    val user_id: Int,
    val word_status: Int,
    val word_task: String,
    val audio_url: String
)
