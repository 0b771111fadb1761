package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * LegalCreateResponse
 *
 * 律师咨询记录创建接口返回的数据模型
 *
 */
data class LegalCreateResponse(
    val roomid: Int
) : Serializable
