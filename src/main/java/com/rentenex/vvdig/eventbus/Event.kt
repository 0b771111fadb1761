package com.rentenex.vvdig.eventbus

/**
 * 事件总线消息，code 区分事件类型
 */
class Event<T>(val code: Int)
