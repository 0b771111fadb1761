/*
 * Sets up the text-translation result screen. It inflates the binding and gives the title bar a
 * TranTitleCallBack. In that callback, back finishes the activity and the settings button opens a
 * pronunciation settings dialog. The exchange, left and right handlers and initClick have empty
 * bodies.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.callBack.TranTitleCallBack
import com.rentenex.vvdig.databinding.ActivityTranTextResultBinding
import com.rentenex.vvdig.viewModel.TranslationTextResultViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView

class TranslationTextResultActivity : BaseActivity() {
    private val viewModel by viewModels<TranslationTextResultViewModel>()
    lateinit var binding: ActivityTranTextResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranTextResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initClick()
    }

    private fun initView() {
        binding.titleLt.viewClick = object : TranTitleCallBack {
            override fun onBackClick() {
                finish()
            }

            override fun onExchangeClick() {

            }

            override fun onConfigClick() {
                // Builds the dialog from the pronunciation settings layout. onBind receives the
                // inflated view, and the buttons are looked up there.
                CustomDialog.show(object :
                    OnBindView<CustomDialog?>(R.layout.dialog_pronunciation_settings) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {

                        // The lookups are null-safe. If the view or a button is missing, no
                        // listener is attached and that button does not close the dialog.
                        var cancelButton=v?.findViewById<Button>(R.id.btn_cancel)
                        cancelButton?.setOnClickListener(){
                            dialog?.dismiss()
                        }
                        var confirmButton=v?.findViewById<Button>(R.id.btn_confirm)
                        // Confirm shows a short tip and closes the dialog. No value from the
                        // dialog is read here.
                        confirmButton?.setOnClickListener(){
                            PopTip.show("确认")
                            dialog?.dismiss()
                        }
                    }

                })
            }

            override fun onRightClick() {

            }

            override fun onLeftClick() {

            }

        }
    }

    private fun initClick() {

    }
}
