/*
 * Wraps the JSON object whose list array holds Member records.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class MemberListBean(
    @SerializedName("list")
    var list: List<Member>
)
