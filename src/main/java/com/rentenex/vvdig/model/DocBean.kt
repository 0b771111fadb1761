/*
 * Gson-mapped wrapper holding DocItem records under key data and a count under key total.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class DocBean(
    @SerializedName("data")
    var data: List<DocItem>,
    @SerializedName("total")
    var total: Int
)
