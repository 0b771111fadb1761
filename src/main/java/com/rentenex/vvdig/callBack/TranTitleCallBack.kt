/*
 * A listener for the title bar's back, exchange, config, left and right taps.
 */
package com.rentenex.vvdig.callBack

/**
 * 翻译标题栏的返回、语言交换、设置点击
 */
interface TranTitleCallBack {
    fun onBackClick()
    fun onExchangeClick()
    fun onConfigClick()
    fun onLeftClick()
    fun onRightClick()
}
