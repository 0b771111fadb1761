package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * 咨询记录列表数据实体类
 *
 * 详细说明：
 * - 用于接收咨询记录列表数据
 *
 */
data class LegalListBean(

    @SerializedName("total")
    var total: Int,   // 总数量

    @SerializedName("data")
    var data: List<LegalItem>?   // 咨询记录列表


)
