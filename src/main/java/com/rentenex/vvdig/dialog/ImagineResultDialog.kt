/*
 * A bottom-anchored action sheet whose three option views pass the codes 1, 2 or 3 to
 * SelectResultInterface, while a cancel view just closes it. The option views do not dismiss the
 * dialog, so closing it after a choice is left to the listener. binding is assigned in onCreate,
 * so it is only usable once the dialog has been shown.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.DialogImagineResultBinding

class ImagineResultDialog(context: Context) : Dialog(context, R.style.dialog) {
    private val mContext: Context;
    private var select: SelectResultInterface? = null;
    lateinit var binding: DialogImagineResultBinding;

    init {
        setCancelable(false);
        // Back cannot cancel the dialog, but a tap outside it dismisses it without calling the
        // listener.
        setCanceledOnTouchOutside(true)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogImagineResultBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.tvAll.setOnClickListener {
            select?.select(1)
        }
        binding.tvCurrent.setOnClickListener {
            select?.select(2)
        }
        binding.tvReport.setOnClickListener {
            select?.select(3)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // The window is stretched to full width at the bottom, given the slide style, and the
        // content behind it is half dimmed.
        val window: Window? = window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setWindowAnimations(R.style.bottomDialog);
            window.setDimAmount(0.5f);
        }

    }

    interface SelectResultInterface {
        fun select(type: Int);
    }


    fun setSelectResultInterface(interFace: SelectResultInterface) {
        this.select = interFace;
    }


}
