/*
 * Shows a response's msg as a short toast, falling back to fixed text when the response or its msg
 * is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.utils.ToastUtils

fun showResultMessage( resp: BaseResp<Any>?){
    val message = resp?.msg ?: "请求失败"
    ToastUtils.showShort(message)
}
