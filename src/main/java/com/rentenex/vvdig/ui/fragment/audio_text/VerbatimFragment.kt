/*
 * Displays the verbatim transcript from a VideoToTextViewModel shared with the host activity,
 * replacing the text each time verbatimData emits, and getText returns whatever is shown.
 */
package com.rentenex.vvdig.ui.fragment.audio_text

import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentVerbatimBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.viewModel.VideoToTextViewModel

class VerbatimFragment : BaseKtFragment<FragmentVerbatimBinding, VideoToTextViewModel>() {
    override fun initContentView(): Int {
        return R.layout.fragment_verbatim
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initViewModel(): VideoToTextViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        // Scoped to the activity, so verbatimData values set by the activity or by sibling
        // fragments reach this observer.
        return ViewModelProvider(requireActivity(), factory)[VideoToTextViewModel::class.java]
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.verbatimData.observe(this){
            binding.tvText.text = it.wordTransS
        }
    }

    fun getText(): String {
        // Reads the text view itself, so the result matches the most recent emission shown.
        return binding.tvText.text.toString()
    }
}
