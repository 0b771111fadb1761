package com.rentenex.vvdig.model

/**
 * 创建实时翻译任务的返回：任务 id
 */
data class CreateTaskResponse(
    val id: Int?
)
