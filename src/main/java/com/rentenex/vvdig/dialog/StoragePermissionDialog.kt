/*
 * Builds and shows a non-cancellable AlertDialog from a custom layout with confirm and cancel
 * buttons, optional title and message text, and optional callbacks. The three public helpers all
 * delegate to show and differ only in where the text comes from and what confirm and cancel do.
 * Two of them point confirm at openAppSettings. That method tries this app's details screen in
 * system settings and falls back to the general application settings list.
 */
package com.rentenex.vvdig.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.DialogPermissionTipBinding

object StoragePermissionDialog {

    fun show(
        context: Context,
        title: String? = null,
        message: String? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        val binding = DialogPermissionTipBinding.inflate(LayoutInflater.from(context))
        
        // A null title or message leaves whatever text the layout already has.
        title?.let { binding.tvTitle.text = it }
        
        message?.let { binding.tvMessage.text = it }

        val dialog: AlertDialog =
            AlertDialog.Builder(context, R.style.CustomDialog)
                .setView(binding.root)
                .setCancelable(false)
                .create()

        // Each button dismisses the dialog first and then runs its callback; a null callback just
        // closes the dialog.
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm?.invoke()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onCancel?.invoke()
        }

        dialog.show()
    }
    
    // 简化的方法，确认时打开应用设置
    fun showDefault(
        context: Context,
        title: String?,
        message: String?
    ) {
        show(
            context = context,
            title = title,
            message = message,
            onConfirm = { openAppSettings(context) }
        )
    }

    // 权限被拒绝时的提示（引导去设置）
    fun showPermissionDenied(
        context: Context
    ) {
        show(
            context = context,
            title = context.getString(R.string.permission_denied_title),
            message = context.getString(R.string.permission_denied_message),
            onConfirm = { openAppSettings(context) },
            onCancel = {}
        )
    }

    // 用于解释为什么需要权限
    fun showPermissionExplanation(
        context: Context,
        title: String?,
        message: String?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        show(
            context = context,
            title = title,
            message = message,
            onConfirm = onConfirm,
            onCancel = onCancel
        )
    }

    private fun openAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package-scheme URI built from this app's package name targets this app's own
            // details page.
            intent.data = Uri.fromParts("package", context.packageName, null)
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // 如果 ACTION_APPLICATION_DETAILS_SETTINGS 失败，尝试通用设置
            try {
                // This fallback opens the general list without selecting the app; if it also
                // throws, the error is only printed.
                val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
