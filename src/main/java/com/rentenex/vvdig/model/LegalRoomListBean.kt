package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * LegalRoomListBean
 *
 * 房间选择律师列表数据模型
 *
 * 用于接收房间选择律师的分页数据。
 */
data class LegalRoomListBean(
    @SerializedName("total")
    var total: Int,          // 总记录数
    @SerializedName("data")
    var data: List<RoomLegalItem>?  // 当前页数据集合（可能为 null）
)
