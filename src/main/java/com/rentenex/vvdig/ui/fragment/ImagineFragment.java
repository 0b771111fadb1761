/*
 * Shows a vertical carousel of five creation modes, backed by an adapter told there are 10000
 * positions for 5 real items. After layout it jumps near the middle and snaps the closest row to
 * the centre. Every scroll that comes to rest snaps again through `smoothSnapToCenter`. The item
 * decoration reports which label is selected; that sets `type` and a hint whose label text is
 * drawn in white. Tapping the entry area opens `ImagineActivity` with the chosen `type`, and "see
 * more" opens it with -1.
 */
package com.rentenex.vvdig.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.adapter.GalleryAdapter;
import com.rentenex.vvdig.base.BaseFragment;
import com.rentenex.vvdig.databinding.ImagineFragmentBinding;
import com.rentenex.vvdig.ui.activity.ImagineActivity;
import com.rentenex.vvdig.ui.view.RollerItem1Decoration;
import com.rentenex.vvdig.ui.view.RollerSmoothScroller;
import com.rentenex.vvdig.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class ImagineFragment extends BaseFragment {
    /**
     * 总item数量
     */
    private static final int TOTAL_ITEM_COUNT = 10000;
    /**
     * 真实item数量
     */
    private static final int REAL_ITEM_COUNT = 5;

    public static volatile ImagineFragment instance;

    private ImagineFragmentBinding binding;
    private LinearLayoutManager layoutManager;
    private boolean isAutoScrolling = false;
    /**
     * Mode code for the label last reported by the decoration, 0 to 4. It stays 0 until a known
     * label arrives.
     */
    private int type;

    public ImagineFragment(Activity fragment) {
        super(fragment);
    }

    public ImagineFragment() {
    }

    /**
     * Same single shared instance scheme as the other fragments: it is created once under the
     * class lock and gets the activity reassigned on each call.
     */
    public static ImagineFragment newInstance(Activity activity) {
        if (instance == null) {
            synchronized (ImagineFragment.class) {
                if (instance == null) {
                    instance = new ImagineFragment(activity);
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


    private List<Integer> imageResources;
    private List<String> datas;
    private GalleryAdapter adapter;
    private RollerItem1Decoration itemDecoration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and all listeners are set up only on the first inflation; later calls reuse the
        // kept binding.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.imagine_fragment, container, false);
            initViews();
            initClick();
        }
        return binding.getRoot();
    }

    private void initViews() {
        imageResources = Arrays.asList(R.mipmap.image1, R.mipmap.image2, R.mipmap.image5, R.mipmap.image3, R.mipmap.image4);
        datas = Arrays.asList("动作模仿", "换头像", "数字人", "视频生成", "图片生成");

        // The five images and five labels are parallel lists in the same order, and the adapter is
        // given both the real count and the total count.
        adapter = new GalleryAdapter(imageResources, datas, REAL_ITEM_COUNT, TOTAL_ITEM_COUNT);
        layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Kept in a field because `initClick` registers the selection listener on this decoration.
        itemDecoration = new RollerItem1Decoration(requireActivity());
        binding.recyclerView.addItemDecoration(itemDecoration);
        setupScrollListener();

        // 设置初始位置到列表中间
        binding.recyclerView.postDelayed(() -> {
            // 设置初始位置到中间
            int offset = 5000;
            isAutoScrolling = false;
            // Jumps to position 5002 (offset 5000 plus 2), about the middle of the 10000
            // positions, so there is room to scroll both ways. The 300 ms delay gives the list
            // time to lay out, since the snap that follows reads its height and attached children.
            layoutManager.scrollToPositionWithOffset(offset + 2, 0);

            binding.recyclerView.setFocusable(true);
            binding.recyclerView.setFocusableInTouchMode(true);
            smoothSnapToCenter();
        }, 300);
    }

    private void initClick() {
        // Maps the reported label to a mode and hint text; an unknown label leaves `content` empty
        // and changes nothing.
        itemDecoration.setSelectListener(text -> {
            String content = "";
            if (StringUtils.equals(text, "动作模仿")) {
                type = 0;
                content = "上传图片+动作视频 开启动作模仿";
            } else if (StringUtils.equals(text, "换头像")) {
                type = 1;
                content = "请输入换头像敏感词";
            } else if (StringUtils.equals(text, "数字人")) {
                type = 2;
                content = "开启数字人";
            } else if (StringUtils.equals(text, "视频生成")) {
                type = 3;
                content = "请输入视频生成敏感词";
            } else if (StringUtils.equals(text, "图片生成")) {
                type = 4;
                content = "请输入图片生成敏感词";
            }

            // Colours the label inside the hint. For example, "换头像" sits at index 3 of
            // "请输入换头像敏感词", so characters 3 to 6 turn white. If the label is not found, the hint is
            // set uncoloured.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(text)) {
                SpannableString spannableString = new SpannableString(content);
                int start = content.indexOf(text);
                if (start >= 0) {
                    int end = start + text.length();
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.WHITE),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
                binding.tvContent.setHint(spannableString);
            }

        });

        binding.tvSee.setOnClickListener(v -> {
            // 查看更多
            Intent intent = new Intent(requireActivity(), ImagineActivity.class);
            // -1 is passed as "type" for the "see more" entry instead of one of the mode codes 0
            // to 4.
            intent.putExtra("type", -1);
            startActivity(intent);
        });

        binding.ll.setOnClickListener(v -> {
            // 跳转
            Intent intent = new Intent(requireActivity(), ImagineActivity.class);
            // Sends whichever mode was last selected, or 0 if no selection has been reported yet.
            intent.putExtra("type", type);
            startActivity(intent);
        });

        adapter.setOnItemClickListener((position, text) -> {
            // A tapped row already near the centre is left alone; any other row, including one
            // whose view is not attached, is scrolled to.
            if (!isItemAtCenter(position)) {
                smoothScrollToPosition(position);
            }
        });
    }

    /**
     * 检查item是否居中
     */
    private boolean isItemAtCenter(int position) {
        View view = layoutManager.findViewByPosition(position);
        if (view == null) return false;

        int recyclerViewCenter = binding.recyclerView.getHeight() / 2;
        int itemCenter = view.getTop() + view.getHeight() / 2;
        // Counts as centred when the item's centre is within a quarter of its height of the list's
        // centre; a 100 px row allows up to 24 px off.
        return Math.abs(itemCenter - recyclerViewCenter) < view.getHeight() / 4;
    }

    /**
     * 设置滚动监听
     */
    private void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Decorations are redrawn on every scroll step so their centre-based drawing
                // follows the movement.
                recyclerView.invalidateItemDecorations();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time scrolling comes to rest, the nearest row is pulled to the centre.
                    smoothSnapToCenter();
                }
            }
        });
    }

    /**
     * 平滑滚动到指定位置
     */
    private void smoothScrollToPosition(int position) {
        isAutoScrolling = true;
        // A new `RollerSmoothScroller` is built for each request, and the layout manager runs one
        // smooth scroll with it.
        RollerSmoothScroller scroller = new RollerSmoothScroller(requireActivity());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * 平滑滚动到居中位置
     */
    private void smoothSnapToCenter() {
        int recyclerViewCenter = binding.recyclerView.getHeight() / 2;
        int minDistance = Integer.MAX_VALUE;
        int snapPosition = 0;

        // Scans only the attached children and keeps the first one with the smallest distance to
        // the centre. With no children, it falls back to position 0.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                int childCenter = child.getTop() + child.getHeight() / 2;
                int distance = Math.abs(childCenter - recyclerViewCenter);

                if (distance < minDistance) {
                    minDistance = distance;
                    snapPosition = layoutManager.getPosition(child);
                }
            }
        }

        smoothScrollToPosition(snapPosition);
    }

}
