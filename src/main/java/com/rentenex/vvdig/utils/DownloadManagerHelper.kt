/*
 * Wraps the system DownloadManager in a process-wide singleton. downloadFile enqueues a request,
 * stores a DownloadTask and an optional listener under the returned download id, and starts a
 * coroutine that polls the system record every POLL_INTERVAL. That coroutine updates the task and
 * calls the listener until the download succeeds, fails or disappears. waitForDownloadCompletion
 * polls the same task map, and the batch path chains single downloads one after another through
 * it. All coroutines run on MainScope, so listener callbacks from polling arrive on the main
 * thread.
 */
package com.rentenex.vvdig.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 通过系统下载服务下载图片、视频和文档，并把进度、完成、失败、取消回调给监听器
 */
class DownloadManagerHelper private constructor() {

    enum class FileType { IMAGE, VIDEO, DOCUMENT }

    enum class DownloadStatus { PENDING, RUNNING, SUCCESSFUL, FAILED, CANCELLED }

    /**
     * id is -1 for a task that was never enqueued, and the polling loop changes status and
     * progress in place. progress is declared in the body, so it takes no part in equals, hashCode
     * or copy.
     */
    data class DownloadTask(
        val id: Long,
        val url: String,
        val fileName: String,
        val type: FileType,
        val path: String,
        var status: DownloadStatus
    ) {
        var progress: Int = 0
    }

    /**
     * Callbacks from polling run on the main thread. The onFailed raised by downloadFile for a bad
     * url or a missing service runs on the caller's thread before it returns.
     */
    interface DownloadListener {
        fun onProgress(task: DownloadTask)
        fun onCompleted(task: DownloadTask, fileUri: Uri)
        fun onFailed(task: DownloadTask, error: String)
        fun onCancelled(task: DownloadTask)
    }

    interface BatchDownloadListener {
        fun onBatchProgress(successCount: Int, totalCount: Int, currentIndex: Int)
        fun onBatchCompleted(successTasks: List<DownloadTask>, failedTasks: List<DownloadTask>)
        fun onBatchFailed(error: String)
    }

    /**
     * Holds one listener per download id; cancelDownload and the completion and failure helpers
     * remove it.
     */
    internal val taskListeners: MutableMap<Long, DownloadListener> = ConcurrentHashMap()
    /**
     * Tasks are removed only on cancellation. Succeeded and failed tasks stay, which lets
     * waitForDownloadCompletion and the batch path read the final status after polling ends.
     */
    internal val downloadTasks: MutableMap<Long, DownloadTask> = ConcurrentHashMap()
    /**
     * This scope is never cancelled in this class, so each polling coroutine runs until its
     * download reaches an end state.
     */
    private val scope = MainScope()

    fun isDownloadManagerAvailable(context: Context): Boolean =
        context.getSystemService(Context.DOWNLOAD_SERVICE) is DownloadManager

    /**
     * 加入系统下载队列，返回下载 id；地址无效或下载服务不可用时回调失败并返回 -1
     */
    fun downloadFile(
        context: Context,
        url: String,
        fileType: FileType,
        fileName: String? = null,
        listener: DownloadListener? = null
    ): Long {
        val name = fileName ?: url.getFileNameFromUrl()
        val dir = when (fileType) {
            FileType.IMAGE -> Environment.DIRECTORY_PICTURES
            FileType.VIDEO -> Environment.DIRECTORY_MOVIES
            FileType.DOCUMENT -> Environment.DIRECTORY_DOWNLOADS
        }
        // The same name goes into the system destination and into path, so the URI built from path
        // on success points at the file the system wrote.
        val path = File(Environment.getExternalStoragePublicDirectory(dir), name).absolutePath
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // Nothing is stored for a rejected request, so no polling starts and the failure task is
        // only handed to the listener.
        if (!url.isValidDownloadUrl() || dm == null) {
            listener?.onFailed(DownloadTask(-1L, url, name, fileType, path, DownloadStatus.FAILED),
                if (dm == null) "下载服务不可用" else "下载地址无效")
            return -1L
        }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(dir, name)
        val id = dm.enqueue(request)
        // The task is stored as PENDING before polling starts, so the first poll finds it unless
        // it was cancelled in between.
        downloadTasks[id] = DownloadTask(id, url, name, fileType, path, DownloadStatus.PENDING)
        listener?.let { taskListeners[id] = it }
        monitorDownload(dm, id)
        return id
    }

    /**
     * 依次下载多个地址，进度与结果在主线程回调
     */
    fun downloadBatch(context: Context, urls: List<String>, fileType: FileType, listener: BatchDownloadListener) {
        // Each url is already caught inside the loop, so this catch only sees exceptions raised
        // outside it, such as a listener callback throwing.
        scope.launch {
            try {
                downloadBatch(urls, listener, context, fileType)
            } catch (e: Exception) {
                listener.onBatchFailed(e.message ?: "下载失败")
            }
        }
    }

    fun cancelDownload(context: Context, downloadId: Long) {
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.remove(downloadId)
        // For an unknown id, only the system removal happens. For a known id, the next poll finds
        // no task and ends without a callback.
        downloadTasks.remove(downloadId)?.let { task ->
            task.status = DownloadStatus.CANCELLED
            taskListeners.remove(downloadId)?.onCancelled(task)
        }
    }

    /**
     * 挂起直到该下载成功、失败或被取消
     */
    suspend fun waitForDownloadCompletion(downloadId: Long) {
        // A missing task yields a null status, which also ends the wait, so an unknown or
        // cancelled id returns at once.
        while (downloadTasks[downloadId]?.status.let { it == DownloadStatus.PENDING || it == DownloadStatus.RUNNING }) {
            delay(POLL_INTERVAL)
        }
    }

    /**
     * 每隔 POLL_INTERVAL 查询一次系统下载状态，更新任务进度并通知监听器
     */
    private fun monitorDownload(dm: DownloadManager, downloadId: Long) {
        scope.launch {
            while (true) {
                // The delay comes first, so the first reading is taken at least 500 ms after
                // enqueue.
                delay(POLL_INTERVAL)
                val task = downloadTasks[downloadId] ?: return@launch
                val cursor = dm.query(DownloadManager.Query().setFilterById(downloadId))
                if (cursor == null) {
                    task.status = DownloadStatus.FAILED
                    notifyServiceUnavailable(downloadId, task)
                    return@launch
                }
                cursor.use {
                    if (!it.moveToFirst()) {
                        // 下载记录已被移除，视为取消
                        task.status = DownloadStatus.CANCELLED
                        downloadTasks.remove(downloadId)
                        taskListeners.remove(downloadId)?.onCancelled(task)
                        return@launch
                    }
                    val total = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val done = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // Progress is a whole percent: 1,536 of 4,096 bytes gives 153,600 / 4,096 =
                    // 37. While the total is not yet known (0 or less), the previous progress is
                    // kept.
                    if (total > 0) task.progress = (done * 100 / total).toInt()
                    // Running sets RUNNING; any other status, such as pending or paused, reports
                    // progress without changing the task's status.
                    when (it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            task.progress = 100
                            task.status = DownloadStatus.SUCCESSFUL
                            // The URI is built from the path computed in downloadFile, not read
                            // from the system record.
                            notifyDownloadCompleted(downloadId, task, Uri.fromFile(File(task.path)))
                            return@launch
                        }
                        DownloadManager.STATUS_FAILED -> {
                            task.status = DownloadStatus.FAILED
                            notifyDownloadFailed(downloadId, task)
                            return@launch
                        }
                        DownloadManager.STATUS_RUNNING -> {
                            task.status = DownloadStatus.RUNNING
                            notifyDownloadProgress(downloadId, task)
                        }
                        else -> notifyDownloadProgress(downloadId, task)
                    }
                }
            }
        }
    }

    /** 批量下载 */
    private suspend fun downloadBatch(
        urls: List<String>,
        listener: DownloadManagerHelper.BatchDownloadListener?,
        context: Context,
        type: DownloadManagerHelper.FileType
    ) {
        // Progress reports completedTasks.size, which counts only successes; failures never advance
        // it.
        val completedTasks = mutableListOf<DownloadManagerHelper.DownloadTask>()
        // Failure records are named by one-based position: the third url becomes failed_3, with id
        // -1 and an empty path.
        val failedTasks = mutableListOf<DownloadManagerHelper.DownloadTask>()

        // The urls are handled strictly one after another; each is enqueued only after the
        // previous one has finished.
        urls.forEachIndexed { index, url ->
            listener?.onBatchProgress(completedTasks.size, urls.size, index)

            try {
                // A new deferred is created per url. The id used below comes from it, and the
                // value downloadFile returns is not used.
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

    /** 通知下载完成 */
    private fun notifyDownloadCompleted(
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

    /** 通知下载失败 */
    private fun notifyDownloadFailed(
        downloadId: Long,
        task: DownloadManagerHelper.DownloadTask
    ): DownloadManagerHelper.DownloadListener? {
        taskListeners[downloadId]?.onFailed(task, "下载失败")
        // The listener is removed after onFailed, so no further callbacks reach it.
        return taskListeners.remove(downloadId)
    }

    /** 通知下载进度 */
    private fun notifyDownloadProgress(
        downloadId: Long,
        task: DownloadManagerHelper.DownloadTask
    ) {
        // 通知监听器进度更新
        taskListeners[downloadId]?.let { listener ->
            listener.onProgress(task)
        }
    }

    /** 通知服务不可用 */
    private fun notifyServiceUnavailable(
        downloadId: Long,
        task: DownloadManagerHelper.DownloadTask
    ) {
        // Nothing is removed from taskListeners here, so the listener stays registered.
        taskListeners[downloadId]?.onFailed(task, "下载服务不可用")
    }

    companion object {
        private const val TAG = "DownloadManagerHelper"
        /**
         * Shared by the polling loop and waitForDownloadCompletion, so both react to a status
         * change within about half a second.
         */
        private const val POLL_INTERVAL = 500L

        /**
         * Java sees this getter as helper(). lazy uses its default synchronized mode, so only one
         * instance is ever built.
         */
        @get:JvmName("helper")
        val instance: DownloadManagerHelper by lazy { DownloadManagerHelper() }

        /**
         * Gives Java callers a static accessor that returns the same lazy instance.
         */
        @JvmStatic
        fun getInstance(): DownloadManagerHelper = instance
    }
}
