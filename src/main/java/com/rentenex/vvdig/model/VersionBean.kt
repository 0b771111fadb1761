/*
 * Holds one text version tied to a manuscript, with Gson mapping each JSON key to a property.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected carries no annotation and defaults to false when constructed directly.
 */
data class VersionBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("manuscript_id")
    var manuscriptId: Int,
    @SerializedName("text")
    var text: String,
    @SerializedName("userid")
    var userid: Int,
    var isSelected: Boolean = false,
)
