/*
 * A contract for screens that set up arguments, data and observers as three separate steps.
 */
package com.rentenex.vvdig.base

interface IBaseView {
    /**
     * 初始化界面传递参数
     */
    fun initParam()

    /**
     * 初始化数据
     */
    fun initData()

    /**
     * 初始化界面观察者的监听
     */
    fun initViewObservable()
}
