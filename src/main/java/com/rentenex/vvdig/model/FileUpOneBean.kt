package com.rentenex.vvdig.model

/**
 * 单文件上传后的文件地址
 */
data class FileUpOneBean(
    val url: String
)
