/*
 * An observer whose only behavior is showing the error message as a short toast, or a default text
 * when the message is null; subclasses override onNext to use results.
 */
package com.rentenex.vvdig.rx

import com.rentenex.vvdig.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 网络请求的订阅者，出错时吐司提示
 */
open class BaseSubscriber<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {
        ToastUtils.showShort(e.message ?: "网络请求失败")
    }

    override fun onComplete() {
    }
}
