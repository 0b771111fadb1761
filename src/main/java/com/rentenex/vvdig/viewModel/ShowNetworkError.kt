/*
 * Shows an exception's message as a short toast, with fallback text.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.utils.ToastUtils

/**
 * 显示网络错误提示
 */
private fun showNetworkError(e: Exception) {
    ToastUtils.showShort(e.message ?: "网络请求失败")
}
