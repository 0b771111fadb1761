/*
 * Sets a view's layout height to the system status_bar_height dimension, looked up by name. If
 * that resource is not found, the height becomes 0.
 */
package com.rentenex.vvdig.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /** 把 view 的高度设为状态栏高度 */
    public static void setViewHeightAsStatusBar(View view) {
        Resources res = view.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params; otherwise lp is null and the next line throws.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        view.setLayoutParams(lp);
    }
}
