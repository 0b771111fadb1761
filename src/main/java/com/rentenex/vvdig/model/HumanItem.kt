/*
 * Holds one record that Gson maps from snake_case JSON keys such as create_time and is_del onto
 * camelCase properties.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * Fields such as isDel and isOpen are read as Int values rather than Booleans, so callers must
 * compare them as numbers.
 */
data class HumanItem(
    @SerializedName("age")
    var age: Int,
    @SerializedName("career")
    var career: Int,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("file")
    var file: String,
    @SerializedName("filename")
    var filename: String,
    @SerializedName("hot")
    var hot: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("img")
    var img: String,
    @SerializedName("is_del")
    var isDel: Int,
    @SerializedName("is_open")
    var isOpen: Int,
    @SerializedName("lang")
    var lang: Int,
    @SerializedName("nationality")
    var nationality: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("userid")
    var userid: Int
)
