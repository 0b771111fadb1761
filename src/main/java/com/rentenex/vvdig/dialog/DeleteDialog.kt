/*
 * Confirmation dialog that can be closed only through its two buttons. Confirm closes it and then
 * calls the registered DeleteInterface with the type stored by setMessage. Views are looked up in
 * onCreate, which runs when the dialog is first shown, so setMessage must be called after show.
 */
package com.rentenex.vvdig.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rentenex.vvdig.R

class DeleteDialog(context: Context) : Dialog(context, R.style.ActionSheetDialogStyle),
    View.OnClickListener {

    @SuppressLint("StaticFieldLeak")
    private val mContext: Context
    private var deleteInterface: DeleteInterface? = null
    private lateinit var tvConfirm: TextView
    private lateinit var tvCanCle :TextView
    private lateinit var tv1 : TextView
    private var type = 0

    init {
        // Back presses and touches outside are both ignored, which leaves cancel and confirm as
        // the only ways to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete)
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
                // The listener is dereferenced with !!, so setDeleteInterface has to be called
                // before confirm can be tapped.
                deleteInterface!!.delete(type)
            }
        }
    }

    fun setMessage(message:String,type:Int){
        tv1.text = message
        this.type = type
    }

    //定义接口
    interface DeleteInterface {
        fun delete(type: Int)
    }

    fun setDeleteInterface(interFace: DeleteInterface) {
        this.deleteInterface = interFace
    }
}
