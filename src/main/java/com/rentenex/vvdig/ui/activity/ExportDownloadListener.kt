/*
 * Handles download events for an export started from ManuscriptActivity. Each finishing event
 * (completed, failed, cancelled) closes the shared WaitDialog, then either reports the saved file
 * through MediaScannerHelper or shows a short toast. Progress updates are ignored.
 */
package com.rentenex.vvdig.ui.activity

import android.net.Uri
import android.widget.Toast
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 导出下载监听器
 */
internal class ExportDownloadListener(
    private val activity: ManuscriptActivity
) : DownloadManagerHelper.DownloadListener {
    /**
     * Left empty so the wait dialog stays up while the download runs.
     */
    override fun onProgress(task: DownloadManagerHelper.DownloadTask) {}
    override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
        WaitDialog.dismiss()
        MediaScannerHelper.notifyFileSaved(activity, task.fileName, "文件")
    }
    /**
     * Failure and cancel dismiss the wait dialog and show a toast.
     */
    override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
        WaitDialog.dismiss()
        Toast.makeText(activity, "下载失败: $error", Toast.LENGTH_SHORT).show()
    }
    override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
        WaitDialog.dismiss()
        Toast.makeText(activity, "下载已取消", Toast.LENGTH_SHORT).show()
    }
}
