/*
 * Downloads an APK on a background thread into app-specific storage, shows percentage progress on
 * a non-cancelable dialog, and hands the finished file to ApkInstallerWithRx. Candidate addresses
 * are tried in order, and the backup only after the primary fails. After a successful optional
 * update the dialog closes itself. After a forced update it stays open, and tapping the status
 * text starts the install again. Every dismissal runs onDone.
 */
package com.rentenex.vvdig.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.utils.ApkInstallerWithRx
import com.rentenex.vvdig.utils.DownloadApi
import com.rentenex.vvdig.utils.DownloadManager
import java.io.File

/**
 * 下载新版本 APK 并显示进度，下载完成后交给安装器；主地址失败时改用备用地址
 */
class DownloadDialog private constructor(
    private val activity: Activity, private val isForce: Boolean, private val versionName: String, private val onDone: () -> Unit
) {
    private val dialog = Dialog(activity, R.style.dialog)
    private val tvState: TextView
    private val pb: ProgressBar
    private val tvProgress: TextView
    private var installer: ApkInstallerWithRx? = null
    /**
     * Falls back to internal files when external storage is unavailable. Every attempt writes this
     * same file, so a partial file from a failed primary address is truncated by the backup
     * attempt.
     */
    private val apk = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "vvdig_$versionName.apk")

    companion object {
        // Null and empty addresses are dropped, so with both missing the list is empty and the
        // dialog goes straight to the failure text. init shows the dialog before start runs.
        fun with(activity: Activity, isForce: Boolean, url: String?, urlBackup: String?, versionName: String, onDone: () -> Unit) =
            DownloadDialog(activity, isForce, versionName, onDone).apply { start(listOfNotNull(url, urlBackup).filter { it.isNotEmpty() }) }
    }

    init {
        dialog.setContentView(R.layout.dialog_download)
        dialog.setCancelable(false)
        tvState = dialog.findViewById(R.id.tv_dialog_download_state)
        pb = dialog.findViewById(R.id.pb_dialog_download)
        tvProgress = dialog.findViewById(R.id.tv_dialog_download_progress)
        val close = dialog.findViewById<View>(R.id.iv_dialog_download_close)
        // A forced update hides the close button, so the user cannot leave while the download
        // runs.
        close.visibility = if (isForce) View.GONE else View.VISIBLE
        close.setOnClickListener { dialog.dismiss() }
        // onDone is tied to dismissal rather than to success, so it also runs when a failed
        // download is closed with the back key.
        dialog.setOnDismissListener { onDone() }
        dialog.show()
    }

    fun getApkInstallerWithRx(): ApkInstallerWithRx? = installer

    fun installApk() {
        installer?.performInstall(apk)
    }

    private fun start(urls: List<String>) {
        Thread {
            // any stops at the first address whose download returns true, so the backup is fetched
            // only after the primary fails.
            val ok = urls.any { download(it) }
            activity.runOnUiThread {
                if (!ok) {
                    tvState.text = "下载失败"
                    // After a failure the back key is the only exit for a forced update, because
                    // its close button stays hidden.
                    dialog.setCancelable(true)
                    return@runOnUiThread
                }
                tvState.text = "下载完成"
                installer = ApkInstallerWithRx(activity)
                installer!!.installApkWithPermissions(apk)
                // A forced update keeps the dialog up so the install can be retried from the
                // status text. An optional update dismisses it, which triggers onDone.
                if (isForce) tvState.setOnClickListener { installApk() } else dialog.dismiss()
            }
        }.start()
    }

    /**
     * Any exception, including a missing body tripping the !! check, yields false so that any
     * stops on failure or moves to the next address.
     */
    private fun download(url: String): Boolean = try {
        val body = DownloadManager.createRetrofit().create(DownloadApi::class.java).downloadFile(url).execute().body()!!
        val total = body.contentLength()
        var done = 0L
        body.byteStream().use { input ->
            apk.outputStream().use { out ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    done += n
                    // For example, 3,000,000 of 6,000,000 bytes gives 50. An unknown length (0 or
                    // negative) keeps progress at 0.
                    val p = if (total > 0) (done * 100 / total).toInt() else 0
                    // Posts one UI update per chunk read, each chunk holding up to 8192 bytes.
                    activity.runOnUiThread { pb.progress = p; tvProgress.text = "$p%" }
                }
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
