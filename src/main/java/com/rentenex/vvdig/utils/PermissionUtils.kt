/*
 * Wraps Android runtime permission and Storage Access Framework handling behind one stateless
 * object. The check methods first show PermissionsNotificationDialog with labels built from the
 * requested permissions. Only if the user agrees do they request through XXPermissions, then
 * report through PriDialogCallBack: onCallBack when nothing was denied, otherwise
 * onDisagreedCallBack, after opening the settings screen if a denial is permanent. The request
 * methods call ActivityCompat directly, so callers must pass onRequestPermissionsResult data to
 * handlePermissionResult or handleRecordAudioPermissionResult. The APK download flow stores a
 * per-key flag through SPUtils, so its explanation dialog appears only until the user accepts it
 * once.
 */
package com.rentenex.vvdig.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.rentenex.vvdig.dialog.StoragePermissionDialog
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.kongzue.dialogx.dialogs.PopTip

object PermissionUtils {

    /**
     * Result listener for requestEachDown: onSuccess only when the request comes back with an
     * empty denied list, onFailed for any denial or for cancelling the explanation dialog.
     */
    interface RequestListener {
        fun onSuccess()
        fun onFailed()
    }

    /**
     * Wraps the single permission in an array so it can go straight to checkPermissions or be
     * concatenated in getAudioRecordingPermissions.
     */
    fun getRecordAudioPermission(): Array<IPermission> {
        val requestPermissions = mutableListOf<IPermission>()
        requestPermissions.add(PermissionLists.getRecordAudioPermission())
        return requestPermissions.toTypedArray()
    }

    /**
     * Single-element camera array, shaped the same way as the audio one for checkPermissions.
     */
    fun getRecordCameraPermission(): Array<IPermission> {
        val requestPermissions = mutableListOf<IPermission>()
        requestPermissions.add(PermissionLists.getCameraPermission())
        return requestPermissions.toTypedArray()
    }



    /**
     * Depends on API level: 33 and above gives the three granular read-media permissions, below 30
     * gives manage-external-storage, and on API 30 to 32 the array is empty, so no media
     * permission is asked for there.
     */
    fun getAllMediaPermissions(): Array<IPermission> {
        val permissions = mutableListOf<IPermission>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(PermissionLists.getReadMediaImagesPermission())
            permissions.add(PermissionLists.getReadMediaVideoPermission())
            permissions.add(PermissionLists.getReadMediaAudioPermission())
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(PermissionLists.getManageExternalStoragePermission())
        }

        return permissions.toTypedArray()
    }

    /**
     * Record audio comes first, followed by the media set; for example API 34 yields four entries
     * and API 31 yields only record audio.
     */
    fun getAudioRecordingPermissions(): Array<IPermission> {
        return getRecordAudioPermission() + getAllMediaPermissions()
    }

    /**
     * Reads the current grant state only; it never prompts.
     */
    fun hasRecordAudioPermission(context: Context): Boolean {
        return XXPermissions.isGrantedPermission(context, PermissionLists.getRecordAudioPermission())
    }

    /**
     * Uses the same API-dependent list as getAllMediaPermissions, so the permissions checked
     * always match the ones requested.
     */
    fun hasReadMediaPermissions(context: Context): Boolean {
        return XXPermissions.isGrantedPermissions(context, getAllMediaPermissions())
    }

    /**
     * True only when both the microphone and the media checks pass.
     */
    fun hasAudioRecordingPermissions(context: Context): Boolean {
        return hasRecordAudioPermission(context) && hasReadMediaPermissions(context)
    }

    /**
     * Launches the system folder picker; the chosen tree URI comes back to the activity's
     * onActivityResult under requestCode and can then be handed to persistUriPermission.
     */
    fun requestFileAccess(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 操作说明：检查单个或多个权限，始终使用统一方法。
     * @param permissions 需要申请的权限数组 (使用 XXPermissions API)
     * @param callBack 权限检查回调
     */
    fun checkPermissions(activity: Activity, permissions: Array<IPermission>, callBack: PriDialogCallBack) {
        // Labels are computed first so the explanation dialog describes only the permission groups
        // actually being requested.
        val permissionTypes = getPermissionTypesFromIPermissions(permissions)

        // 始终显示权限通知
        PermissionsNotificationDialog.showMultiplePermissionsNotification(activity, permissionTypes, object : PermissionsNotificationDialog.PermissionsCallBack {
            override fun onAgreeCallBack() {
                // 统一使用 XXPermissions API
                XXPermissions.with(activity)
                        .permissions(permissions)
                        .request(object : OnPermissionCallback {
                            // Any entry in deniedList counts as failure, even if other permissions
                            // in the same request were granted.
                            override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                                if (deniedList.isNotEmpty()) {
                                    // 检查是否有永久拒绝的权限
                                    // Permanently denied permissions open the settings screen;
                                    // any denial is reported to the caller as disagreement.
                                    if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                                        XXPermissions.startPermissionActivity(activity)
                                    }
                                    callBack.onDisagreedCallBack()
                                    return
                                }
                                callBack.onCallBack()
                            }
                        })
            }

            // Refusing the explanation dialog reports disagreement without ever showing the system
            // prompt.
            override fun onDisagreedCallBack() {
                callBack.onDisagreedCallBack()
            }

            // Show and dismiss events are ignored; only agree and disagree drive the flow.
            override fun onDismiss() {}
            override fun onShow() {}
        })
    }

    /**
     * 辅助方法：将 IPermission 数组转换为权限类型字符串列表
     */
    private fun getPermissionTypesFromIPermissions(permissions: Array<IPermission>): List<String> {
        // Matches permission.toString() against both the full manifest constant and a bare name
        // form; permissions with no case here, such as install packages, add no label.
        val types = mutableListOf<String>()
        for (permission in permissions) {
            when (permission.toString()) {
                Manifest.permission.RECORD_AUDIO, "RECORD_AUDIO" -> types.add("record_audio")
                Manifest.permission.CAMERA, "CAMERA" -> types.add("camera")
                // Every storage-style permission collapses into one "storage" label, so the three
                // READ_MEDIA_* entries give just ["storage"].
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                    if (!types.contains("storage")) types.add("storage")
                }
                Manifest.permission.POST_NOTIFICATIONS -> types.add("notification")
                Manifest.permission.SYSTEM_ALERT_WINDOW -> types.add("system_alert")
            }
        }
        // distinct drops repeats such as two record-audio entries and keeps first-occurrence order
        // for the dialog.
        return types.distinct()
    }
    /**
     * 操作说明：检查录音权限
     * @param activity 活动实例
     * @param callBack 权限检查回调
     */
    fun checkRecordAudioPermission(activity: Activity, callBack: PriDialogCallBack) {
        checkPermissions(activity, getRecordAudioPermission(), callBack)
    }

    /**
     * 操作说明：检查相机权限
     * @param activity 活动实例
     * @param callBack 权限检查回调
     */
    fun checkRecordCameraPermission(activity: Activity, callBack: PriDialogCallBack) {
        checkPermissions(activity, getRecordCameraPermission(), callBack)
    }

    /**
     * 操作说明：检查所有需要的权限（录音 + 媒体 + 通知）
     * @param activity 活动实例
     * @param callBack 权限检查回调
     */
    fun checkAudioRecordingPermissions(activity: Activity, callBack: PriDialogCallBack) {
        // On API 33 and above, a missing notification permission is added to the same request so
        // the user sees one dialog and one system prompt; otherwise the work goes to
        // checkPermissions.
        val allPermissions = getAudioRecordingPermissions()

        // 检查通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasNotificationPermission = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (!hasNotificationPermission) {
                // 如果没有通知权限，把通知权限加入一起用 XXPermissions 统一申请
                val allPermissionsWithNotification = allPermissions.toMutableList().apply {
                    add(PermissionLists.getPostNotificationsPermission())
                }

                // With notification appended, the labels on API 33 become record_audio, storage
                // and notification.
                val permissionTypes = getPermissionTypesFromIPermissions(allPermissionsWithNotification.toTypedArray())
                PermissionsNotificationDialog.showMultiplePermissionsNotification(activity, permissionTypes, object : PermissionsNotificationDialog.PermissionsCallBack {
                    override fun onAgreeCallBack() {
                        XXPermissions.with(activity)
                                .permissions(allPermissionsWithNotification.toTypedArray())
                                .request(object : OnPermissionCallback {
                                    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                                        if (deniedList.isNotEmpty()) {
                                            // Handles denial the same way checkPermissions does: a
                                            // permanent denial opens settings, and any denial is
                                            // reported as disagreement, including a denial of the
                                            // notification permission alone.
                                            if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                                                XXPermissions.startPermissionActivity(activity)
                                            }
                                            callBack.onDisagreedCallBack()
                                            return
                                        }
                                        callBack.onCallBack()
                                    }
                                })
                    }
                    override fun onDisagreedCallBack() { callBack.onDisagreedCallBack() }
                    override fun onDismiss() {}
                    override fun onShow() {}
                })
                // Returning here keeps the fall-through checkPermissions call from showing a
                // second dialog and request.
                return
            }
        }

        // 检查其他权限
        checkPermissions(activity, allPermissions, callBack)
    }

    /**
     * 操作说明：显示永久拒绝权限的处理对话框
     * @param activity 活动实例
     * @param onConfirm 用户选择去设置页面回调
     */
    private fun showNeverAskAgainDialog(activity: Activity, onConfirm: () -> Unit) {
        // onConfirm runs only from the positive button; the negative button just closes the dialog
        // and calls nothing.
        AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("您已永久拒绝该权限，请到设置页面手动开启权限")
                .setPositiveButton("去设置") { _, _ ->
                    onConfirm()
                }
                .setNegativeButton("取消", null)
                .show()
    }

    /**
     * 操作说明：显示权限被拒绝的提示对话框
     * @param activity 活动实例
     */
    private fun showPermissionDeniedDialog(activity: Activity) {
        // Informational only; closing it triggers no callback.
        AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("应用需要该权限才能正常使用相关功能")
                .setPositiveButton("确定", null)
                .show()
    }

    /**
     * 操作说明：申请录音权限
     * @param activity 活动实例
     * @param requestCode 请求码
     */
    fun requestRecordAudioPermission(activity: Activity, requestCode: Int) {
        // Skips the explanation dialog and XXPermissions; the outcome arrives in the activity's
        // onRequestPermissionsResult under requestCode, which suits
        // handleRecordAudioPermissionResult.
        ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                requestCode
        )
    }

    /**
     * 操作说明：申请读取媒体权限
     * @param activity 活动实例
     * @param requestCode 请求码
     */
    fun requestReadMediaPermissions(activity: Activity, requestCode: Int) {
        // On API 30 to 32 this list is empty, so the request array carries no permissions.
        val permissions = getAllMediaPermissions()
        ActivityCompat.requestPermissions(
                activity,
                permissions.map { it.toString() }.toTypedArray(),
                requestCode
        )
    }

    /**
     * 操作说明：申请所有需要的权限
     * @param activity 活动实例
     * @param requestCode 请求码
     */
    fun requestAudioRecordingPermissions(activity: Activity, requestCode: Int) {
        // Same string conversion as above, applied to the record audio plus media list.
        val allPermissions = getAudioRecordingPermissions()
        ActivityCompat.requestPermissions(
                activity,
                allPermissions.map { it.toString() }.toTypedArray(),
                requestCode
        )
    }

    /**
     * 操作说明：处理权限申请结果
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授予结果数组
     * @param onGranted 全部授予回调
     * @param onDenied 部分拒绝回调
     */
    fun handlePermissionResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
            onGranted: () -> Unit,
            onDenied: () -> Unit
    ) {
        // Only grantResults decide the outcome; requestCode and permissions are not read. An empty
        // array, as from an interrupted request, counts as a denial.
        if (grantResults.isNotEmpty()) {
            var allGranted = true
            for (i in grantResults.indices) {
                // The loop stops at the first non-granted entry; for example [GRANTED, DENIED]
                // leads to onDenied.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }

            if (allGranted) {
                onGranted()
            } else {
                onDenied()
            }
        } else {
            onDenied()
        }
    }

    /**
     * 操作说明：处理录音权限申请结果
     * @param grantResults 授予结果数组
     * @param onGranted 授予回调
     * @param onDenied 拒绝回调
     */
    fun handleRecordAudioPermissionResult(
            grantResults: IntArray,
            onGranted: () -> Unit,
            onDenied: () -> Unit
    ) {
        // Reads only the first result, so it fits a request holding just one permission, such as
        // requestRecordAudioPermission.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            onDenied()
        }
    }

    /**
     * 操作说明：使用SAF选择文件夹后保存权限
     * @param activity 活动实例
     * @param uri 文件夹URI
     */
    fun persistUriPermission(activity: Activity, uri: Uri) {
        // Takes read and write persistable access for a tree URI returned by the picker that
        // requestFileAccess opens.
        activity.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /**
     * 操作说明：使用SAF重命名文件
     * @param context 上下文
     * @param documentFile 文档文件
     * @param newName 新文件名
     * @return 是否成功
     */
    fun renameFileUsingSAF(context: Context, documentFile: DocumentFile, newName: String): Boolean {
        // Returns DocumentFile.renameTo directly; false means the rename did not happen.
        return documentFile.renameTo(newName)
    }

    /**
     * 操作说明：检查并显示权限说明对话框
     * @param activity 活动实例
     * @param permission 权限
     * @param message 说明信息
     * @param onContinue 继续回调
     * @param onCancel 取消回调
     */
    fun showPermissionRationale(
            activity: Activity,
            permission: String,
            message: String,
            onContinue: () -> Unit,
            onCancel: () -> Unit
    ) {
        // Each callback is tied to its button; closing the dialog without pressing a button runs
        // neither one.
        AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage(message)
                .setPositiveButton("继续") { _, _ ->
                    onContinue()
                }
                .setNegativeButton("取消") { _, _ ->
                    onCancel()
                }
                .show()
    }

    /**
     * 操作说明：显示录音权限说明
     * @param activity 活动实例
     * @param onContinue 继续回调
     * @param onCancel 取消回调
     */
    fun showRecordAudioRationale(
            activity: Activity,
            onContinue: () -> Unit,
            onCancel: () -> Unit
    ) {
        val message = "需要录音权限来录制音频文件，用于音视频转文字功能"
        showPermissionRationale(activity, Manifest.permission.RECORD_AUDIO, message, onContinue, onCancel)
    }



    /**
     * 操作说明：检查存储权限
     * @param activity 活动实例
     * @param callback 回调函数
     */
    fun checkAndRequestStoragePermission(activity: Activity, callback: (Boolean) -> Unit) {
        // On API 33 and above, the notification permission is checked and requested alongside
        // image and video access; older versions use the legacy read and write storage pair.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.POST_NOTIFICATIONS
            )
        }  else {
            arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        val allGranted = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

        // The callback runs only when everything is already granted; otherwise the request goes
        // out with code 1001 and the callback is never called here, so the activity must handle
        // that code itself.
        if (allGranted) {
            callback(true)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 1001)
        }
    }

    /**
     * 请求下载APK所需的权限（每次操作都会申请权限）
     */

    fun requestEachDown(context: FragmentActivity, requestListener: RequestListener) {
        // The string key names the SPUtils flag that records whether this explanation has been
        // accepted before.
        showAPkPermissionRationale(
                context,"DOW_FILE_API_KEY","此功能需要下载文件到本地，以便：\n\n安装APP\n",object : OnPermissionCallback {
            override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                if (deniedList.isEmpty()) {
                    requestListener.onSuccess()
                } else {
                    requestListener.onFailed()
                    PopTip.show("部分权限未授权，功能无法使用")
                }
            }
        })
    }

    /**
     * 显示软件安装文件权限说明
     */
    fun showAPkPermissionRationale(activity: Activity, key: String?, message: String?, callback: OnPermissionCallback?) {
        // When the stored flag for key is true, the explanation is skipped and the request goes
        // out at once.
        if (SPUtils.getInstance(activity).getBoolean(key)) {
            requestApkFilePermissions(activity, callback)
        } else {
            StoragePermissionDialog.showPermissionExplanation(
                    activity,
                    "需要授权存储权限",
                    message,
                    {
                        // The flag is saved before the request, so the explanation stays hidden
                        // later even if the system prompt is denied.
                        SPUtils.getInstance(activity).put(key, true)
                        requestApkFilePermissions(activity, callback)
                    },
                    {
                        // Cancelling produces a result with nothing granted and
                        // manage-external-storage denied, so callers such as requestEachDown see
                        // an ordinary denial.
                        callback?.onResult(mutableListOf(), mutableListOf(PermissionLists.getManageExternalStoragePermission()))
                    }
            )
        }
    }


    /**
     * 请求软件安装文件权限
     */
    fun requestApkFilePermissions(activity: Activity, callback: OnPermissionCallback?) {
        // The callback may be null, in which case the result is not delivered to anyone here.
        XXPermissions.with(activity)
                .permissions(getApkFilePermissions(activity))
                .request(callback)
    }

    /**
     * 获取文件下载所需的权限列表
     */
    fun getApkFilePermissions(context: Context?): Array<IPermission> {
        // Uses the same version split as getAllMediaPermissions, then always adds install
        // packages; for example API 34 yields four entries and API 31 yields only install
        // packages.
        val permissions = mutableListOf<IPermission>()

        when {
            // Android 13  及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissions.add(PermissionLists.getReadMediaImagesPermission())
                permissions.add(PermissionLists.getReadMediaVideoPermission())
                permissions.add(PermissionLists.getReadMediaAudioPermission())
            }
            // Android 11 以下
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                permissions.add(PermissionLists.getManageExternalStoragePermission())
            }
            else -> {}
        }
        permissions.add(PermissionLists.getRequestInstallPackagesPermission())
        return permissions.toTypedArray()
    }


    /**
     * 操作说明：权限检查回调接口。
     * onCallBack：所有权限都已授予时的回调；
     * onDisagreedCallBack：用户不同意权限申请时的回调。
     */
    interface PriDialogCallBack {
        /**
         * 操作说明：所有权限都已授予时的回调。
         */
        fun onCallBack()

        /**
         * 操作说明：用户不同意权限申请时的回调。
         */
        fun onDisagreedCallBack()
    }
}
