/*
 * Holds a user's profile read from JSON by Gson; unlike User it reads a gender key instead of sex,
 * carries a password field and has no score.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * deleteTime, endTime and startTime are typed Any, so Gson fills each with whatever JSON type
 * arrives, with numbers read as Double and objects as maps.
 */
data class UserInfoBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("delete_time")
    var deleteTime: Any,
    @SerializedName("end_time")
    var endTime: Any,
    @SerializedName("expire_time")
    var expireTime: Int,
    @SerializedName("head_img")
    var headImg: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("ip")
    var ip: String,
    @SerializedName("login_num")
    var loginNum: Int,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("gender")
    var gender: Int,

    @SerializedName("password")
    var password: String,

    @SerializedName("start_time")
    var startTime: Any,
    @SerializedName("status")
    var status: Int,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("username")
    var username: String,
    @SerializedName("vip_level")
    var vipLevel: Int
)
