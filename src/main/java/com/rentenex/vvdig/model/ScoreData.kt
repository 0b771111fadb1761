/*
 * Holds one score record read by Gson, with each property bound to its snake_case JSON key through
 * SerializedName.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any, so Gson stores whatever JSON value arrives there.
 */
data class ScoreData(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("delete_time")
    var deleteTime: Any,
    @SerializedName("detail")
    var detail: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("score")
    var score: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("user_id")
    var userId: Int
)
