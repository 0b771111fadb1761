/*
 * Toasts the response's msg; fixed fallback text shows when the response itself or its msg is
 * null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.ManuscriptBean
import com.rentenex.vvdig.utils.ToastUtils

private fun ManuscriptViewModel.showResult(resp: BaseResp<ManuscriptBean?>?) = run {
    ToastUtils.showShort(resp?.msg ?: "请求失败")
}
