/*
 * Toasts the response's msg, or fixed fallback text when the response or msg is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.utils.ToastUtils

private fun ManuscriptViewModel.showResult(resp: BaseResp<ExprotBean?>?) = run {
    ToastUtils.showShort(resp?.msg ?: "请求失败")
}
