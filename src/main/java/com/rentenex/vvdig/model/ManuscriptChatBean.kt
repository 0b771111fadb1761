package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * 文字稿聊天记录列表数据实体类
 *
 * 详细说明：
 * - 用于接收文字稿聊天记录列表数据
 *
 *
 */
data class ManuscriptChatBean(
    @SerializedName("list")
    var list: List<Chat>,

    @SerializedName("total")
    var total: Int            // 总数量
)
