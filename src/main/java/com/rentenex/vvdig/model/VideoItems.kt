/*
 * Groups the VideoData entries that share one date string.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class VideoItems(
    @SerializedName("date")
    var date: String,
    @SerializedName("items")
    var items: List<VideoData>
)
