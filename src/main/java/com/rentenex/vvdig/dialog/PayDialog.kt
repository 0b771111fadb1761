/*
 * Shows a bottom-anchored, non-cancellable sheet where the user picks one of two checkboxes and
 * confirms a payment for a ScoreItem. The caller shows the dialog first, so that onCreate inflates
 * the binding, and then calls setMoney. setMoney writes the price into that binding and stores the
 * item the confirm handler reads. On confirm the dialog checks that a box is ticked, dismisses
 * itself, and reports the item id and a type code through SelectInterface.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.DialogPayBinding
import com.rentenex.vvdig.model.ScoreItem
import com.rentenex.vvdig.utils.ToastUtils

class PayDialog(context: Context) : Dialog(context, R.style.dialog) {
    private val mContext: Context
    lateinit var binding: DialogPayBinding
    private var select: SelectInterface? = null
    private lateinit var item: ScoreItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DialogPayBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.getRoot())
        // Checking one box clears the other, but unchecking never checks the other, so both can
        // end up unchecked; the confirm handler guards that case.
        binding.cbWx.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cbAli!!.isChecked = false
            }
        }
        binding.cbAli!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cbWx!!.isChecked = false
            }
        }
        binding.tvConfirm!!.setOnClickListener(View.OnClickListener {
            // With neither box checked, a toast is shown and the dialog stays open.
            if (!binding.cbWx!!.isChecked && !binding.cbAli!!.isChecked) {
                ToastUtils.showShort("请选择支付方式")
                return@OnClickListener
            }
            // A checked cbWx maps to type 1; otherwise cbAli must be the checked one, which maps
            // to 2.
            val type = if (binding.cbWx!!.isChecked) 1 else 2
            dismiss()
            if (select != null) select!!.select(item!!.id, type)
        })
        binding.ivBack!!.setOnClickListener(View.OnClickListener { dismiss() })

        //window
        val window = getWindow()
        if (window != null) {
            val params = window.getAttributes()
            params.gravity = Gravity.BOTTOM //初始显示底部
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(params)
            window.setWindowAnimations(R.style.bottomDialog)
            window.setDimAmount(0.5f)
        }
    }

    fun setSelectResultInterface(interFace: SelectInterface) {
        select = interFace
    }

    fun setMoney(item: ScoreItem) {
        this.item = item
        binding.tvMoney.text = item.price
    }

    interface SelectInterface {
        fun select(id: Int, type: Int)
    }

    init {
        // With cancelling disabled, the back key and outside touches leave the dialog open, so
        // only ivBack or confirm close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mContext = context
    }
}
