/*
 * Turns download callbacks into one awaited value: success completes the shared deferred with the
 * task id, while failure or cancellation completes it with -1.
 */
package com.rentenex.vvdig.utils

import android.net.Uri
import kotlinx.coroutines.CompletableDeferred

/** 批量下载完成监听器：在回调中完成 CompletableDeferred */
internal class DownloadBatchCompletionListener(
    private val downloadJob: CompletableDeferred<Long>
) : DownloadManagerHelper.DownloadListener {

    override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
        // complete has no effect once the deferred is done, so only the first terminal callback
        // sets the result.
        downloadJob.complete(task.id)
    }

    override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
        downloadJob.complete(-1L) // -1 表示失败
    }

    override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
        downloadJob.complete(-1L)
    }

    /**
     * Progress leaves the deferred pending.
     */
    override fun onProgress(task: DownloadManagerHelper.DownloadTask) {}
}
