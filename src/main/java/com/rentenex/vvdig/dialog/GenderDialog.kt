/*
 * A modal dialog that offers two mutually exclusive checkboxes and reports the chosen code through
 * UpGenderInterface, but only when it differs from the value last passed to setType. onCreate
 * wires the checkboxes so that checking one unchecks the other, and onClick handles confirm and
 * cancel. setType writes to the lateinit checkboxes, so it must run after onCreate, which for a
 * Dialog means after show().
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.utils.ToastUtils

//性別设定
class GenderDialog(context: Context) : Dialog(context, R.style.dialog), View.OnClickListener {
    private val mContext: Context;
    private var update: UpGenderInterface? = null;
    /**
     * Last value given to setType. It stays 0 when setType is never called, so confirming either
     * choice then always reports a change.
     */
    private var type: Int = 0;

    init {
        setCancelable(false);
        setCanceledOnTouchOutside(false)
        mContext = context
    }

    private lateinit var cbMale: CheckBox
    private lateinit var cbGirl: CheckBox
    private lateinit var tvConfirm: TextView
    private lateinit var tvCanCle: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_grad)

        cbMale = findViewById(R.id.cb_male)
        cbGirl = findViewById(R.id.cb_girl)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCanCle = findViewById(R.id.tv_cancle)

        tvConfirm.setOnClickListener(this)

        tvCanCle.setOnClickListener(this)

        // These listeners only keep at most one box checked. Unchecking a box does nothing, so
        // both boxes can end up unchecked.
        cbGirl.setOnCheckedChangeListener { compoundButton, select ->
            if (select) {
                cbMale.isChecked = false
            }
        }
        cbMale.setOnCheckedChangeListener { compoundButton, select ->
            if (select) {
                cbGirl.isChecked = false
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancle -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                // With neither box checked, a toast is shown and the dialog stays open.
                if (cbGirl.isChecked || cbMale.isChecked) {
                    dismiss();
                    // Girl maps to 2 and male to 1. Example: after setType(1) the user checks the
                    // girl box, so gender becomes 2, which differs from 1, and upGender(2) is
                    // called. Confirming with male still checked sends nothing.
                    var gender = 0;
                    if (cbGirl.isChecked) {
                        gender = 2;
                    }
                    if (cbMale.isChecked) {
                        gender = 1;
                    }
                    if (gender != type) {
                        update?.upGender(gender);
                    }

                } else {
                    ToastUtils.showShort("请选择性别");
                }
            }
        }

    }

    interface UpGenderInterface {
        fun upGender(name: Int);
    }

    /**
     *  1 man 2 woman
     */
    fun setType(type: Int) {
        this.type = type;
        // Any value other than 1, including 0, checks the girl box.
        if (type == 1) {
            cbMale.isChecked = true
            cbGirl.isChecked = false
        } else {
            cbGirl.isChecked = true
            cbMale.isChecked = false
        }
    }

    fun setUpGenderInterface(interFace: UpGenderInterface) {
        update = interFace;
    }


}
