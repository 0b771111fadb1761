/*
 * Uses the same two-button flow as the delete confirmation, but with its own layout and a
 * LoginOutInterface. Cancel only closes the dialog, while confirm closes it and then passes the
 * stored type to outLogin. Neither the back key nor a touch outside closes it.
 */
package com.rentenex.vvdig.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rentenex.vvdig.R

class DeregistrationDialog(context: Context) : Dialog(context, R.style.ActionSheetDialogStyle),
    View.OnClickListener {

    @SuppressLint("StaticFieldLeak")
    private val mContext: Context
    private var loginOutInterface: LoginOutInterface? = null
    private lateinit var tvConfirm: TextView
    private lateinit var tvCanCle :TextView
    private lateinit var tv1 : TextView
    private var type = 0

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_out)
        tvConfirm = findViewById(R.id.tv_confirm)
        tv1 = findViewById(R.id.tv1)
        tvCanCle = findViewById(R.id.tv_cancle)
        tvConfirm.setOnClickListener(this)
        tvCanCle.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancle -> dismiss()

            R.id.tv_confirm -> {
                dismiss()
                // setLoginOutInterface must be called beforehand, because the !! throws if no
                // listener is set.
                loginOutInterface!!.outLogin(type)
            }
        }
    }

    fun setMessage(message:String,type:Int){
        // tv1 is bound in onCreate, so calling this before the first show() reaches an
        // uninitialized lateinit. If this is never called, type stays 0.
        tv1.text = message
        this.type = type
    }

    //定义接口
    interface LoginOutInterface {
        fun outLogin(type: Int)
    }

    fun setLoginOutInterface(interFace: LoginOutInterface) {
        this.loginOutInterface = interFace
    }
}
