/*
 * Reads this app's versionCode from PackageManager and returns 0 if the lookup of its own package
 * fails.
 */
package com.rentenex.vvdig.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /**
     * 当前安装的版本号（versionCode）
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details beyond the basic info that holds the
            // version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
