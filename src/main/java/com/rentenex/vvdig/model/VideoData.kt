/*
 * Describes one video by its duration, playback url and cover image, as read by Gson.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class VideoData(
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("url")
    var url: String,
    @SerializedName("cover")
    var cover: String,
)
