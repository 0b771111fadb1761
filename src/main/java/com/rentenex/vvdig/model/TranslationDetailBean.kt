/*
 * Holds one stored translation record: source file and audio references, original and translated
 * text, languages, counts, status and timestamps.
 */
package com.rentenex.vvdig.model

/**
 * Only the four time strings are nullable; every other field must be present.
 */
data class TranslationDetailBean(
    val id: Int,
    val user_id: Int,
    val type: Int,
    val file_name: String,
    val file_url: String,
    val original_text: String,
    val translated_text: String,
    val source_language: String,
    val target_language: String,
    val time: Int,
    val num: Int,
    val original_time: String?,
    val translated_time: String?,
    val status: Int,
    val create_time: String?,
    val delete_time: String?,
    val audio_url: String,
    val audio_type: String
)
