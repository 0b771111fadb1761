/*
 * Supplies the pages of a ViewPager2: a document page always, plus image and video pages only when
 * Constant.isAi is true.
 */
package com.rentenex.vvdig.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.rentenex.vvdig.ui.fragment.DocFragment
import com.rentenex.vvdig.ui.fragment.ImageHomeFragment
import com.rentenex.vvdig.ui.fragment.VideoHomeFragment
import com.rentenex.vvdig.utils.Constant

class WorksPagerAdapter(
    fa: FragmentActivity,
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return if (Constant.isAi) 3 else 1
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0, 1 and 2 map to the document, image and video pages; any other position
        // falls back to a new document page.
        return when (position) {
            0 -> DocFragment.newInstance()
            1 -> ImageHomeFragment.newInstance()
            2 -> VideoHomeFragment.newInstance()
            else -> {
                DocFragment.newInstance()
            }
        }
    }
}
