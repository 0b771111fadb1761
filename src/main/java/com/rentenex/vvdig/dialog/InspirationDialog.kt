/*
 * A single shared holder that keeps at most one confirm/cancel message dialog on screen, so other
 * code can update, query or close it. show closes any previous dialog and builds a new one. That
 * dialog's confirm view dismisses it and then calls the given callback with the type, and show
 * stores the dialog. A dismiss listener clears the stored reference when that particular dialog
 * closes. The companion lazily creates the instance and offers static forwarders. Because these
 * calls create and touch Dialog views, they belong on the UI thread, and only the instance
 * creation is synchronized.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.rentenex.vvdig.R

class InspirationDialog private constructor() {
    private var dialogInstance: Dialog? = null
    /**
     * Written by show and setMessage. The confirm callback receives the type captured when the
     * dialog was built, not this field.
     */
    private var currentType: Int = 0
    /**
     * The confirm view calls the callback captured in createDialog, not this field. So
     * setSelectInterface does not change what an already built dialog invokes.
     */
    private var selectInterface: SelectInterface? = null

    /**
     * 显示弹框
     */
    fun show(context: Context, message: String, type: Int, interFace: SelectInterface? = null) {
        // 先关闭已有弹框
        dismiss()
        currentType = type
        selectInterface = interFace
        
        val dialog = createDialog(context, message, type, interFace)
        // The reference is cleared when this dialog closes by any route, unless a newer one replaced it.
        dialog.setOnDismissListener {
            if (dialogInstance === dialog) {
                dialogInstance = null
                selectInterface = null
            }
        }
        dialogInstance = dialog
        dialog.show()
    }

    /**
     * 简单显示（不设置回调）
     */
    fun show(context: Context, message: String, type: Int) {
        show(context, message, type, null)
    }

    /**
     * 创建 Dialog
     */
    private fun createDialog(context: Context, message: String, type: Int, interFace: SelectInterface?): Dialog {
        // An anonymous subclass lets the views be looked up in onCreate, which runs on the first
        // show. message, type and interFace are captured at build time.
        return object : Dialog(context, R.style.ActionSheetDialogStyle) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_inspiration)
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                val tvShow = findViewById<TextView>(R.id.tv1)
                val tvCancel = findViewById<TextView>(R.id.tv_cancle)

                tvShow.text = message

                tvConfirm.setOnClickListener {
                    dismiss()
                    interFace?.select(type)
                }

                tvCancel.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * 更新弹框内容（如果弹框已显示）
     */
    fun setMessage(message: String, type: Int) {
        currentType = type
        // Does nothing when no dialog is held. Only the text on screen changes.
        dialogInstance?.findViewById<TextView>(R.id.tv1)?.text = message
    }

    /**
     * 设置选择回调
     */
    fun setSelectInterface(interFace: SelectInterface) {
        this.selectInterface = interFace
    }

    /**
     * 手动关闭弹框
     */
    fun dismiss() {
        // The references are cleared so that isShowing returns false and the Context is no longer
        // held.
        dialogInstance?.dismiss()
        dialogInstance = null
        selectInterface = null
    }

    /**
     * 判断弹框是否正在显示
     */
    fun isShowing(): Boolean {
        return dialogInstance?.isShowing ?: false
    }

    fun interface SelectInterface {
        /**
         * 选择回调
         * @param type 弹框类型
         */
        fun select(type: Int)
    }

    companion object {
        @Volatile
        private var instance: InspirationDialog? = null

        /**
         * 获取单例实例
         */
        @JvmStatic
        fun getInstance(): InspirationDialog {
            // Double-checked locking together with @Volatile. The second null check inside the
            // lock makes sure threads that race here create only one instance.
            return instance ?: synchronized(this) {
                instance ?: InspirationDialog().also { instance = it }
            }
        }

        /**
         * 快捷方法：显示弹框
         */
        @JvmStatic
        fun showDialog(context: Context, message: String, type: Int, interFace: SelectInterface? = null) {
            getInstance().show(context, message, type, interFace)
        }

        /**
         * 快捷方法：关闭弹框
         */
        @JvmStatic
        fun dismissDialog() {
            getInstance().dismiss()
        }

        /**
         * 快捷方法：判断是否显示中
         */
        @JvmStatic
        fun isDialogShowing(): Boolean {
            return getInstance().isShowing()
        }
    }
}
