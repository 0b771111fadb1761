/*
 * Toasts the msg carried by an export response.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.utils.ToastUtils

/**
 * Desc: ExprotBean --> 错误提示
 */
fun manuscriptExprotResultToast(resp: BaseResp<ExprotBean>?) {
    // A null resp and a null msg both fall back to the same fixed text.
    val msg = resp?.msg ?: "请求失败"
    ToastUtils.showShort(msg)
}
