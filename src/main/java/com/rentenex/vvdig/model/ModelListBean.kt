/*
 * Holds one model list item, whose id, image string, name and numeric type Gson reads from the
 * matching JSON keys.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ModelListBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("img")
    var img: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("type")
    var type: Int
)
