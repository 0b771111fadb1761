package com.rentenex.vvdig.adapter

/**
 * PDF项目数据类
 */
data class PdfHistoryItem(
    val id: String,
    val title: String,
    val description: String,
    val date: String,
    val isDateHeader: Boolean = false
)
