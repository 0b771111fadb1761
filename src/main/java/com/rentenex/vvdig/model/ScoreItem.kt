/*
 * Describes one score entry read by Gson from snake_case JSON keys.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * The prices are kept as strings, so any arithmetic on them needs parsing first, while isDel and
 * sort are plain integers.
 */
data class ScoreItem(
    @SerializedName("apple_id")
    var appleId: String,
    @SerializedName("apple_price")
    var applePrice: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_del")
    var isDel: Int,
    @SerializedName("price")
    var price: String,
    @SerializedName("score")
    var score: Int,
    @SerializedName("sort")
    var sort: Int
)
