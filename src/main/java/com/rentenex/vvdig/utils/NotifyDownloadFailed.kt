package com.rentenex.vvdig.utils

/** 通知下载失败 */
private fun DownloadManagerHelper.notifyDownloadFailed(
    downloadId: Long,
    task: DownloadManagerHelper.DownloadTask
): DownloadManagerHelper.DownloadListener? {
    taskListeners[downloadId]?.onFailed(task, "下载失败")
    // The listener is removed after onFailed, so no further callbacks reach it.
    return taskListeners.remove(downloadId)
}
