/*
 * Thin wrappers over the default greenrobot EventBus. register checks isRegistered first, so a
 * second call for the same subscriber is skipped instead of being passed on to register.
 */
package com.rentenex.vvdig.eventbus

import org.greenrobot.eventbus.EventBus

object EventBusUtil {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun sendEvent(event: Event<*>) {
        EventBus.getDefault().post(event)
    }
}
