/*
 * Toasts a save response's msg, using fixed text when resp or msg is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.utils.ToastUtils

/**
 * Desc: 保存文档 --> 错误提示
 */
fun saveManuscriptResultToast(resp: BaseResp<Any>?) {
    val msg = resp?.msg ?: "请求失败"
    ToastUtils.showShort(msg)
}
