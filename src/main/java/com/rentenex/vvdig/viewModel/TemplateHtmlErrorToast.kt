/*
 * Toasts the exception's message, or fixed fallback text when it is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.utils.ToastUtils

/**
 * Desc: 网络错误提示
 */
fun templateHtmlErrorToast(e: Exception){
    ToastUtils.showShort(e.message ?: "网络请求失败")
}
