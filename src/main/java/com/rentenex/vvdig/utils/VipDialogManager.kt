/*
 * Refuses a second recharge prompt while one is marked as showing, with isShowing and
 * currentDialog guarded by lock. showVipDialog builds a MessageDialog, records it and posts its
 * show to the main thread one second later. The OK button opens InspirationActivity, and the OK,
 * Cancel and dismiss paths clear the showing state. closeVipDialog dismisses on the main thread
 * and resets both fields, and the two getters read them under the same lock.
 */
package com.rentenex.vvdig.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.rentenex.vvdig.base.BaseApplication
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

object VipDialogManager {

    private var isShowing = false
    private var currentDialog: MessageDialog? = null
    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 显示VIP弹窗
     */
    fun showVipDialog(
        context: Context,
        dialogFactory: ((Context) -> Dialog)? = null
    ): Boolean {
        synchronized(lock) {
            if (isShowing) {
                Log.d("VipDialogManager", "VIP弹窗已在显示中，跳过此次显示")
                return false
            }

            try {
                isShowing = true
                val dialog = MessageDialog(
                    "温馨提示",
                    "您的灵感值不足，请问是否需要充值。",
                    "确定",
                    "取消",

                )
                currentDialog = dialog
                dialog.setOkButton(OnDialogButtonClickListener<MessageDialog> { dialog, v ->
                    isShowing = false
                    val intent = Intent()
                    intent.setClassName(BaseApplication.getInstance(),"com.rentenex.vvdig.ui.activity.InspirationActivity")
                    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP // 根据需要设置 Intent 的 Flag
                    BaseApplication.getInstance().startActivity(intent) // 启动 Activity
                    // Returning false lets the dialog close after the click, which then triggers
                    // the onDismiss callback below.
                    false
                } )
                currentDialog?.setCancelButton(OnDialogButtonClickListener<MessageDialog>() {
                    dialog, v ->
                    isShowing = false
                    false

                })
                dialog.setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                    override fun onDismiss(d: MessageDialog) {
                        synchronized(lock) {
                            // The identity check stops a late dismiss of an older dialog from
                            // clearing state that a newer dialog now owns.
                            if (currentDialog === d) {
                                isShowing = false
                                currentDialog = null
                            }
                        }
                    }
                })

                // During the 1000 ms delay isShowing is already true, so repeat calls return
                // false. If closeVipDialog runs in that window, it nulls currentDialog first, and
                // this show then does nothing.
                mainHandler.postDelayed({
                    currentDialog?.show()
                }, 1000)

                // True means a show was scheduled, not that the dialog is visible yet.
                return true
            } catch (e: Exception) {
                Log.e("VipDialogManager", "显示VIP弹窗时出错", e)
                isShowing = false
                currentDialog = null
                return false
            }
        }
    }

    /**
     * 关闭VIP弹窗
     */
    fun closeVipDialog() {
        synchronized(lock) {
            if (!isShowing) return

            // Dismissal runs on the main thread after the outer lock is released, so the finally
            // block takes the lock again to reset the state.
            mainHandler.post {
                try {
                    currentDialog?.dismiss()
                    Log.d("VipDialogManager", "VIP弹窗已关闭")
                } catch (e: Exception) {
                    Log.e("VipDialogManager", "关闭VIP弹窗时出错", e)
                } finally {
                    synchronized(lock) {
                        isShowing = false
                        currentDialog = null
                    }
                }
            }
        }
    }

    /**
     * 检查VIP弹窗是否显示
     */
    fun isVipDialogShowing(): Boolean {
        synchronized(lock) {
            return isShowing
        }
    }

    /**
     * 获取当前弹窗实例
     */
    fun getCurrentDialog(): MessageDialog? {
        synchronized(lock) {
            return currentDialog
        }
    }
}
