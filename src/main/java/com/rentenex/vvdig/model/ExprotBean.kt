/*
 * Holds a file's name, path, size and URL plus two expiry fields, which Gson fills from snake_case
 * JSON keys.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ExprotBean(
    @SerializedName("expire_seconds")
    var expireSeconds: Int,
    @SerializedName("expire_time")
    var expireTime: String,
    @SerializedName("filename")
    var filename: String,
    @SerializedName("path")
    var path: String,
    @SerializedName("size")
    var size: String,
    @SerializedName("url")
    var url: String
)
