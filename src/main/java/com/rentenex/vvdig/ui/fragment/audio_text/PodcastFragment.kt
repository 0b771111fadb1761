/*
 * Binds the podcast layout to a VideoToTextViewModel and adds nothing of its own to the base
 * class's data and observer setup.
 */
package com.rentenex.vvdig.ui.fragment.audio_text

import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentPodcastBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.viewModel.VideoToTextViewModel

class PodcastFragment : BaseKtFragment<FragmentPodcastBinding, VideoToTextViewModel>() {
    override fun initContentView(): Int {
        return R.layout.fragment_podcast
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initViewModel(): VideoToTextViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        // Passing this as owner gives each instance of this fragment its own view model, not the
        // activity-wide one that VerbatimFragment uses.
        return ViewModelProvider(this, factory)[VideoToTextViewModel::class.java]
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }
}
