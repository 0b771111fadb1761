package com.rentenex.vvdig.model

/**
 * 图片识别出的文字内容
 */
data class OcrImgBean(
    val content: String
)
