/*
 * Toasts the msg carried by a template HTML response.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.TemplateHtmlBean
import com.rentenex.vvdig.utils.ToastUtils

/**
 * Desc: TemplateHtmlBean --> 错误提示
 */
fun templateHtmlResultToast(resp: BaseResp<TemplateHtmlBean>?) {
    // A null resp and a null msg both fall back to the same fixed text, so something is always
    // shown.
    val msg = resp?.msg ?: "请求失败"
    ToastUtils.showShort(msg)
}
