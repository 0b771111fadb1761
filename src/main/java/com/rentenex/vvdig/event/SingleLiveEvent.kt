/*
 * Wraps MutableLiveData so each setValue is delivered at most once: setValue raises a shared
 * pending flag, and the wrapped observer clears it with compareAndSet before forwarding the value.
 */
package com.rentenex.vvdig.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只通知一次的LiveData，用于弹窗、跳转等一次性事件
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The flag is shared by all observers, so when several are registered only the first one
        // to run gets each value and the others see false.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * 用于 Void 类型的事件
     */
    fun call() {
        postValue(null)
    }
}
