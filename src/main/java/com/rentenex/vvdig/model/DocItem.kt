/*
 * Maps one document's JSON keys through SerializedName to camelCase mutable properties, keeping
 * size as a String rather than a number.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class DocItem(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("filename")
    var filename: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_del")
    var isDel: Int,
    @SerializedName("size")
    var size: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("userid")
    var userid: Int,
    var isSelected: Boolean = false
)
