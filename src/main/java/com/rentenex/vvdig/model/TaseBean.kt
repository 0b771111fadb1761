/*
 * Holds one record of text, file, audio and language fields as immutable, non-null String and Int
 * properties with no defaults, so every value must be supplied at construction.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets instances be written with standard Java serialization;
 * equality, hashCode and copy cover all twenty-three constructor properties.
 */
data class TaseBean(
    val text: String,
    val create_time: String,
    val delete_time: String,
    val file_name: String,
    val file_url: String,
    val id: Int,
    val num: Int,
    val original_text: String,
    val original_time: String,
    val source_language: String,
    val status: Int,
    val target_language: String,
    val time: Int,
    val translated_text: String,
    val translated_time: String,
    val type: Int,
    val user_id: Int,
    val word_status: Int,
    val word_task: String,
    val source_lang: String,
    val target_lang: String,
    val audio_url: String,
    val audio_type: String
) :Serializable
