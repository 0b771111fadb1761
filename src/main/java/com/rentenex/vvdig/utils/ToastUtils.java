/*
 * Posts a short toast to the main looper using the application context, so callers on any thread
 * can use it. The toast appears asynchronously even when called from the main thread.
 */
package com.rentenex.vvdig.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具，可在任意线程调用，吐司总在主线程显示
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(AppUtils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
