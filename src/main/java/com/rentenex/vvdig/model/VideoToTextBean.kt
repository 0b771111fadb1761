/*
 * Paged response model; the @SerializedName annotations bind snake_case JSON keys such as
 * total_pages to camelCase properties, and list holds Item1 entries.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class VideoToTextBean(
    @SerializedName("current_page") var currentPage: Int,
    @SerializedName("list") var list: List<Item1>,
    @SerializedName("per_page") var perPage: Int,
    @SerializedName("total") var total: Int,
    @SerializedName("total_pages") var totalPages: Int
)
