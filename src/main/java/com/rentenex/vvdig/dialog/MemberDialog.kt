/*
 * A one-button modal that closes itself and then calls MemberInterface.member when its confirm
 * view is tapped. Back cannot cancel it, but a touch outside closes it, and that route calls
 * nothing. setMemberInterface has to be called before confirm can be tapped, because onClick
 * dereferences the listener with !!.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.rentenex.vvdig.R

//会员弹框
class MemberDialog(context: Context) : Dialog(context, R.style.ActionSheetDialogStyle), View.OnClickListener {
    private var memberInterface: MemberInterface? = null;
    private val mContext: Context;

    init {
        setCancelable(false);
        setCanceledOnTouchOutside(true)
        mContext = context
    }

    private lateinit var tvConfirm: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_member)

        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                dismiss()
                memberInterface!!.member();
            }
        }


    }


    fun setMemberInterface(interFace: MemberInterface) {
        this.memberInterface = interFace;
    }

    interface MemberInterface {
        fun member()
    }


}
