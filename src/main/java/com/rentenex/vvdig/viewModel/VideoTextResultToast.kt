/*
 * Toasts the msg carried by a video-to-text response.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.VideoToTextBean
import com.rentenex.vvdig.utils.ToastUtils

/**
 * Desc: VideoToTextBean --> 错误提示
 */
fun videoTextResultToast(resp: BaseResp<VideoToTextBean>?){
    // A null resp and a null msg both fall back to the same fixed text.
    val msg = resp?.msg ?: "请求失败"
    ToastUtils.showShort(msg)
}
