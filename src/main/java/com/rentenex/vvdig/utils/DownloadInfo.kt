/*
 * Describes one download: fixed source and destination, plus mutable byte counts and status.
 */
package com.rentenex.vvdig.utils

data class DownloadInfo(
    val url: String,
    val filePath: String,
    val fileName: String,
    var totalSize: Long = 0L,
    var downloadedSize: Long = 0L,
    var status: DownloadStatus = DownloadStatus.IDLE
)
