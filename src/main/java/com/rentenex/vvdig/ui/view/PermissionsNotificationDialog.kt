/*
 * Shows a message dialog explaining why permissions are needed and relays the user's choice, plus
 * the dialog's show and dismiss events, to a PermissionsCallBack. It does not request any
 * permission itself. Both shorter entry points funnel into
 * showMultiplePermissionsNotificationWithCustomMessage. That method builds the message from one
 * line per permission type unless a custom message is given.
 */
package com.rentenex.vvdig.ui.view

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * 申请系统权限前的说明弹窗：列出权限用途，用户同意后由调用方发起系统申请
 */
object PermissionsNotificationDialog {

    interface PermissionsCallBack {
        fun onAgreeCallBack()
        fun onDisagreedCallBack()
        fun onDismiss()
        fun onShow()
    }

    /**
     * Maps known type keys to a description line; an unknown key is shown as the key text itself.
     */
    private fun describe(type: String): String = when (type) {
        "storage" -> "存储权限：用于读取和保存图片、音频、视频及文档"
        "record_audio" -> "麦克风权限：用于录音及语音翻译"
        "camera" -> "相机权限：用于拍照识别及拍照翻译"
        "notification" -> "通知权限：用于提醒任务进度"
        "system_alert" -> "悬浮窗权限：用于在其他应用上方显示实时翻译"
        else -> type
    }

    fun showPermissionNotification(activity: Activity, type: String, callBack: PermissionsCallBack) {
        showMultiplePermissionsNotification(activity, listOf(type), callBack)
    }

    fun showMultiplePermissionsNotification(activity: Activity, types: List<String>, callBack: PermissionsCallBack) {
        showMultiplePermissionsNotificationWithCustomMessage(activity, types, null, callBack)
    }

    fun showMultiplePermissionsNotificationWithCustomMessage(
        activity: Activity,
        types: List<String>,
        customMessage: String?,
        callBack: PermissionsCallBack
    ) {
        // A non-null custom message replaces the generated lines entirely. An empty types list
        // with no custom message gives an empty message.
        val message = customMessage ?: types.joinToString("\n") { describe(it) }
        MessageDialog.build()
            .setTitle("权限申请说明")
            .setMessage(message)
            .setCancelable(false)
            .setOkButton("同意") { _, _ ->
                callBack.onAgreeCallBack()
                false
            }
            .setCancelButton("不同意") { _, _ ->
                callBack.onDisagreedCallBack()
                false
            }
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                override fun onShow(dialog: MessageDialog?) {
                    callBack.onShow()
                }

                override fun onDismiss(dialog: MessageDialog?) {
                    callBack.onDismiss()
                }
            })
            .show(activity)
    }
}
