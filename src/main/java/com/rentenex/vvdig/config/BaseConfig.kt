/*
 * A global settings object. It holds a mutable server base URL, which is set once when the object
 * is first used (from a system property when one is present) and can later be changed from code.
 * It also holds the translation language list as a JSON string.
 */
package com.rentenex.vvdig.config

object BaseConfig {

    /**
     * 服务器地址：默认取系统属性 vvdig.baseUrl，否则为本机 8080 端口；RetrofitClient 每次取用时读取
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("vvdig.baseUrl") ?: "http://127.0.0.1:8080/"

    /**
     * 翻译可选语言，JSON 数组 [{code, name}]
     */
    const val languages = "[{\"code\":\"zh\",\"name\":\"中文\"},{\"code\":\"en\",\"name\":\"英语\"}," +
            "{\"code\":\"ja\",\"name\":\"日语\"},{\"code\":\"ko\",\"name\":\"韩语\"}," +
            "{\"code\":\"fr\",\"name\":\"法语\"},{\"code\":\"de\",\"name\":\"德语\"}," +
            "{\"code\":\"es\",\"name\":\"西班牙语\"},{\"code\":\"ru\",\"name\":\"俄语\"}]"
}
