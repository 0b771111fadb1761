/*
 * Toasts the log response's msg; fixed fallback text shows when the response or its msg is null.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.ManuscriptLogBean
import com.rentenex.vvdig.utils.ToastUtils

private fun ManuscriptViewModel.showResult(resp: BaseResp<ManuscriptLogBean?>?) = run {
    ToastUtils.showShort(resp?.msg ?: "请求失败")
}
