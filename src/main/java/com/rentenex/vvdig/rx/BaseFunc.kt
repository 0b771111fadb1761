/*
 * Meant for flatMap. It turns a BaseResp into its data, or into an error whose message is msg, or
 * a default text when msg is null.
 */
package com.rentenex.vvdig.rx

import com.rentenex.vvdig.base.BaseResp
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 取出 BaseResp 的 data；code 不为 200 时以 msg 报错
 */
class BaseFunc<T> : Function<BaseResp<T>, Observable<T>> {
    override fun apply(t: BaseResp<T>): Observable<T> {
        if (t.code != 200) {
            return Observable.error(RuntimeException(t.msg ?: "请求失败"))
        }
        return Observable.just(t.data)
    }
}
