package com.rentenex.vvdig.model

/**
 * 图片选择列表项，isAddButton 为 true 时是添加按钮
 */
class ImageItem {
    /**
     * Stays null unless it is set.
     */
    var imageUrl: String? = null
    /**
     * When true, the item is the add button rather than a picked image.
     */
    var isAddButton: Boolean = false
}
