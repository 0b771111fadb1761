/*
 * Gson-mapped holder for a version list and its total count.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class ManuscriptVersionBean(
	@field:SerializedName("list") var list: List<VersionBean>,
	@field:SerializedName("total") var total: Int,
)
