package com.rentenex.vvdig.model

/**
 * 首页/全部工具列表项
 */
data class HomeBean(
    val id: Int,
    val iconRes: Int,
    val title: String,
    val describe: String
)
