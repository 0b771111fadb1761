/*
 * Wraps RxJava network streams. execute subscribes a stream with its upstream on the io scheduler
 * and results on the Android main thread, and binds it to a lifecycle provider. convert and
 * convertBoolean flatMap a BaseResp stream through BaseFunc or BaseFuncBoolean, so their emissions
 * are whatever those functions return.
 */
package com.rentenex.vvdig.ext

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.rx.BaseFunc
import com.rentenex.vvdig.rx.BaseFuncBoolean
import com.rentenex.vvdig.rx.BaseSubscriber
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CommonExt {

    /**
     * 执行网络请求 加入了当前的RxLifecycle生命周期管理(用于控制在onDestroy的时候取消请求)
     */
    @JvmStatic
    fun <T> execute(observable: Observable<T>, subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
        // observeOn comes before compose, so the lifecycle binding and the subscriber both run on
        // the main thread. subscribeOn affects only the upstream subscription wherever it sits, so
        // the source still runs on io.
        observable.observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .subscribe(subscriber)
    }


    /**
     * 转换被观察者
     */
    @JvmStatic
    fun <T> convert(observable: Observable<BaseResp<T>>): Observable<T> {
        // flatMap lets BaseFunc return any Observable per response, so one BaseResp may yield
        // zero, one or several values, or an error.
        return observable.flatMap(BaseFunc())
    }

    /**
     * 转换被观察者为Boolean结果
     */
    @JvmStatic
    fun <T> convertBoolean(observable: Observable<BaseResp<T>>): Observable<Boolean> {
        return observable.flatMap(BaseFuncBoolean())
    }


}
