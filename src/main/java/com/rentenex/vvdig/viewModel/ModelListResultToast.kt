/*
 * Toasts the msg carried by a model-list response.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.ModelListBean
import com.rentenex.vvdig.utils.ToastUtils

/**
 * Desc: ModelListBean --> 错误提示
 */
fun modelListResultToast(resp: BaseResp<List<ModelListBean>>?) {
    // A null resp and a null msg both fall back to the same fixed text.
    val msg = resp?.msg ?: "请求失败"
    ToastUtils.showShort(msg)
}
