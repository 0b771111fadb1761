/*
 * Running counters for received audio chunks; total_bytes is a String, not a number.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class BufferStats(
    val chunks_received: Int,  //目前收到几段语音
    val last_processed: Double, //本次接收时间戳
    val total_bytes: String //累计接收字节数
) : Serializable
