package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * 文字稿数据实体类
 *
 * 详细说明：
 * - 用于存储文字稿的详细信息，包括唯一标识和内容
 *
 */
data class ManuscriptBean(
    @SerializedName("content")
    var content: String,       // 文字稿具体内容

    @SerializedName("id")
    val id: Int                 // 文字稿唯一标识
)
