/*
 * Holds one membership level record read by Gson, with each property bound to a JSON key through
 * its annotation; prices and timestamps stay strings as they arrive.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only property with a default, and when the JSON has no isSelected key the
 * value stays false, so no item starts out selected.
 */
data class Member(
    @SerializedName("apple_id")
    var appleId: String,
    @SerializedName("apple_price")
    var applePrice: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("equity")
    var equity: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("level")
    var level: Int,
    @SerializedName("score")
    var score: Int,
    @SerializedName("zen")
    var zen: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("price")
    var price: String,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("sort")
    var sort: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("isSelected")
    var isSelected: Boolean = false
)
