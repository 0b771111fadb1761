/*
 * An Application subclass that stores itself in a static slot at startup and then initializes the
 * dialog library. Calling getInstance before onCreate runs throws, because the slot is lateinit.
 */
package com.rentenex.vvdig.base

import android.app.Application
import com.kongzue.dialogx.DialogX

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        DialogX.init(this)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
