/*
 * Gives static access to the Application held by BaseApplication, so helpers such as ToastUtils
 * and UserInfoUtils need no Context parameter.
 */
package com.rentenex.vvdig.utils;

import android.app.Application;

import com.rentenex.vvdig.base.BaseApplication;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 应用的 Application 实例
     */
    public static Application getApp() {
        return BaseApplication.getInstance();
    }
}
