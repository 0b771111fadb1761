/*
 * Wraps one mutable html string, which Gson maps from the JSON key "html".
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class TemplateHtmlBean(
    @SerializedName("html")
    var html: String
)
