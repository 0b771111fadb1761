/*
 * Holds one page of HumanItem entries together with a total count.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * The annotations map these fields to the JSON keys "data" and "total" for Gson.
 */
class DigitalHumanItem(
    @SerializedName("data")
    var data: List<HumanItem>,
    @SerializedName("total")
    var total: Int

)
