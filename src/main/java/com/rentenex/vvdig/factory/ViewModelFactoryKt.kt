/*
 * Reified extensions that fetch a ViewModel for an Activity or Fragment through the shared
 * ViewModelFactory, scoped to that component's own ViewModelStore.
 */
@file:JvmName("ViewModelFactoryKt")

package com.rentenex.vvdig.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 用于根据Activity获取创建*ViewModel
 * 调用逻辑：根据ViewModelFactory实例创建ViewModelProvider，从中获取得到指定的类型的ViewModel实例。
 * 如果有已经创建好的ViewModel实例则返回已有的实例对象，
 * 没有则新建一个。
 */
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(): T {
    return ViewModelProvider(this, ViewModelFactory.getInstance(application))

        .get(T::class.java)

}

/**
 * 用于根据Fragment获取创建*ViewModel
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(): T {
    // Scoped to the Fragment, so the instance is not shared with its host Activity.
    // requireActivity throws IllegalStateException when the Fragment is not attached, so call this
    // only after attachment.
    return ViewModelProvider(this, ViewModelFactory.getInstance(requireActivity().application))
        .get(T::class.java)
}
