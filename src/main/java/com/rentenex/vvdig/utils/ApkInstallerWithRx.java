/*
 * Launches the system package installer for an APK file after checking that the app is allowed to
 * install packages. If that permission is granted, the file is passed over as a FileProvider
 * content URI. Otherwise a dialog offers to open this package's unknown-sources settings page. The
 * install is not retried afterwards, so the caller has to handle request code 1001 and call
 * performInstall itself.
 */
package com.rentenex.vvdig.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstallerWithRx {

    private final Activity activity;

    public ApkInstallerWithRx(Activity activity) {
        this.activity = activity;
    }
    public void installApkWithPermissions(File apkFile) {

        checkAndRequestInstallPermission(apkFile);

    }

    private void checkAndRequestInstallPermission(File apkFile) {
        if (activity.getPackageManager().canRequestPackageInstalls()) {
            performInstall(apkFile);
        } else {
            showInstallPermissionDialog(apkFile);
        }
    }

    private void showInstallPermissionDialog(File apkFile) {
        new AlertDialog.Builder(activity)
                .setTitle("安装权限")
                .setMessage("需要允许安装来自此来源的应用")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 1001);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void performInstall(File apkFile) {
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest whose paths cover apkFile; otherwise getUriForFile throws
            // and the catch shows the failure toast.
            Uri apkUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".provider",
                    apkFile
            );

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // NEW_TASK runs the installer in its own task, and GRANT_READ lets the installer open
            // the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(intent);

        } catch (Exception e) {
            ToastUtils.showShort("安装失败");
        }
    }

}
