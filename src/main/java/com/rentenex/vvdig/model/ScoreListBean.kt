/*
 * Wraps the JSON "list" array so Gson yields ScoreItem objects.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ScoreListBean(
    @SerializedName("list")
    var list: List<ScoreItem>
)
