package com.rentenex.vvdig.utils

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CompletableDeferred

/** 批量下载 */
private suspend fun DownloadManagerHelper.downloadBatch(
    urls: List<String>,
    listener: DownloadManagerHelper.BatchDownloadListener?,
    context: Context,
    type: DownloadManagerHelper.FileType
) {
    // Progress reports completedTasks.size, which counts only successes; failures never advance
    // it.
    val completedTasks = mutableListOf<DownloadManagerHelper.DownloadTask>()
    val failedTasks = mutableListOf<DownloadManagerHelper.DownloadTask>()

    urls.forEachIndexed { index, url ->
        listener?.onBatchProgress(completedTasks.size, urls.size, index)

        try {
            val downloadJob = CompletableDeferred<Long>()

            downloadFile(context, url, type, null, DownloadBatchCompletionListener(downloadJob))

            // 等待监听器回调
            val downloadId = downloadJob.await()

            // The listener resolves with -1 on both failure and cancellation, so both end up as a
            // failed record.
            if (downloadId != -1L) {
                // 等待下载完成
                waitForDownloadCompletion(downloadId)

                // 从任务列表中获取完成的任务
                val task = downloadTasks[downloadId]
                // If the id is missing from downloadTasks, the item lands in neither list, so the
                // two lists together can hold fewer entries than urls.
                if (task != null) {
                    completedTasks.add(task)
                }
            } else {
                // 创建一个失败的任务记录
                failedTasks.add(
                    DownloadManagerHelper.DownloadTask(
                        -1L, url, "failed_${index + 1}", type, "",
                        DownloadManagerHelper.DownloadStatus.FAILED
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception only fails this URL; the loop goes on with the next one.
            Log.e(TAG, "下载失败: ${e.message}")
            e.printStackTrace()

            // 创建一个失败的任务记录
            failedTasks.add(
                DownloadManagerHelper.DownloadTask(
                    -1L, url, "failed_${index + 1}", type, "",
                    DownloadManagerHelper.DownloadStatus.FAILED
                )
            )
        }
    }

    // 通知批量下载完成
    listener?.onBatchCompleted(completedTasks, failedTasks)
}
