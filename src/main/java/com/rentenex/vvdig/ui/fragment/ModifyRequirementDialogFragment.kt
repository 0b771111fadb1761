/*
 * Collects a change request, a word count and a style in a bottom-sheet dialog and hands them to a
 * listener on submit. The word count comes from the fragment arguments and prefills its field. On
 * submit the dialog dismisses itself and then calls the listener set by
 * setOnRequirementSubmitListener, or else the host activity if it implements the interface.
 */
package com.rentenex.vvdig.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.ActivityModifyRequirementBinding
import com.rentenex.vvdig.utils.ToastUtils

/**
 * 修改要求弹窗：填写要求、字数（默认为当前字数）和风格后交给监听者生成
 */
class ModifyRequirementDialogFragment() : DialogFragment() {
    // The word count sits in the arguments, so a dialog that the system recreates still has it.
    constructor(wordCount: Int) : this() { arguments = bundleOf("wordCount" to wordCount) }
    /**
     * Needs the arguments bundle that the Int constructor sets; with none, requireArguments
     * throws.
     */
    private val wordCount: Int get() = requireArguments().getInt("wordCount")

    interface OnRequirementSubmitListener {
        fun onRequirementSubmit(requirementText: String, wordCount: Int, style: String)
    }

    private var listener: OnRequirementSubmitListener? = null

    fun setOnRequirementSubmitListener(listener: OnRequirementSubmitListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivityModifyRequirementBinding.inflate(inflater, container, false)
        binding.etWordCount.setText(wordCount.toString())
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            val text = binding.etRequirement.text.toString().trim()
            // Input that is only whitespace counts as empty, and the dialog stays open with a
            // hint.
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入修改要求")
                return@setOnClickListener
            }
            // With no button checked the id is -1, the lookup yields null and the style becomes an
            // empty string.
            val style = binding.root.findViewById<RadioButton>(binding.rgStyle.checkedRadioButtonId)?.text ?: ""
            // The word count field falls back to the argument when it is blank or not a valid Int:
            // "1500" gives 1500, but "" gives the prefilled count.
            dismiss()
            // A recreated dialog has no listener set, and answers the screen it is shown on.
            (listener ?: activity as? OnRequirementSubmitListener)?.onRequirementSubmit(text, binding.etWordCount.text.toString().toIntOrNull() ?: wordCount, style.toString())
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart; it is pinned to the bottom at full width with the
        // bottom-dialog animation.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.bottomDialog)
        }
    }
}
