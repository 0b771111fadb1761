package com.rentenex.vvdig.model

//分片数据模型
data class ManuscriptChunk(
    val content: String,
    val index: Int,
    val isLast: Boolean = false,
    val totalChunks: Int? = null


)
