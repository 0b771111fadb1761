/*
 * Collects update details through chained setters, then show builds a fresh dialog with the
 * version title, the description and two buttons that report to OnUpdateListener. The force flag
 * decides whether the skip button appears and whether the back key can cancel. The dismiss
 * callback runs whichever way the dialog closes.
 */
package com.rentenex.vvdig.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.rentenex.vvdig.R

/**
 * 版本更新提示：显示新版本名和更新说明；强制更新时没有“跳过”，也不能关闭
 */
class UpdateDialog private constructor(private val activity: Activity) {

    private var url = ""
    private var urlBackup = ""
    private var versionCode = 0
    private var versionName = ""
    private var force = false
    private var description = ""
    private var time = ""
    private var listener: OnUpdateListener? = null
    private var onDismiss: (() -> Unit)? = null

    companion object {
        fun with(activity: Activity) = UpdateDialog(activity)
    }

    fun setUrl(url: String) = apply { this.url = url }
    fun setUrlBackup(urlBackup: String) = apply { this.urlBackup = urlBackup }
    fun setVersionCode(versionCode: Int) = apply { this.versionCode = versionCode }
    /**
     * Only the exact string "Y" turns force on. Any other value, including "y" or an empty string,
     * turns it off. This setter and setForce write the same field, so the later call wins.
     */
    fun setIsForce(isForce: String) = apply { force = "Y" == isForce }
    fun setVersionName(versionName: String) = apply { this.versionName = versionName }
    /** 没有快捷下载地址，只从 url 下载 */
    fun setmBuildShortcutUrl(url: String) = this
    fun setForce(force: Boolean) = apply { this.force = force }
    fun setDescription(description: String) = apply { this.description = description }
    fun setTime(time: String) = apply { this.time = time }
    fun setOnUpdateListener(listener: OnUpdateListener) = apply { this.listener = listener }
    fun setOnDismissListener(onDismiss: () -> Unit) = apply { this.onDismiss = onDismiss }

    /**
     * Each call creates a new Dialog, so calling show twice stacks two dialogs that share the same
     * listener.
     */
    fun show() {
        val dialog = Dialog(activity, R.style.dialog)
        dialog.setContentView(R.layout.basic_ui_dialog_update)
        dialog.setCancelable(!force)
        // A touch outside never closes it, even for an optional update; when the update is not
        // forced, only the back key cancels.
        dialog.setCanceledOnTouchOutside(false)
        // trim drops the trailing space when time is empty, so with versionName 2.1 and no time
        // the title ends in V2.1.
        dialog.findViewById<TextView>(R.id.basic_ui_tv_dialog_update_version_name).text = "发现新版本 V$versionName $time".trim()
        dialog.findViewById<TextView>(R.id.basic_ui_tv_dialog_update_description).text = description
        val no = dialog.findViewById<TextView>(R.id.basic_ui_tv_dialog_update_no)
        no.visibility = if (force) View.GONE else View.VISIBLE
        no.setOnClickListener {
            dialog.dismiss()
            // Reports versionCode, which stays 0 unless setVersionCode was called.
            listener?.onIgnore(versionCode)
        }
        dialog.findViewById<TextView>(R.id.basic_ui_tv_dialog_update_yes).setOnClickListener {
            dialog.dismiss()
            // url and urlBackup default to empty strings when not set, and DownloadDialog.with
            // filters empty ones out.
            listener?.onDownload(url, urlBackup, force)
        }
        // Runs on every close path, whether a button, the back key or code closed the dialog.
        dialog.setOnDismissListener { onDismiss?.invoke() }
        dialog.show()
    }

    interface OnUpdateListener {
        fun onDownload(url: String, urlBackup: String, isForce: Boolean)
        fun onIgnore(versionCode: Int)
    }
}
