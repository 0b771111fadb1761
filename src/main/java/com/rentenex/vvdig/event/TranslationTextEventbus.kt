package com.rentenex.vvdig.event

/**
 * code 为 88 时刷新列表
 */
class TranslationTextEventbus(val code: Int)
