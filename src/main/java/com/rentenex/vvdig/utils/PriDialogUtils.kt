/*
 * Asks for Android runtime permissions in two stages. First a dialog explains them, using category
 * names derived from the requested permissions. Only if the user agrees does the system request
 * run through XXPermissions. The caller's callback runs only when every requested permission ends
 * up granted. Declining the dialog or any denial ends the flow without calling it, and a permanent
 * denial also opens the app's permission settings.
 */
package com.rentenex.vvdig.utils

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog

/**
 * Holds no state; each call builds its own dialog and request, so calls are independent of each
 * other.
 */
object PriDialogUtils {

    /**
     * 检查权限 - 使用自定义消息
     * @param mActivity 当前Activity
     * @param text 自定义权限提示消息
     * @param key 未使用
     * @param permissions 需要申请的权限数组
     * @param callBack 权限回调
     */
    fun checkPriPermission(
        mActivity: Activity,
        text: String?,
        key: String?,
        permissions: Array<IPermission?>,
        callBack: PriDialogCallBack
    ) {
        // 使用自定义消息显示权限对话框
        checkPermissionsWithCustomMessage(mActivity, permissions, text, callBack)
    }
    /**
     * 权限检查 - 自定义消息版本
     * @param mActivity 当前Activity
     * @param permissions 需要申请的权限数组
     * @param customMessage 自定义权限提示消息
     * @param callBack 权限回调
     */
    private fun checkPermissionsWithCustomMessage(
        mActivity: Activity,
        permissions: Array<IPermission?>,
        customMessage: String?,
        callBack: PriDialogCallBack
    ) {
        // 将IPermission数组转换为PermissionType列表
        val permissionTypes = getPermissionTypesFromIPermissions(permissions)

        // The dialog shows only the derived category names and the message, while the full
        // permission array is kept for the request in onAgreeCallBack, so permissions without a
        // category are still requested.
        PermissionsNotificationDialog.showMultiplePermissionsNotificationWithCustomMessage(
            mActivity,
            permissionTypes,
            customMessage,
            object : PermissionsNotificationDialog.PermissionsCallBack {
                // Agreeing is the only path that reaches the system permission request.
                override fun onAgreeCallBack() {
                    XXPermissions.with(mActivity)
                        .permissions(*permissions)
                        .request(object : OnPermissionCallback {
                            override fun onResult(
                                grantedList: MutableList<IPermission>,
                                deniedList: MutableList<IPermission>
                            ) {
                                // A permanent denial sends the user to the permission settings
                                // screen instead of calling back, so callBack runs only when every
                                // requested permission is granted.
                                if (deniedList.isNotEmpty()) {
                                    // Denials that may still be asked again are dropped silently
                                    // here, so a later call to checkPriPermission starts the whole
                                    // dialog flow over.
                                    if (XXPermissions.isDoNotAskAgainPermissions(
                                        mActivity,
                                        deniedList
                                    )) {
                                        XXPermissions.startPermissionActivity(mActivity)
                                    }
                                } else {
                                    callBack.onCallBack()
                                }
                            }
                        })
                }

                // Declining, dismissing or showing the dialog does nothing, so callBack is never
                // invoked from these paths.
                override fun onDisagreedCallBack() {

                }

                override fun onDismiss() {

                }

                override fun onShow() {

                }
            })
    }

    /**
     * 权限检查
     * @param mActivity 当前Activity
     * @param key 未使用
     * @param permissions 需要申请的权限数组
     * @param callBack 权限回调
     */
    private fun checkPermissions(
        mActivity: Activity,
        key: String?,
        permissions: Array<IPermission?>,
        callBack: PriDialogCallBack
    ) {
        // 将IPermission数组转换为PermissionType列表
        val permissionTypes = getPermissionTypesFromIPermissions(permissions)

        // Same flow as checkPermissionsWithCustomMessage, but the dialog uses its own default text
        // instead of a caller message, and the key argument is not read.
        PermissionsNotificationDialog.showMultiplePermissionsNotification(
            mActivity,
            permissionTypes,
            object : PermissionsNotificationDialog.PermissionsCallBack {
                override fun onAgreeCallBack() {
                    XXPermissions.with(mActivity)
                        .permissions(*permissions)
                        .request(object : OnPermissionCallback {
                            override fun onResult(
                                grantedList: MutableList<IPermission>,
                                deniedList: MutableList<IPermission>
                            ) {
                                // As above, callBack runs only when nothing was denied, and a
                                // permanent denial opens the settings screen instead.
                                if (!deniedList.isEmpty()) {
                                    if (XXPermissions.isDoNotAskAgainPermissions(
                                        mActivity,
                                        deniedList
                                    )) {
                                        XXPermissions.startPermissionActivity(mActivity)
                                    }
                                } else {
                                    callBack.onCallBack()
                                }
                            }
                        })
                }

                override fun onDisagreedCallBack() {

                }

                override fun onDismiss() {

                }

                override fun onShow() {

                }
            },
        )
    }

    /**
     * 将IPermission数组转换为PermissionType列表
     * @param permissions IPermission数组
     * @return PermissionType列表
     */
    private fun getPermissionTypesFromIPermissions(permissions: Array<IPermission?>): List<String> {
        // Maps each permission to a dialog category; for example READ_MEDIA_IMAGES, CAMERA and
        // READ_MEDIA_VIDEO give ["storage", "camera"].
        val permissionTypes: MutableList<String> = ArrayList<String>()

        for (permission in permissions) {
            // Matches the permission's string form against full Android names, plus short CAMERA
            // and RECORD_AUDIO forms. A null entry yields null, and any unlisted permission, such
            // as a location permission, matches no branch and adds nothing.
            when (permission?.toString()) {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.MANAGE_EXTERNAL_STORAGE" -> {
                    // 存储相关权限统一归为storage类型
                    if (!permissionTypes.contains("storage")) {
                        // All six storage permissions collapse into one "storage" entry, placed at
                        // the position of the first one seen.
                        permissionTypes.add("storage")
                    }
                }

                "android.permission.RECORD_AUDIO",
                "RECORD_AUDIO" -> permissionTypes.add("record_audio")

                "android.permission.CAMERA",
                "CAMERA" -> permissionTypes.add("camera")

                "android.permission.POST_NOTIFICATIONS" -> permissionTypes.add("notification")

                "android.permission.SYSTEM_ALERT_WINDOW" -> permissionTypes.add("system_alert")
            }
        }

        // The other branches add without checking, so a duplicate CAMERA would add "camera" twice;
        // distinct removes repeats while keeping first-seen order.
        return permissionTypes.distinct()
    }

    /**
     * 隐私弹窗回调接口
     */
    interface PriDialogCallBack {
        /**
         * Called once the user has agreed and every requested permission is granted.
         */
        fun onCallBack()
    }

}
