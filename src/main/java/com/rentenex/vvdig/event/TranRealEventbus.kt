package com.rentenex.vvdig.event

/**
 * code 为 88 时刷新列表
 */
class TranRealEventbus(val code: Int)
