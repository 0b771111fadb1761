/*
 * Receives download callbacks for an exported document and closes the WaitDialog that
 * VerbatimActivity shows before downloading, on completion, failure and cancellation alike.
 * Completion reports the file name to MediaScannerHelper, while failure and cancellation show a
 * short toast.
 */
package com.rentenex.vvdig.ui.activity.audio_text

import android.net.Uri
import android.widget.Toast
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 自定义下载监听器，用于处理文档下载事件。
 *
 * @param activity 用于显示Toast和通知的Activity上下文
 */
class ExportDownloadListener(
    private val activity: VerbatimActivity
) : DownloadManagerHelper.DownloadListener {

    /**
     * Progress is ignored, so the wait dialog stays up until one of the three final callbacks
     * arrives.
     */
    override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
        // 可在此更新进度UI，例如更新进度条
    }

    override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
        // 下载完成，关闭等待框并通知媒体库
        WaitDialog.dismiss()
        MediaScannerHelper.notifyFileSaved(activity, task.fileName, "文件")
    }

    override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
        // 下载失败，显示错误Toast
        WaitDialog.dismiss()
        Toast.makeText(activity, "下载失败: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
        // 下载取消，显示提示
        WaitDialog.dismiss()
        Toast.makeText(activity, "下载已取消", Toast.LENGTH_SHORT).show()
    }
}
