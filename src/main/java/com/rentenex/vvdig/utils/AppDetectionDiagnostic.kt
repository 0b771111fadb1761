/*
 * Starts another app and returns whether an activity was actually launched. Launches go through an
 * explicit component, the package's launch intent, or a URI scheme. openAppByIntent and
 * openAppByScheme each check that the intent resolves before starting it, and they turn any
 * exception into false. smartOpenQQ and smartOpenWeChat chain these attempts as fallbacks and stop
 * at the first one that succeeds. Only smartOpenQQ shows a toast when every attempt fails.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * 应用检测诊断工具
 * 用于诊断为什么某些应用检测失败
 */
object AppDetectionDiagnostic {

    /**
     * 通过Intent直接启动应用
     */
    fun openAppByIntent(context: Context, packageName: String, className: String? = null): Boolean {
        return try {
            // When a class name is given, the explicit component is used as is; whether it exists
            // is only checked by resolveActivity below.
            val intent = if (className != null) {
                Intent().setClassName(packageName, className)
            } else {
                // getLaunchIntentForPackage gives null when the package has no launcher entry or
                // can't be seen, so a class name is guessed from the package instead.
                context.packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent().setClassName(packageName, getMainActivityClass(packageName))
            }

            // Assigning flags (not or-ing them) replaces any flags the launch intent already
            // carried.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // resolveActivity is null when nothing matches, so the method returns false instead of
            // letting startActivity fail.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取应用的主Activity类名
     */
    private fun getMainActivityClass(packageName: String): String {
        // Three packages have fixed entry classes; any other package gets
        // "<package>.MainActivity", e.g. "com.example.app" becomes "com.example.app.MainActivity".
        return when (packageName) {
            "com.tencent.mobileqq" -> "com.tencent.mobileqq.activity.SplashActivity"
            "com.tencent.mm" -> "com.tencent.mm.ui.LauncherUI"
            "com.tencent.tim" -> "com.tencent.tim.activity.SplashActivity"
            else -> "$packageName.MainActivity"
        }
    }

    /**
     * 通过Scheme启动应用
     */
    fun openAppByScheme(context: Context, scheme: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 智能打开QQ - 使用可靠方法
     */
    fun smartOpenQQ(context: Context): Boolean {
        // 优先尝试Intent启动（最可靠）
        if (openAppByIntent(context, "com.tencent.mobileqq")) {
            return true
        }

        // 备选：Scheme启动
        if (openAppByScheme(context, "mqq://")) {
            return true
        }

        // 最后：尝试其他QQ包名
        val otherQQ = listOf("com.tencent.tim", "com.tencent.mobileqqi", "com.tencent.qqlite")
        // Alternative packages are tried in list order, and the first successful launch ends the
        // search.
        for (qqPackage in otherQQ) {
            if (openAppByIntent(context, qqPackage)) {
                return true
            }
        }

        // Reached only after the main package, the scheme and all three alternatives have failed.
        Toast.makeText(context, "请检查QQ是否已安装", Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * 智能打开微信 - 使用可靠方法
     */
    fun smartOpenWeChat(context: Context): Boolean {
        // 优先尝试Intent启动
        if (openAppByIntent(context, "com.tencent.mm")) {
            return true
        }

        // 备选：Scheme启动
        if (openAppByScheme(context, "weixin://")) {
            return true
        }

        // 最后：使用特定Activity
        val intent = Intent().apply {
            setClassName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            putExtra("LauncherUI.From.Scaner.Shortcut", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return try {
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
