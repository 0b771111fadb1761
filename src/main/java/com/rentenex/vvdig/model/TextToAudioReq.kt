/*
 * Request body with defaults of emotion 平静, speed 1.0 and emo_vector_weight 0.5 unless the caller
 * sets them.
 */
package com.rentenex.vvdig.model

/**
 * 文本转音频/数字人视频的请求参数
 */
class TextToAudioReq {
    var text: String = ""
    var voiceid: String = ""
    var modelId: String = ""
    var emotion: String = "平静"
    var speed: Float = 1.0f
    var emo_vector_weight: Float = 0.5f
}
