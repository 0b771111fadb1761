/*
 * Wraps a plain Dialog rather than subclassing it. init builds a bottom-anchored, full-width sheet
 * for renaming a file, prefilled with the given name minus its extension. Callers set onItemClick
 * and call show(). Tapping finish closes the sheet and passes the edited text on, while cancel or
 * an outside touch just closes it.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.DialogEdtNameBinding
import com.rentenex.vvdig.utils.FileUtils

class EdtNameDialog(val context: Context, var name: String, var isVideo: Boolean) {

    lateinit var binding: DialogEdtNameBinding
    var onItemClick: ((String) -> Unit)? = null
    private var dialog: Dialog? = null

    init {
        initPopup()
    }

    private fun initPopup() {
        binding = DialogEdtNameBinding.inflate(LayoutInflater.from(context))
        val d = Dialog(context, R.style.dialog)
        d.setContentView(binding.root)
        d.setCancelable(true)
        d.setCanceledOnTouchOutside(true)
        val window = d.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        if (window != null) {
            // The window is full width with content height, and together with bottom gravity this
            // makes it sit along the screen's bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (window != null) {
            window.setWindowAnimations(R.style.bottomDialog)
        }
        dialog = d

        binding.tvCancel.setOnClickListener { d.dismiss() }
        binding.ivIcon.setImageResource(if (isVideo)R.mipmap.img_audio else R.mipmap.img_video)
        val filNameWithoutExtension = FileUtils.getFileNameWithoutExtension(name)
        binding.etName.setText(filNameWithoutExtension)
        // The watcher is added after the prefill, so the prefill does not trigger it and the
        // delete icon starts with the layout's own visibility.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete.visibility = if (s != null && s.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        binding.ivDelete.setOnClickListener { binding.etName.setText("") }
        binding.tvFinish.setOnClickListener {
            dismiss()
            // The text is passed exactly as typed, without the original extension added back. If
            // onItemClick is null, nothing is called.
            onItemClick?.invoke(binding.etName.text.toString())
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        dialog?.show()
    }
}
