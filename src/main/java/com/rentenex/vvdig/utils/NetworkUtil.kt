/*
 * Exposes the server base URL, reading BaseConfig.baseUrl on each access instead of caching it.
 */
package com.rentenex.vvdig.utils

import com.rentenex.vvdig.config.BaseConfig

/**
 * 网络地址：当前服务器地址
 */
object NetworkUtil {
    val url: String
        get() = BaseConfig.baseUrl
}
