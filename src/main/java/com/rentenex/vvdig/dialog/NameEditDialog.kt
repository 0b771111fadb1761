/*
 * A modal text-entry dialog that passes the typed text to UpDateInterface when confirm is tapped
 * and StringUtils.isEmpty rejects the text as non-empty. Empty input shows a toast and keeps the
 * dialog open, and cancel just closes it. Neither back nor outside touches close it, so these two
 * views are the only way out. setUpDateInterface has to be called before confirm, because the
 * callback is dereferenced with !!.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils

class NameEditDialog(context: Context) : Dialog(context, R.style.dialog), View.OnClickListener {
    private val mContext: Context
    private var update: UpDateInterface? = null
    /**
     * Holds the last confirmed text. As a lateinit it cannot be read before the first successful
     * confirm.
     */
    private lateinit var fileName: String

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mContext = context
    }

    private lateinit var etCourseName: EditText
    private lateinit var tvConfirm: TextView
    private lateinit var tvCanCle: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit)
        etCourseName = findViewById(R.id.et_course_name)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCanCle = findViewById(R.id.tv_cancle)

        tvConfirm.setOnClickListener(this)

        tvCanCle.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancle -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                // The text is passed on exactly as typed, without trimming.
                if (!StringUtils.isEmpty(etCourseName.text.toString())) {
                    fileName = etCourseName.text.toString()
                    dismiss()
                    update!!.update(fileName)
                } else {
                    ToastUtils.showShort("请输入呢称")
                }
            }
        }
    }

    interface UpDateInterface {
        fun update(name: String)
    }

    fun setUpDateInterface(interFace: UpDateInterface) {
        this.update = interFace
    }
}
