/*
 * Builds the home screen: a four-entry feature grid plus two three-column lists of tool cards,
 * each entry opening its own activity when tapped. `initData` fills three item lists in
 * `onCreate`. On the first `onCreateView`, `initView` wraps those lists in adapters and
 * `initCallBack` attaches the click handlers. The handlers look up the tapped entry in those same
 * fragment lists by position. `Constant.isAi` decides which entries exist and whether the "all"
 * links are shown. `newInstance` hands out one shared instance until `onDestroy` clears it.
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
import com.rentenex.vvdig.adapter.GridAdapter;
import com.rentenex.vvdig.adapter.HomeListAdapter;
import com.rentenex.vvdig.base.BaseFragment;
import com.rentenex.vvdig.databinding.HomeFragmentBinding;
import com.rentenex.vvdig.model.GridItem;
import com.rentenex.vvdig.model.HomeBean;
import com.rentenex.vvdig.ui.activity.DigitalHumanVideoActivity;
import com.rentenex.vvdig.ui.activity.HandwritingToPdfActivity;
import com.rentenex.vvdig.ui.activity.HomeAllActivity;
import com.rentenex.vvdig.ui.activity.ImagineActivity;
import com.rentenex.vvdig.ui.activity.LegalAssistantActivity;
import com.rentenex.vvdig.ui.activity.ManuscriptDraftingActivity;
import com.rentenex.vvdig.ui.activity.VideoToTextActivity;
import com.rentenex.vvdig.ui.activity.image_word.ImageToWordActivity;
import com.rentenex.vvdig.ui.activity.translation.TranslationMainActivity;
import com.rentenex.vvdig.ui.activity.yuansheng.AudioCloneActivity;
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioActivity;
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration;
import com.rentenex.vvdig.utils.ActivityUtil;
import com.rentenex.vvdig.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Shared singleton slot filled by `newInstance`; `volatile` makes the double-checked locking
     * there see a fully built object.
     */
    public static volatile HomeFragment instance;

    private HomeFragmentBinding binding;
    private GridAdapter gridAdapter;
    private HomeListAdapter lingXiAdapter;
    private HomeListAdapter ySAdapter;

    /**
     * Backing lists for the grid and the two card lists. Click handlers index them by adapter
     * position, so their order must match what the adapters were given.
     */
    private final List<GridItem> gridItems = new ArrayList<>();
    private final List<HomeBean> lingXiItems = new ArrayList<>();
    private final List<HomeBean> ySItems = new ArrayList<>();

    public HomeFragment() {
    }

    public HomeFragment(Activity fragment) {
        super(fragment);
    }

    /**
     * Returns the existing instance if there is one, otherwise creates it under the class lock.
     * Either way, it rebinds it to the activity passed in on every call.
     */
    public static HomeFragment newInstance(Activity activity) {
        if (instance == null) {
            synchronized (HomeFragment.class) {
                if (instance == null) {
                    instance = new HomeFragment(activity);
                }
            }
        }
        instance.setmActivity(activity);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the slot makes the next `newInstance` call build a fresh fragment instead of
        // returning this destroyed one.
        instance = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is prepared here, before any view exists, so the lists are already filled when
        // `onCreateView` builds the adapters.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated once and kept. Later `onCreateView` calls return the same root
        // without re-adding decorations, adapters or listeners.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
            initView();
            initCallBack();
        }
        return binding.getRoot();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Each list is filled only while empty, so a repeated `onCreate` on this instance adds no
        // duplicates. If `isAi` is false on the first call, the grid stays empty.
        if (gridItems.isEmpty() && Constant.isAi) {
            gridItems.add(new GridItem(1, R.mipmap.img_title1, "数字人合成"));
            gridItems.add(new GridItem(2, R.mipmap.img_title2, "文生图"));
            gridItems.add(new GridItem(3, R.mipmap.img_title3, "实时翻译"));
            gridItems.add(new GridItem(4, R.mipmap.img_title4, "法律助理"));
        }

        // Ids 3 and 6 exist only with `isAi`; without it this list holds ids 1, 2, 4 and 5 in that
        // order.
        if (lingXiItems.isEmpty()) {
            lingXiItems.add(new HomeBean(1, R.mipmap.img_vdio_text, "音频视频转文字", "提取音视频文\n字内容"));
            lingXiItems.add(new HomeBean(2, R.mipmap.img6, "图片转文档", "图片内容转为\n文档格式"));
            if (Constant.isAi) {
                lingXiItems.add(new HomeBean(3, R.mipmap.img7, "文稿起草", "按需求生成各\n类文稿"));
            }
            lingXiItems.add(new HomeBean(4, R.mipmap.img8, "实时翻译", "即时转换多语\n言内容"));
            lingXiItems.add(new HomeBean(5, R.mipmap.img10, "手写转打印pdf", "手写内容变打\n印版PDF"));
            if (Constant.isAi) {
                lingXiItems.add(new HomeBean(6, R.mipmap.img11, "法律助理", "提供基础法律\n事务协助"));
            }
        }

        // Without `isAi` this list holds just id 7; the other five cards need the flag.
        if (ySItems.isEmpty()) {
            ySItems.add(new HomeBean(7, R.mipmap.img13, "文本转音频", "文字生成自然\n语言"));
            if (Constant.isAi) {
                ySItems.add(new HomeBean(8, R.mipmap.img14, "音频克隆", "复刻特定人声\n音色"));
                ySItems.add(new HomeBean(9, R.mipmap.img15, "数字人克隆", "上传数字人形\n象视频"));
                ySItems.add(new HomeBean(10, R.mipmap.img16, "文生图", "文字描述生成\n图形"));
                ySItems.add(new HomeBean(11, R.mipmap.img17, "文生视频", "文字指令生成\n短视频"));
                ySItems.add(new HomeBean(12, R.mipmap.img18, "图生视频", "静态图片生成\n动态视频"));
            }
        }
    }

    /**
     * 初始化回调
     */
    private void initCallBack() {
        // Branches on the item id rather than the position, because positions shift when entries
        // are left out by the `isAi` checks.
        binding.gdIcon.setOnItemClickListener((parent, view, position, id) -> {
            GridItem item = gridItems.get(position);
            if (item.getId() == 1) {
                ActivityUtil.startActivity(requireActivity(), DigitalHumanVideoActivity.class, true);
            } else if (item.getId() == 2) {
                // Opens `ImagineActivity` with extra "type" = 4, the same value the list card with
                // id 10 sends.
                ActivityUtil.startActivity(requireActivity(), ImagineActivity.class, "type", 4, true);
            } else if (item.getId() == 3) {
                ActivityUtil.startActivity(requireActivity(), TranslationMainActivity.class, true);
            } else if (item.getId() == 4) {
                ActivityUtil.startActivity(requireActivity(), LegalAssistantActivity.class, true);
            }
        });

        // Positions here index `lingXiItems`. They agree with the adapter because the adapter got
        // a copy of this list in the same order.
        lingXiAdapter.setOnClickItem(position -> {
            HomeBean bean = lingXiItems.get(position);
            if (bean.getId() == 1) {
                ActivityUtil.startActivity(requireActivity(), VideoToTextActivity.class, true);
            } else if (bean.getId() == 2) {
                ActivityUtil.startActivity(requireActivity(), ImageToWordActivity.class, true);
            } else if (bean.getId() == 3) {
                ActivityUtil.startActivity(requireActivity(), ManuscriptDraftingActivity.class, true);
            } else if (bean.getId() == 4) {
                ActivityUtil.startActivity(requireActivity(), TranslationMainActivity.class, true);
            } else if (bean.getId() == 5) {
                ActivityUtil.startActivity(requireActivity(), HandwritingToPdfActivity.class, true);
            } else if (bean.getId() == 6) {
                ActivityUtil.startActivity(requireActivity(), LegalAssistantActivity.class, true);
            }
        });

        // Ids 8 and 9 open the same activity and differ only in the "type" extra: "audio" or
        // "video".
        ySAdapter.setOnClickItem(position -> {
            HomeBean bean = ySItems.get(position);
            if (bean.getId() == 7) {
                ActivityUtil.startActivity(requireActivity(), TextToAudioActivity.class, true);
            } else if (bean.getId() == 8) {
                ActivityUtil.startActivity(requireActivity(), AudioCloneActivity.class, "type", "audio", true);
            } else if (bean.getId() == 9) {
                ActivityUtil.startActivity(requireActivity(), AudioCloneActivity.class, "type", "video", true);
            } else if (bean.getId() == 10) {
                ActivityUtil.startActivity(requireActivity(), ImagineActivity.class, "type", 4, true);
            } else if (bean.getId() == 11) {
                ActivityUtil.startActivity(requireActivity(), ImagineActivity.class, "type", 3, true);
            } else if (bean.getId() == 12) {
                ActivityUtil.startActivity(requireActivity(), ImagineActivity.class, "type", 3, true);
            }
        });

        // Both the label and its icon open the full list. They pass false where the other launches
        // pass true.
        binding.tvAll.setOnClickListener(view -> ActivityUtil.startActivity(requireActivity(), HomeAllActivity.class, false));
        binding.tvAllIv.setOnClickListener(view -> ActivityUtil.startActivity(requireActivity(), HomeAllActivity.class, false));

        // The "all" links are hidden when `isAi` is set and left visible otherwise.
        if (Constant.isAi) {
            binding.tvAll.setVisibility(View.GONE);
            binding.tvAllIv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Both card lists use three columns. This matches the span count of 3 given to their
        // spacing decorations below.
        binding.rcLingxi.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rcYs.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        // The spacing is resolved to pixels from a dimension resource, so it scales with screen
        // density.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_8);
        binding.rcLingxi.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        binding.rcYs.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));

        if (gridAdapter == null) {
            // The grid adapter gets `gridItems` itself, while the two card adapters below get
            // copies.
            gridAdapter = new GridAdapter(requireActivity(), gridItems);
            binding.gdIcon.setAdapter(gridAdapter);
        }

        if (lingXiAdapter == null) {
            lingXiAdapter = new HomeListAdapter();
            // The adapter receives a snapshot copy, so later changes to `lingXiItems` would not
            // reach the screen until `setList` is called again.
            lingXiAdapter.setList(new ArrayList<>(lingXiItems));
            binding.rcLingxi.setAdapter(lingXiAdapter);
        }

        if (ySAdapter == null) {
            ySAdapter = new HomeListAdapter();
            ySAdapter.setList(new ArrayList<>(ySItems));
            binding.rcYs.setAdapter(ySAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
