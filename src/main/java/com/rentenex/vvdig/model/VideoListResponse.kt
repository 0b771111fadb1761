/*
 * Holds a nullable list of video items and a nullable total count, and is Serializable.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class VideoListResponse(
    val data: List<VideoItem>? = null,  // 设置默认值为null
    val total: Int? = null             // 设置默认值为null
) : Serializable
