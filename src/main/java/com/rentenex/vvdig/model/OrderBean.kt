/*
 * Holds eight immutable string fields; Gson reads the JSON key "package" into packageX, since
 * package is a Kotlin keyword.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class OrderBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    @SerializedName("package")
    val packageX: String,
    val sign: String
)
