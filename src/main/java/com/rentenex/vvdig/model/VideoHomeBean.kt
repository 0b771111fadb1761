/*
 * Holds one page of video results as date-grouped VideoItems, plus page and total values.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class VideoHomeBean(
    @SerializedName("list")
    var list: List<VideoItems>,
    @SerializedName("page")
    var page: Int,
    @SerializedName("total")
    var total: Int


)
