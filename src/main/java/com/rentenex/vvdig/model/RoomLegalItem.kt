/*
 * Gson fills each mutable property from the JSON key named in its SerializedName annotation, so
 * images_list and create_time land in imagesList and createTime.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

data class RoomLegalItem( //获取房间设计信息接口返回值对象
    @SerializedName("id")
    var id: Int, //各房间尺寸id
    @SerializedName("roomid")
    var roomid: Int, //房间iD
    @SerializedName("role")
    var role: String, //房间角色
    @SerializedName("images_list")
    var imagesList: String, //图片（多个字符串）
    @SerializedName("textcontent")
    var textcontent: String, //设计要求
    @SerializedName("create_time")
    var createTime: String
)
