/*
 * A fluent builder around PopupWindow: the setters only store the content view, size, focus,
 * outside-dismiss, animation and listener settings, and create() builds the window from them. Each
 * show method calls create() on first use and then displays the window only if it is not already
 * showing. Once the window exists, later setter calls change nothing until create() is called
 * again, except the two listeners, which are read when an event fires. destroy() drops the window,
 * view and context, after which a content view must be set again before showing.
 */
package com.rentenex.vvdig.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rentenex.vvdig.R;

public class PopupHelper {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Both default to true and both sizes default to wrap content. animationStyle starts at 0,
     * which equals ANIM_STYLE_DEFAULT, so no style is applied unless one is set.
     */
    private boolean dismissOutside = true;
    private boolean focusable = true; // 是否获取焦点
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle;

    // 监听器
    private OnDismissListener onDismissListener;
    private OnShowListener onShowListener;

    // 定义动画类型
    public static final int ANIM_STYLE_DEFAULT = 0;
    public static final int ANIM_STYLE_BOTTOM = 1;
    public static final int ANIM_STYLE_TOP = 2;
    public static final int ANIM_STYLE_LEFT = 3;
    public static final int ANIM_STYLE_RIGHT = 4;
    public static final int ANIM_STYLE_SCALE = 5;
    public static final int ANIM_STYLE_FADE = 6;

    /**
     * 构造函数
     */
    public PopupHelper(Context context) {
        this.context = context;
    }

    /**
     * 设置内容视图
     */
    public PopupHelper setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * 设置内容视图（通过布局ID）
     */
    public PopupHelper setContentView(int layoutId) {
        // The layout is inflated with a null root, so layout_* attributes on its root element get
        // no parent to apply them.
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /**
     * 设置宽度
     */
    public PopupHelper setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * 设置高度
     */
    public PopupHelper setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 设置尺寸
     */
    public PopupHelper setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * 设置动画样式
     */
    public PopupHelper setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /**
     * 设置外部点击关闭
     */
    public PopupHelper setDismissOutside(boolean dismissOutside) {
        this.dismissOutside = dismissOutside;
        return this;
    }

    /**
     * 设置焦点
     */
    public PopupHelper setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    /**
     * 设置消失监听器
     */
    public PopupHelper setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * 设置显示监听器
     */
    public PopupHelper setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
        return this;
    }

    /**
     * 创建PopupWindow
     */
    public PopupHelper create() {
        // Reached from any show method while no content view is set, including any show after
        // destroy().
        if (contentView == null) {
            throw new IllegalStateException("ContentView must be set before create PopupWindow");
        }

        // The focusable flag goes straight into the constructor, so it is fixed when the window is
        // built.
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        // Setting a transparent drawable as the window background lets only the content view's own
        // background show.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Any code outside 1..6 maps to 0, which PopupWindow treats as no animation. For example,
        // 7 gives a popup with no animation at all.
        if (animationStyle != ANIM_STYLE_DEFAULT) {
            popupWindow.setAnimationStyle(getAnimationStyleRes(animationStyle));
        }

        popupWindow.setOutsideTouchable(dismissOutside);

        // The interceptor consumes ACTION_OUTSIDE touches and routes them through this helper's
        // dismiss(). Other events return false and go on to the window as usual.
        if (dismissOutside) {
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        // The wrapper reads onDismissListener when the window is dismissed, not when it is
        // created. A listener set after create() still fires, and it fires for every dismissal
        // path.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });

        return this;
    }

    /**
     * 显示在锚点下方
     */
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * 显示在锚点下方（带偏移）
     */
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (popupWindow == null) {
            create();
        }

        // The isShowing guard makes repeated show calls no-ops, so onShow fires once per time the
        // popup appears.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);

            if (onShowListener != null) {
                onShowListener.onShow();
            }
        }
    }

    /**
     * 显示在指定位置
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null) {
            create();
        }

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, gravity, x, y);

            if (onShowListener != null) {
                onShowListener.onShow();
            }
        }
    }

    /**
     * 显示在上方
     */
    public void showAbove(View anchor) {
        if (popupWindow == null) {
            create();
        }

        if (!popupWindow.isShowing()) {
            // The popup's left edge lines up with the anchor, and its bottom edge sits on the
            // anchor's top. Example: anchor at screen y 800 with content measuring 200 px gives y
            // = 600.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // measure(0, 0) passes UNSPECIFIED for both axes, so the content's natural height is
            // used and the configured height setting plays no part.
            contentView.measure(0, 0);
            int contentHeight = contentView.getMeasuredHeight();

            int x = location[0];
            int y = location[1] - contentHeight;

            // NO_GRAVITY makes x and y offsets from the screen's top-left, matching
            // getLocationOnScreen.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);

            if (onShowListener != null) {
                onShowListener.onShow();
            }
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Does nothing before create() or while hidden. A real dismissal also triggers the wrapped
        // dismiss listener.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 带动画消失
     */
    public void dismissWithAnimation() {
        if (popupWindow != null && popupWindow.isShowing()) {
            if (contentView != null) {
                // Fades alpha to 0 over 200 ms before dismissing, then restores alpha so the
                // popup can be shown again.
                contentView.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Dismissing only at the fade's end means the dismiss listener
                                // fires after the 200 ms fade, not when this method is called.
                                popupWindow.dismiss();
                                contentView.setAlpha(1f);
                            }
                        })
                        .start();
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 是否显示中
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 获取内容视图
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 获取PopupWindow
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 获取动画样式资源ID
     */
    private int getAnimationStyleRes(int animationStyle) {
        // Turns an ANIM_STYLE_* code into its style resource, and returns 0 for DEFAULT or any
        // unknown code.
        switch (animationStyle) {
            case ANIM_STYLE_BOTTOM:
                return R.style.PopupAnimation_Bottom;
            case ANIM_STYLE_TOP:
                return R.style.PopupAnimation_Top;
            case ANIM_STYLE_LEFT:
                return R.style.PopupAnimation_Left;
            case ANIM_STYLE_RIGHT:
                return R.style.PopupAnimation_Right;
            case ANIM_STYLE_SCALE:
                return R.style.PopupAnimation_Scale;
            case ANIM_STYLE_FADE:
                return R.style.PopupAnimation_Fade;
            default:
                return 0;
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Dismissing before dropping the reference keeps a showing window from being left on
        // screen with no way to close it through this helper.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        contentView = null;
        context = null;
    }

    // 监听器接口
    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnShowListener {
        void onShow();
    }
}
