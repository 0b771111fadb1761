/*
 * A fragment base that remembers a host activity, given either through the secondary constructor
 * or through the setter. mActivity stays null until one of these is used.
 */
package com.rentenex.vvdig.base

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * 普通 Fragment 基类（首页各标签页），记住创建它的页面
 */
open class BaseFragment() : Fragment() {

    protected var mActivity: Activity? = null

    constructor(activity: Activity) : this() {
        mActivity = activity
    }

    fun setmActivity(activity: Activity) {
        mActivity = activity
    }
}
