/*
 * Base LinearLayout whose constructor calls initView then initClick, before any subclass property
 * initializer or constructor body runs.
 */
package com.rentenex.vvdig.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class BaseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    //上下文对象
    val mContext: Context = context

    //初始化View
    abstract fun initView()
    //初始化点击事件
    abstract fun initClick()

    init {
        initView()
        initClick()
    }
}
