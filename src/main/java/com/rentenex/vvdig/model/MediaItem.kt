package com.rentenex.vvdig.model

/**
 * 列表中的图片/视频，type 1 为图片，2 为视频
 */
class MediaItem {
    /**
     * 0 by default, which is neither image (1) nor video (2).
     */
    var type: Int = 0
    var url: String = ""
}
