package com.rentenex.vvdig.utils

/** 通知下载进度 */
private fun DownloadManagerHelper.notifyDownloadProgress(
    downloadId: Long,
    task: DownloadManagerHelper.DownloadTask
) {
    // 通知监听器进度更新
    taskListeners[downloadId]?.let { listener ->
        listener.onProgress(task)
    }
}
