/*
 * Carries one task record with text, voice settings, status, progress and output urls, named in
 * snake_case.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * Implements Serializable, so the Any-typed fields must hold serializable values or Java
 * serialization fails.
 */
data class VideoItem(
    val add_time: String,
    val audio: Any,
    val code: Long,
    val id: Int,
    val is_del: Int,
    val model_id: Int,
    val mp4_local: String,
    val other_id: Int,
    val pitch: Int,
    val port: Any,
    val progress: Int,
    val serverid: Int,
    val speed: Int,
    val status: Int,
    val task_type: Int,
    val text: String,
    val timelen: Int,
    val title: String,
    val update_time: Any,
    val url: String,
    val userid: Int,
    val voice_id: String,
    val vol: Int,
    val wg_content: Any
) : Serializable
