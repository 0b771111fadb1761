package com.rentenex.vvdig.model

import java.io.Serializable

// 展示选择件
data class WorkItem(
    val id: Int,
    val title: String,
    val type: WorkType,
    val createTime: String,
    val url: String,
    val thumbnail: String? = null,
    val size: String = "0",
    val duration: Int = 0,  // 视频时长
    var isSelected: Boolean = false  // 选中状态
): Serializable
