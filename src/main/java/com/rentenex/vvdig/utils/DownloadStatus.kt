/*
 * The states a download task moves through, from idle to completed or failed.
 */
package com.rentenex.vvdig.utils

enum class DownloadStatus {
    IDLE,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    ERROR
}
