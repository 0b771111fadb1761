package com.rentenex.vvdig.utils

/** 通知服务不可用 */
private fun DownloadManagerHelper.notifyServiceUnavailable(
    downloadId: Long,
    task: DownloadManagerHelper.DownloadTask
) {
    // Nothing is removed from taskListeners here, so the listener stays registered.
    taskListeners[downloadId]?.onFailed(task, "下载服务不可用")
}
