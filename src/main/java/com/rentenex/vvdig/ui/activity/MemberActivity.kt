/*
 * Shows membership plans as swipeable pages under a tab strip and keeps the two in step both ways.
 * onCreate inflates the binding, then initView builds the pager before the tabs. Swiping selects
 * the matching tab and swaps the header background, and tapping a tab moves the pager.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.MemberPagerAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityMemberBinding
import com.rentenex.vvdig.viewModel.MemberViewModel

class MemberActivity: BaseActivity() {
    private val viewModel: MemberViewModel by viewModels()
    private lateinit var binding:ActivityMemberBinding
    private var memberAdapter:MemberPagerAdapter ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds top margin to the title bar so it sits below the status bar, which the immersive
        // setup draws over.
        ImmersionBar.with(this).titleBarMarginTop(binding.titleBar).init()
        initView()
    }

    fun initView(){
        initViewPager()
        setupTabs()
    }

    fun initViewPager(){
        // Header background per page, indexed by page position
        val bgList = listOf(
            R.mipmap.h_icon_1,
            R.mipmap.h_icon_2,
            R.mipmap.h_icon_4,
            R.mipmap.h_icon_3)
        memberAdapter = MemberPagerAdapter(this)
        binding.viewPager.adapter = memberAdapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The page position is used directly as both the tab index and the bgList index, so
            // page 2 selects the third tab (半年卡) and shows h_icon_4.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.commonTabLayout.currentTab = position
                binding.topLt.setBackgroundResource(bgList[position])
            }
        })
    }

    fun setupTabs() {
        // Tab order must match page order because both sides exchange raw positions: month,
        // quarter, half-year, then year card.
        val titles = arrayOf("月卡", "季卡", "半年卡", "年卡").asList()

        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in titles.indices) {
            // Each entry captures its own index i, so its title lookup stays tied to that tab.
            tabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return titles [i]
                }

                // Both states use one icon, so the icon does not change on selection.
                override fun getTabSelectedIcon(): Int {
                    return R.mipmap.me_points
                }

                override fun getTabUnselectedIcon(): Int {
                    return R.mipmap.me_points
                }
            })
        }

        binding.commonTabLayout.iconWidth = 10f
        binding.commonTabLayout.iconHeight = 10f

        binding.commonTabLayout.setTabData(tabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Changing the pager item fires onPageSelected, which also updates the header
                // background.
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

    }
}
