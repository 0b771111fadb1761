/*
 * One chat message whose Gson SerializedName annotations map snake_case keys onto camelCase
 * properties.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, every property is a mutable var, and this class is not Serializable.
 */
data class Chat(
    @SerializedName("content")
    var content: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_del")
    var isDel: Int,
    @SerializedName("manuscript_id")
    var manuscriptId: Int,
    @SerializedName("response_id")
    var responseId: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("userid")
    var userid: Int
)
