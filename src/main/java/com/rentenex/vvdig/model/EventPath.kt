package com.rentenex.vvdig.model

/**
 * 通过EventBus传递的文件路径
 */
class EventPath(val path: String)
