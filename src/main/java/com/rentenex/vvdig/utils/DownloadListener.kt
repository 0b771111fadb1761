/*
 * Callbacks for download events: start, progress, pause, cancel, finished file, or error text.
 */
package com.rentenex.vvdig.utils

import java.io.File

interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Int, downloaded: Long, total: Long)
    fun onPause()
    fun onCancel()
    fun onCompleted(file: File)
    fun onError(error: String)
}
