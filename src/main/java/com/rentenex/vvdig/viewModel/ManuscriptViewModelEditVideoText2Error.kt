/*
 * Toasts the exception's message, or fixed fallback text when the message is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.utils.ToastUtils

private fun ManuscriptViewModel.showError(e: Exception) = run {
     ToastUtils.showShort(e.message ?: "网络请求失败")
}
