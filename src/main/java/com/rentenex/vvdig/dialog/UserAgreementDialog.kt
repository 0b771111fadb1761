/*
 * Shows an agreement prompt whose view is inflated and wired entirely in the constructor. Because
 * of that, it can be shown right after creation, and the listener can be set at any time before a
 * click. Agree and disagree notify the listener and then close the dialog. The two link texts only
 * notify it and leave the dialog open for the user to return to.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rentenex.vvdig.R

/**
 * 用户协议对话框
 */
class UserAgreementDialog(context: Context) : Dialog(context, R.style.dialog) {
    private lateinit var btn_agree: TextView
    private lateinit var btn_disagree: TextView
    private lateinit var tv_privacy_policy: TextView
    private lateinit var tv_user_service: TextView
    private lateinit var background_view: View

    interface OnAgreementListener {
        fun onAgree()
        fun onDisagree()
        fun onPrivacyPolicyClick()
        fun onUserServiceClick()
    }

    private var listener: OnAgreementListener? = null

    init {
        // Clears the window background so only the inflated layout's own drawing is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setBackgroundColor(android.R.color.transparent)
        window?.decorView?.setBackground(null)
        window?.setLayout ( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.dialog)
        val layoutInflater = LayoutInflater.from(contextThemeWrapper)
        // Inflating with a null parent ignores the root view's layout params; the window's width
        // and height come from setLayout above.
        val view = layoutInflater.inflate(R.layout.dialog_user_agreement, null)
        view.setBackgroundColor(android.R.color.transparent)
        view.setBackground(null)
        setContentView(view)
        // initViews must run before setupClickEvents, since setupClickEvents reads the lateinit
        // views that initViews assigns.
        initViews(view)
        // Outside touches are ignored, but the back key can still cancel the dialog, which closes
        // it without calling the listener.
        setCanceledOnTouchOutside ( false )
        setupClickEvents()
    }

    private fun initViews(view: View) {
        btn_agree = view.findViewById(R.id.btn_agree)
        btn_disagree = view.findViewById(R.id.btn_disagree)
        tv_privacy_policy = view.findViewById(R.id.tv_privacy_policy)
        tv_user_service = view.findViewById(R.id.tv_user_service)
        background_view = view.findViewById(R.id.background_view)
    }

    private fun setupClickEvents() {
        btn_agree.setOnClickListener {
            listener?.onAgree()
            dismiss()
        }

        btn_disagree.setOnClickListener {
            listener?.onDisagree()
            dismiss()
        }

        tv_privacy_policy.setOnClickListener {
            listener?.onPrivacyPolicyClick()
        }

        tv_user_service.setOnClickListener {
            listener?.onUserServiceClick()
        }
    }

    fun setOnAgreementListener(listener: OnAgreementListener) {
        this.listener = listener
    }
}
