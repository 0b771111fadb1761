/*
 * Holds a list of Item0 entries and a total count, Serializable.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class OrcListBean( //修改图片信息接口返回值对象
    val list: List<Item0>,
    val total: Int
):Serializable
