/*
 * A base for models, with an empty onCleared hook that subclasses can override.
 */
package com.rentenex.vvdig.base

/**
 * Model基类
 */
open class BaseModel {
    open fun onCleared() {
    }
}
