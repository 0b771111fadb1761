/*
 * Gson fills a list of ScoreData and a total count.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ScoreBean(
    @SerializedName("data")
    var `data`: List<ScoreData>,
    @SerializedName("total")
    var total: Int
)
