/*
 * Feeds a ViewPager2 with two pages, a VerbatimFragment and then a TemplateFragment built with the
 * given type, and supplies a tab title for each page by the same index.
 */
package com.rentenex.vvdig.adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.ui.fragment.audio_text.TemplateFragment
import com.rentenex.vvdig.ui.fragment.audio_text.VerbatimFragment
import com.rentenex.vvdig.viewModel.VideoToTextViewModel

class EditePagerAdapter(
    fragmentActivity: FragmentActivity,type:Int
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Both fragments are built once, when the adapter is constructed, and createFragment hands
     * back these same instances; the list order fixes the page order.
     */
    val fragments = listOf<BaseKtFragment<out ViewDataBinding,VideoToTextViewModel>>(VerbatimFragment(),TemplateFragment(type))

    /**
     * Titles line up with fragments by index, so getTitle accepts only 0 or 1.
     */
    private val titles = listOf("逐字稿","模板")

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getTitle(position: Int): String {
        return titles[position]
    }
}
