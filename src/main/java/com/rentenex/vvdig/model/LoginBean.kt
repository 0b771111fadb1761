/*
 * Carries a token and the user that Gson reads from the JSON key userInfo.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class LoginBean(
    @SerializedName("token")
    var token: String,         // 令牌

    @SerializedName("userInfo")
    var user: User
)
