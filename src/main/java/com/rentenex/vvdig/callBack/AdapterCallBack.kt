/*
 * A single-method callback that a list uses to report the position of the tapped item.
 */
package com.rentenex.vvdig.callBack

/**
 * 列表项点击回调，参数为点击的位置
 */
interface AdapterCallBack {
    fun onItemClick(position: Int)
}
