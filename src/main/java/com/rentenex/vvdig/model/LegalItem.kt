package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * LegalItem
 *
 * 咨询记录列表项
 *
 */
data class LegalItem(
    @SerializedName("id")
    var id: Int,

    @SerializedName("user_id")
    var user_id: String,

    @SerializedName("problem")
    var problem: String,

    @SerializedName("update_time")
    var updateTime: String,

    @SerializedName("create_time")
    var createTime: String,

    @SerializedName("session_id")
    var sessionId: String
)
