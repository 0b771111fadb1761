/*
 * Profile page with a two-tab `TabLayout` ("发布" and "赞过") kept in step with a `ViewPager2` whose
 * pages come from `MeViewPagerAdapter`. Swiping a page selects the matching tab, and tapping a tab
 * moves the pager, so the two stay in sync in both directions. It uses the same single shared
 * instance and one-time view inflation as the other fragments.
 */
package com.rentenex.vvdig.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.adapter.MeViewPagerAdapter;
import com.rentenex.vvdig.base.BaseFragment;
import com.rentenex.vvdig.databinding.MeFragmentBinding;

/**
 * desc   : 个人中心
 */
public class MeFragment extends BaseFragment {

    public static volatile MeFragment instance;

    private MeFragmentBinding binding;
    private MeViewPagerAdapter viewPagerAdapter;

    public MeFragment(Activity fragment) {
        super(fragment);
    }

    public static MeFragment newInstance(Activity activity) {
        if (instance == null) {
            synchronized (MeFragment.class) {
                if (instance == null) {
                    instance = new MeFragment(activity);
                }
            }
        }
        instance.setmActivity(activity);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public MeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tabs and both listeners are added only on the first inflation, which keeps them from
        // being registered twice.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.me_fragment, container, false);
            initView();
            initCallBack();
        }
        return binding.getRoot();
    }

    private void initCallBack() {
        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // `getTabAt` returns null for a position past the two tabs added in `initView`, so
                // the pager must not have more pages than there are tabs.
                binding.tabLt.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.tabLt.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab that is already selected goes to `onTabReselected` instead, so
                // the two listeners do not keep triggering each other.
                binding.viewPage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // Tab order is the page order: index 0 maps to pager page 0, and index 1 to page 1.
        binding.tabLt.addTab(binding.tabLt.newTab().setText("发布"));
        binding.tabLt.addTab(binding.tabLt.newTab().setIcon(R.mipmap.me_suo_icon).setText("赞过"));

        // The adapter is created with the hosting activity.
        viewPagerAdapter = new MeViewPagerAdapter(requireActivity());
        binding.viewPage.setAdapter(viewPagerAdapter);
    }
}
