// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions, not served by the registry):
// the permissions the app asks for, each by its android.Manifest.permission name.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {}

    /**
     * Only the name is kept in this stub; XXPermissions also treats overlay, install and all-files
     * access as settings-page permissions.
     */
    private static IPermission of(String name) {
        return new IPermission() {
            @Override
            public String getPermissionName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    public static IPermission getCameraPermission() {
        return of(Manifest.permission.CAMERA);
    }

    public static IPermission getManageExternalStoragePermission() {
        return of(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    public static IPermission getPostNotificationsPermission() {
        return of(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static IPermission getReadMediaAudioPermission() {
        return of(Manifest.permission.READ_MEDIA_AUDIO);
    }

    public static IPermission getReadMediaImagesPermission() {
        return of(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static IPermission getReadMediaVideoPermission() {
        return of(Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static IPermission getRecordAudioPermission() {
        return of(Manifest.permission.RECORD_AUDIO);
    }

    public static IPermission getRequestInstallPackagesPermission() {
        return of(Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    public static IPermission getSystemAlertWindowPermission() {
        return of(Manifest.permission.SYSTEM_ALERT_WINDOW);
    }
}
