/*
 * Holds a date together with URLs given both as a list and as one string.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("date")
    var date: String,
    @SerializedName("url_arr")
    var urlArr: List<String>,
    @SerializedName("urls")
    var urls: String
)
