/*
 * Non-cancelable dialog that asks for a new name and hands it to the registered NameInterface when
 * confirm is tapped. Empty input keeps the dialog open and shows a short toast instead. Cancel
 * simply closes it.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.utils.ToastUtils

class EditeNameDialog(context: Context) : Dialog(context, R.style.ActionSheetDialogStyle),
    View.OnClickListener {

    private val mContext: Context
    private var nameInterface: NameInterface? = null
    private lateinit var tvConfirm: TextView
    private lateinit var tvCanCle :TextView
    private lateinit var etInput : EditText

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edite_name)
        tvConfirm = findViewById(R.id.tv_confirm)
        etInput = findViewById(R.id.et_input)
        tvCanCle = findViewById(R.id.tv_cancle)
        tvConfirm.setOnClickListener(this)
        tvCanCle.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancle -> dismiss()

            R.id.tv_confirm -> {
                // Only the empty string is rejected, so text made only of spaces passes and is
                // delivered unchanged.
                if (etInput.text.toString().isNotEmpty()) {
                    dismiss()
                    // The dialog is dismissed before the callback runs, and setNameInterface must
                    // have been called first because of the !!.
                    nameInterface!!.getName(etInput.text.toString())
                } else {
                    ToastUtils.showShort("请输入需要修改的名称")
                }
            }
        }
    }

    //定义接口
    interface NameInterface {
        fun getName(name: String)
    }

    /**
     * Each call replaces any earlier listener, so only the latest one receives the name.
     */
    fun setNameInterface(interFace: NameInterface) {
        this.nameInterface = interFace
    }
}
