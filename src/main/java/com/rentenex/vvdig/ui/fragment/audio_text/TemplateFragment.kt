/*
 * Shows the result of one template type: an icon chosen by type stays in place until HTML is
 * available, and then the rendered HTML and its template name are shown instead. Content reaches
 * the view in two ways, through the host calling setData or through templateData emissions, and
 * both apply the same visibility rule. The regenerate, name and export buttons pass their action
 * to the host activity only when it is a VerbatimActivity. getHtml reads the current content back
 * from the web view.
 */
package com.rentenex.vvdig.ui.fragment.audio_text

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentTemplateBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.activity.audio_text.VerbatimActivity
import com.rentenex.vvdig.viewModel.VideoToTextViewModel

class TemplateFragment() : BaseKtFragment<FragmentTemplateBinding, VideoToTextViewModel>() {
    // type is kept in the arguments, so a fragment that the system recreates still has it.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * requireArguments throws if the fragment was created with no arguments, so it must be built
     * through the one-argument constructor or be given arguments by some other means.
     */
    val type: Int get() = requireArguments().getInt("type")
    private var isAudioAndVideo = false
    override fun initContentView(): Int {
        return R.layout.fragment_template
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initViewModel(): VideoToTextViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, factory)[VideoToTextViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        setType()
    }

    private fun setType() {
        // Types 2, 3 and 4 each have their own icon, and any other value falls back to the same
        // icon as type 2.
        when (type) {
            2 -> {
                binding.ivIcon.setImageResource(R.mipmap.img_minute)
            }
            3 -> {
                binding.ivIcon.setImageResource(R.mipmap.img_note)
            }

            4 -> {
                binding.ivIcon.setImageResource(R.mipmap.img_newsletter)
            }

            else -> {
                binding.ivIcon.setImageResource(R.mipmap.img_minute)
            }
        }
    }

    fun setData(html: String?, isAudioAndVideo: Boolean, templateName: String?){
        this.isAudioAndVideo = isAudioAndVideo
        // Null or empty HTML shows the icon and hides the group of top views, otherwise the
        // reverse.
        if (!html.isNullOrEmpty()) {
            binding.ivIcon.visibility = View.GONE
            binding.groupTopViews.visibility = View.VISIBLE
            binding.web.setHtml(html)
            binding.tvName.text = "模板：$templateName"
        } else {
            binding.ivIcon.visibility = View.VISIBLE
            binding.groupTopViews.visibility = View.GONE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.templateData.observe(this){
            if (!it.html.isNullOrEmpty()) {
                binding.ivIcon.visibility = View.GONE
                binding.groupTopViews.visibility = View.VISIBLE
                binding.web.setHtml(it.html)
                binding.tvName.text = "模板：${it.templateName}"
            } else {
                binding.ivIcon.visibility = View.VISIBLE
                binding.groupTopViews.visibility = View.GONE
            }
        }
        binding.tvRegenerate.setOnClickListener {
            // The type check makes the click do nothing in any other host activity.
            if (requireActivity() is VerbatimActivity) (requireActivity() as VerbatimActivity).request()
        }
        binding.tvName.setOnClickListener {
            if (requireActivity() is VerbatimActivity) (requireActivity() as VerbatimActivity).toActivity()
        }
        binding.tvExport.setOnClickListener {
            if (requireActivity() is VerbatimActivity) (requireActivity() as VerbatimActivity).exportFragment()
        }
    }


    fun getHtml(): String {
        // Reads from the web view and keeps no copy, so it returns whatever content was last set
        // there.
        return binding.web.html
    }


}
