package com.rentenex.vvdig.model

/**
 * WorkItem carries this enum, so adding a constant affects every place that branches on type.
 */
enum class WorkType {
    DOCUMENT,    // 文稿
    IMAGE,       // 图片
    VIDEO        // 视频
}
