package com.rentenex.vvdig.model

/**
 * 首页宫格入口
 */
data class GridItem(
    val id: Int,
    val iconRes: Int,
    val title: String
)
