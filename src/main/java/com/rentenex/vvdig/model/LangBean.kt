package com.rentenex.vvdig.model

/**
 * 翻译语言：code 为语言代码（如 zh、en），name 为显示名称
 */
data class LangBean(
    val code: String,
    val name: String
)
