/*
 * Holds one user record read from JSON by Gson, with each property bound to its snake_case key
 * through its SerializedName annotation.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any, so Gson stores whatever JSON value that key holds, and a number there
 * arrives as a Double; the other time fields mix String and Int.
 */
data class User(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("delete_time")
    var deleteTime: Any,
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("expire_time")
    var expireTime: Int,
    @SerializedName("head_img")
    var headImg: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("sex")
    var sex: Int,
    @SerializedName("ip")
    var ip: String,
    @SerializedName("login_num")
    var loginNum: Int,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("score")
    var score: Int,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("username")
    var username: String,
    @SerializedName("vip_level")
    var vipLevel: Int
)
