/*
 * Gson-mapped record of one manuscript log entry; the field annotations bind each Kotlin property
 * to its snake_case JSON key.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * deleteTime and keyword are typed Any, so Gson stores whatever JSON value arrives, such as a
 * string, a Double or a map.
 */
data class ManuscriptLogData(
	@field:SerializedName("content") var content: String,
	@field:SerializedName("text") var text: String,
	@field:SerializedName("create_time") var createTime: String,
	@field:SerializedName("delete_time") var deleteTime: Any,
	@field:SerializedName("id") var id: Int,
	@field:SerializedName("keyword") var keyword: Any,
	@field:SerializedName("num") var num: Int,
	@field:SerializedName("scene") var scene: String,
	@field:SerializedName("theme") var theme: String,
	@field:SerializedName("type") var type: Int,
	@field:SerializedName("user_id") var userId: Int
)
