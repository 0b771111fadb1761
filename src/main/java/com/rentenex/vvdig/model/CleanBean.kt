package com.rentenex.vvdig.model

/**
 * 去除字迹后的图片地址
 */
data class CleanBean(
    val url: String
)
