/*
 * Immutable audio record whose snake_case properties are all non-nullable and which is
 * Serializable for Java object serialization.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * err_msg and filename are typed Any, so readers must check their runtime type before use.
 */
data class AudioItem(
    val create_time: String,
    val emo_audio_prompt: String,
    val emo_vector_weight: String,
    val emotion: String,
    val err_msg: Any,
    val filename: Any,
    val id: Int,
    val is_del: Int,
    val lang: Int,
    val pitch: Int,
    val speed: Int,
    val task_status: Int,
    val texts: String,
    val time: Int,
    val title: String,
    val type: Int,
    val url: String,
    val userid: Int,
    val voiceid: Int,
    val vol: Int
): Serializable
