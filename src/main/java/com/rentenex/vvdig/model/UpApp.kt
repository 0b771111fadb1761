/*
 * Describes an app update offer, each property mapped to its snake_case JSON key through Gson's
 * SerializedName annotation.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave a missing key's String as null despite the non-null types.
 */
data class UpApp(
    @SerializedName("describe")
    var describe: String,
    @SerializedName("edition_force")
    var editionForce: Int,
    @SerializedName("edition_issue")
    var editionIssue: Int,
    @SerializedName("edition_name")
    var editionName: String,
    @SerializedName("edition_number")
    var editionNumber: Int,
    @SerializedName("edition_silence")
    var editionSilence: Int,
    @SerializedName("edition_url")
    var editionUrl: String,
    @SerializedName("package_type")
    var packageType: Int
)
