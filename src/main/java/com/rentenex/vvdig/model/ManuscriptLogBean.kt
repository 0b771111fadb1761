package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * 文字稿聊天记录列表数据实体类
 *
 * 详细说明：
 * - 用于接收文字稿聊天记录列表数据
 */
data class ManuscriptLogBean(
    @SerializedName("data")
    var data: List<ManuscriptLogData>,

    @SerializedName("total")
    var total: Int



)
