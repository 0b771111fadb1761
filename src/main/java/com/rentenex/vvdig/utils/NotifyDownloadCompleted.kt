package com.rentenex.vvdig.utils

import android.net.Uri

/** 通知下载完成 */
private fun DownloadManagerHelper.notifyDownloadCompleted(
    downloadId: Long,
    task: DownloadManagerHelper.DownloadTask,
    fileUri: Uri
): DownloadManagerHelper.DownloadListener? {
    // A final progress callback runs before completion so the listener sees the last state first.
    taskListeners[downloadId]?.onProgress(task) // 最后更新一次进度
    taskListeners[downloadId]?.onCompleted(task, fileUri)
    // Removing only after the callbacks keeps the listener reachable while they run; the removed
    // listener is returned.
    return taskListeners.remove(downloadId)
}
