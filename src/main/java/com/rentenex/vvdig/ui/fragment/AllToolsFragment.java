/*
 * Shows two three-column grids of tool entries, each backed by its own AllToolsAdapter over six
 * HomeBean items. newInstance hands out one shared fragment through double-checked locking and
 * rebinds the activity on every call. onDestroy clears that shared reference so the next call
 * builds a fresh fragment. onCreate fills the item lists if they are empty, and onCreateView
 * inflates and wires the grids only while binding is null. Item clicks then open a screen chosen
 * by position.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.adapter.AllToolsAdapter;
import com.rentenex.vvdig.base.BaseFragment;
import com.rentenex.vvdig.databinding.AllToolsFragmentBinding;
import com.rentenex.vvdig.model.HomeBean;
import com.rentenex.vvdig.ui.activity.ImagineActivity;
import com.rentenex.vvdig.ui.activity.ManuscriptDraftingActivity;
import com.rentenex.vvdig.ui.activity.VideoToTextActivity;
import com.rentenex.vvdig.ui.activity.image_word.ImageToWordActivity;
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioActivity;
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration;
import com.rentenex.vvdig.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class AllToolsFragment extends BaseFragment {
    private AllToolsAdapter lingXiAdapter, yuanshengAdapter;
    private AllToolsFragmentBinding binding;
    private final List<HomeBean> lingXiItems = new ArrayList<>();
    private final List<HomeBean> yuanshengItems = new ArrayList<>();


    /**
     * Holds the shared fragment. It is volatile so that a thread reading it outside the lock sees
     * a fully constructed object.
     */
    public static volatile AllToolsFragment instance;

    public AllToolsFragment() {
        super();
    }

    public AllToolsFragment(Activity mActivity) {
        super(mActivity);
    }

    public static AllToolsFragment newInstance(Activity activity) {
        // The outer check skips locking once an instance exists, and the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (AllToolsFragment.class) {
                if (instance == null) {
                    instance = new AllToolsFragment(activity);
                }
            }
        }
        // Runs for new and existing instances alike, so the fragment always holds the most recent
        // caller's activity.
        instance.setmActivity(activity);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, newInstance creates a new fragment instead of returning the destroyed one.
        instance = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept when the view is destroyed, so later onCreateView calls return the
        // same root view and skip setting up the grids and click handlers again.
        if (binding == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.all_tools_fragment, container, false);
            initView();
            initCallBack();
        }
        return binding.getRoot();
    }

    private void initData() {
        // Each list is filled only when it is empty, so a repeated onCreate on the same instance
        // does not add duplicate entries.
        if (lingXiItems.isEmpty()) {
            lingXiItems.add(new HomeBean(1, R.mipmap.img_vdio_text, "音视频转文字", "提取音视频文\n字内容"));
            lingXiItems.add(new HomeBean(2, R.mipmap.img6, "图片转文档", "图片内容转为\n文档格式"));
            lingXiItems.add(new HomeBean(3, R.mipmap.img7, "文稿起草", "按需求生成各\n类文稿"));
            lingXiItems.add(new HomeBean(4, R.mipmap.img9, "ppt制作", "自动生成\n演示PPT"));
            lingXiItems.add(new HomeBean(5, R.mipmap.img10, "手写转pdf", "手写内容变打\n印版PDF"));
            lingXiItems.add(new HomeBean(6, R.mipmap.img11, "法律助理", "提供基础法律\n事务协助"));
        }
        if (yuanshengItems.isEmpty()) {
            yuanshengItems.add(new HomeBean(7, R.mipmap.img13, "文本转音频", "文字生成自然\n语言"));
            yuanshengItems.add(new HomeBean(8, R.mipmap.img14, "音频克隆", "复刻特定人声\n音色"));
            yuanshengItems.add(new HomeBean(9, R.mipmap.img15, "数字人克隆", "上传数字人形\n象视频"));
            yuanshengItems.add(new HomeBean(10, R.mipmap.img17, "文生视频", "文字指令生成\n短视频"));
            yuanshengItems.add(new HomeBean(11, R.mipmap.img18, "图生视频", "静态图片生成\n动态视频"));
            yuanshengItems.add(new HomeBean(12, R.mipmap.img18, "数字人视频合成", "制作数字人出\n境视频"));
        }
    }

    private void initCallBack() {
        // Only positions 0 to 2 of the first grid open a screen; taps on positions 3 to 5 do
        // nothing.
        lingXiAdapter.setOnClickItem((int position) -> {
            if (position == 0) {
                ActivityUtil.startActivity(requireActivity(), VideoToTextActivity.class, true);
            } else if (position == 1) {
                ActivityUtil.startActivity(requireActivity(), ImageToWordActivity.class, true);
            } else if (position == 2) {
                ActivityUtil.startActivity(requireActivity(), ManuscriptDraftingActivity.class, true);
            }
        });
        // In the second grid, position 0 opens the text-to-audio screen, and positions 3 and 4
        // both open ImagineActivity with the extra "type" set to 3. Positions 1, 2 and 5 do
        // nothing.
        yuanshengAdapter.setOnClickItem((int position) -> {
            if (position == 0) {
                ActivityUtil.startActivity(requireActivity(), TextToAudioActivity.class, true);
            } else if (position == 1) {

            } else if (position == 2) {

            } else if (position == 3) {
                ActivityUtil.startActivity(requireActivity(), ImagineActivity.class, "type", 3, true);
            } else if (position == 4) {
                ActivityUtil.startActivity(requireActivity(), ImagineActivity.class, "type", 3, true);
            }
        });
    }

    private void initView() {
        binding.rcLingxi.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The dp_8 dimension is converted to pixels and used as the gap between the three columns,
        // with includeEdge passed as true. The decoration is added only on the first view
        // creation, because initView runs only while binding is null.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_8);
        binding.rcLingxi.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        if (lingXiAdapter == null) {
            lingXiAdapter = new AllToolsAdapter();
            // Each adapter receives a copy of its item list, so later changes to the adapter's
            // list do not reach the field.
            lingXiAdapter.setList(new ArrayList<>(lingXiItems));
            binding.rcLingxi.setAdapter(lingXiAdapter);
        }
        binding.rcYuansheng.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rcYuansheng.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        if (yuanshengAdapter == null) {
            yuanshengAdapter = new AllToolsAdapter();
            yuanshengAdapter.setList(new ArrayList<>(yuanshengItems));
            binding.rcYuansheng.setAdapter(yuanshengAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
