package com.rentenex.vvdig.model

/**
 * Plain id and name pair; Gson matches JSON keys to these names.
 */
data class SceneBean(
    val id: Int, //主键ID
    val name: String //场景
)
