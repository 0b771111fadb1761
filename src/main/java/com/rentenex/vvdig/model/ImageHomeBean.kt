/*
 * Wraps a list of ImageData entries with an Int total, parsed by Gson.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ImageHomeBean(
    @SerializedName("data")
    var `data`: List<ImageData>,
    @SerializedName("total")
    var total: Int
)
