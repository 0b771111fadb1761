/*
 * Shows a response's msg as a short toast, or fallback text when the response or msg is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.utils.ToastUtils

/**
 * 显示请求结果提示
 */
private fun showRequestResult(resp: BaseResp<Any>?) {
    val message = resp?.msg ?: "请求失败"
    ToastUtils.showShort(message)
}
