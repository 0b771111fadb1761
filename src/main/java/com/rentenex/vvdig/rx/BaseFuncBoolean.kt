/*
 * Like BaseFunc but ignores data, so it works whatever data holds. Any code other than 200 becomes
 * an error Observable.
 */
package com.rentenex.vvdig.rx

import com.rentenex.vvdig.base.BaseResp
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 只关心是否成功：code 为 200 时发出 true，否则以 msg 报错
 */
class BaseFuncBoolean<T> : Function<BaseResp<T>, Observable<Boolean>> {
    override fun apply(t: BaseResp<T>): Observable<Boolean> {
        if (t.code != 200) {
            return Observable.error(RuntimeException(t.msg ?: "请求失败"))
        }
        return Observable.just(true)
    }
}
