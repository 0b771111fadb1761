/*
 * Holds one voice record as an immutable value, with snake_case property names and three fields
 * typed Any that accept any value kind.
 */
package com.rentenex.vvdig.model

data class DigitalVoiceItem(
    val age: Int,
    val box_id: Int,
    val career: Int,
    val clone: Int,
    val create_time: String,
    val file: String,
    val filename: Any,
    val id: Int,
    val is_del: Int,
    val is_open: Int,
    val lang: Int,
    val name: String,
    val nationality: Int,
    val reference_audio: Any,
    val reference_text: Any,
    val title: String,
    val type: Int,
    val userid: Int
)
