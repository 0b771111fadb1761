package com.rentenex.vvdig.base

/**
 * 接口统一返回格式 {code, msg, data}，code 为 200 时成功
 */
class BaseResp<out T>(val code: Int, val msg: String, val data: T)
