/*
 * Holds a proportion, an integer image value and four resolution strings, all mutable.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class RadioConfitBean(
    var proportion: String, //比例
    var image: Int, //原始图片
    var Pixel_1:String,//分辨率
    var Pixel_2:String,
    var Pixel_3:String,
    var Pixel_4:String
):Serializable
