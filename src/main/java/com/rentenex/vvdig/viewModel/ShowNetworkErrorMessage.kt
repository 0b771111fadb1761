/*
 * Shows an exception's message as a short toast, or fixed fallback text when the message is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.utils.ToastUtils

fun showNetworkErrorMessage(e: Exception){
    val message = e.message ?: "网络请求失败"
    ToastUtils.showShort(message)
}
