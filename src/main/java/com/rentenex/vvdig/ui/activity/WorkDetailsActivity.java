/*
 * Shows a work's detail screen with a gradient-colored caption, a growing comment list and a set
 * of icon animations. onCreate inflates the binding, builds the comment adapter and the rotation
 * animator, then wires the click and scroll listeners and loads the first ten placeholder
 * comments. Scrolling toggles a pinned title bar and, at the bottom, appends ten more integers to
 * the list the adapter shows. A double tap on the display area spins the follow icon, and a flag
 * blocks restarts while it turns. onDestroy cancels the animator and disposes the double-click
 * detector.
 */
package com.rentenex.vvdig.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.adapter.CommentAdapter;
import com.rentenex.vvdig.base.BaseActivity;
import com.rentenex.vvdig.databinding.ActivityWorkDetailsBinding;
import com.rentenex.vvdig.utils.RxDoubleClickDetector;
import com.rentenex.vvdig.viewModel.WorkDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailsActivity extends BaseActivity {

    private ActivityWorkDetailsBinding binding;
    private WorkDetailsViewModel viewModel;
    private RxDoubleClickDetector doubleClickDetector;
    private ObjectAnimator rotationAnimator;
    private CommentAdapter commentAdapter;

    /**
     * Backing data for the comment list: consecutive integers, each equal to its own index, and
     * the adapter is handed this same list reference on every load.
     */
    private List<Integer> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkDetailsBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(WorkDetailsViewModel.class);
        setContentView(binding.getRoot());
        // initView must run before addData, because addData calls commentAdapter, which is only
        // created inside initView.
        initView();
        initClick();
        initCallBack();
        addData();
    }

    private void initClick() {
        binding.bottomLt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScaleAnimation();
            }
        });
    }

    /**
     * Appends ten values that continue from the current size, then notifies only the new range
     * instead of refreshing everything. For example, with 10 items it adds 10 through 19 and
     * reports 10 inserted items starting at position 10.
     */
    private void addData() {
        int start = list.size();
        for (int i = start; i < start + 10; i++) {
            list.add(i);
        }
        commentAdapter.setData(list);
        commentAdapter.notifyItemRangeInserted(start, 10);
    }

    private void initCallBack() {
        // 初始化双击检测器
        doubleClickDetector = new RxDoubleClickDetector(binding.showLt) {


            @Override
            public void onDoubleClick() {
                // 双击触发Y轴旋转动画
                startRotationAnimation();
            }

            @Override
            public void onSingleClick() {

            }
        };

        binding.srrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The pinned title appears once the first title's top edge is less than 150 px
                // from the top of the window surface. For example, at y = 120 the title is shown
                // over a black bar, and at y = 300 it is hidden over a transparent bar.
                int[] location = new int[2];
                binding.titleLt1.getLocationInSurface(location);
                if (location[1] < 150) {
                    binding.titleLt.setVisibility(View.VISIBLE);
                    binding.barLt.setBackgroundResource(R.color.black);
                } else {
                    binding.titleLt.setVisibility(View.GONE);
                    binding.barLt.setBackgroundResource(R.color.transparent);
                }
                NestedScrollView scrollView = (NestedScrollView) v;
                int height = scrollView.getHeight();
                // The content height comes from the scroll view's single child, so the bottom is
                // reached when the scroll offset plus the viewport height covers it. For example,
                // with 3000 px of content and a 1800 px viewport, loading starts at scrollY 1200.
                // The check runs on every scroll callback, so each event that meets it calls
                // addData.
                int maxScroll = scrollView.getChildAt(0).getHeight();
                // 滑到底部时加载更多
                if (scrollY + height >= maxScroll) {
                    addData();
                }
            }
        });
    }

    private void initView() {
        // The gradient runs horizontally from x 0 to the measured width of the text, so the two
        // colors span exactly the caption. CLAMP holds the end colors beyond that width, and
        // invalidate redraws the view with the new shader.
        Paint paint = binding.czzpTv.getPaint();
        String tv = (String) binding.czzpTv.getText();
        float length = paint.measureText(tv);
        int[] colorArr = new int[2];
        colorArr[0] = getReColor("#B04CCA");
        colorArr[1] = getReColor("#4641D6");
        LinearGradient linearGradient = new LinearGradient(0, 0, length, 0, colorArr, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        binding.czzpTv.invalidate();
        commentAdapter = new CommentAdapter(this);
        binding.commentRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commentRv.setAdapter(commentAdapter);
        // 初始化Y轴旋转动画
        setupRotationAnimation();
    }

    /**
     * Turns a "#RRGGBB" string into a packed color int; Color.parseColor throws
     * IllegalArgumentException when the format is not recognized.
     */
    private int getReColor(String resId) {
        return Color.parseColor(resId);
    }

    /**
     * 设置Y轴旋转动画
     */
    private void setupRotationAnimation() {
        // 创建Y轴旋转动画：从0度旋转到1080度
        rotationAnimator = ObjectAnimator.ofFloat(binding.followIv, "rotationY", 0f, 1080f);

        // 设置动画参数
        rotationAnimator.setDuration(2000); // 动画持续2秒
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 使用先加速后减速插值器

        // 设置动画监听器
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            // The start and end callbacks set and clear isAnimating, and they show and hide the
            // icon around each spin. Cancel only clears the flag and leaves the icon's visibility
            // unchanged.
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                System.out.println("Y轴旋转动画开始...");
                binding.followIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                System.out.println("Y轴旋转动画完成...");
                binding.followIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
                System.out.println("Y轴旋转动画取消...");
            }
        });
    }

    /**
     * 触发Y轴旋转动画的方法
     */
    private boolean isAnimating = false; // 添加标志位防止重复触发
    /**
     * isAnimating becomes true in onAnimationStart, so a double tap during a spin is ignored
     * rather than restarting the animation. The icon is made visible before start so it is already
     * shown on the first frame.
     */
    private void startRotationAnimation() {
        if (rotationAnimator != null && !isAnimating) {
            binding.followIv.setVisibility(View.VISIBLE);
            rotationAnimator.start();
        }
    }

    /**
     * 开始缩放动画
     */
    private void startScaleAnimation() {
        // Swaps in the follow image, then chains two 500 ms property animations: withEndAction
        // starts the shrink back to 1.0 only after the grow to 1.5 finishes, so one pulse takes
        // about one second.
        binding.bottomFollowIcon.setImageResource(R.mipmap.follow_icon);
        // 先放大后缩小
        binding.bottomFollowIcon.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // 缩小回原始大小
                        binding.bottomFollowIcon.animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(500)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling a running animator triggers onAnimationCancel, which resets isAnimating.
        super.onDestroy();
        // 清理动画资源
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // 清理双击检测器
        if (doubleClickDetector != null) {
            doubleClickDetector.dispose();
        }
    }

}
