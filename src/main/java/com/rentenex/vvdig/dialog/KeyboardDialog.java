/*
 * Shows a bottom-anchored dialog with a prompt field, a row of option groups and a scrollable
 * panel whose height is set to match the soft keyboard. Keyboard height comes from IME window
 * insets on Android R and later, or from a global-layout measurement of the visible frame on older
 * releases; both feed setContentLayoutHeight. The option groups pick image or video mode, a
 * resolution, a quality, a duration, a ratio row and picked images. On confirm these are turned
 * into one resolution string from the ratio table and handed to OnConfirmListener. setEdit
 * restores the same controls from a saved TaskBean entry.
 */
package com.rentenex.vvdig.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.adapter.ImagePickerAdapter;
import com.rentenex.vvdig.adapter.RadioConfigAdapter;
import com.rentenex.vvdig.model.ImageItem;
import com.rentenex.vvdig.model.RadioConfitBean;
import com.rentenex.vvdig.model.TaskBean;
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog;
import com.rentenex.vvdig.utils.KeyBoardUtils;
import com.rentenex.vvdig.utils.StringUtils;
import com.rentenex.vvdig.utils.ToastUtils;
import com.rentenex.vvdig.utils.UCropUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Also listens to rg_img_video_top itself. Checking a button there closes the keyboard and scrolls
 * the panel, so the options take the space the keyboard left.
 */
public class KeyboardDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    private Context context;
    private EditText editText;
    private OnConfirmListener listener;
    /**
     * Never read or written by the methods of this class.
     */
    private boolean isKeyboardShowing = false;
    /**
     * Set to true in the task that show() posts. Until then showKeyboardImmediately does nothing.
     */
    private boolean isDialogReadyForKeyboard = false;
    /**
     * Blocks a second height change for 50 ms after one is applied, so relayouts caused by that
     * change do not re-enter.
     */
    private boolean isSettingHeight = false;
    private RadioGroup rg_img_video_top;
    private TextView btn_confirm;
    private RadioGroup rg_img_video;
    private RadioButton rb_img;
    private RadioButton rb_720;
    private RadioButton rb_1080;
    private RadioButton rb_10s;
    private RadioButton rb_5s;
    private RadioButton rb_sd;
    private RadioButton rb_hd;
    private RadioGroup rg_res;
    private RecyclerView recycler;
    private LinearLayout ll_img_definition;
    private LinearLayout ll_video_duration;
    private RecyclerView ratioRecycler;
    private ImagePickerAdapter imagePickerAdapter;
    private RadioButton rb_img_video_ratio;
    private TextView tv_img_ratio;
    private RadioButton rb_video;
    private NestedScrollView contentLayout;
    private ConstraintLayout constraint;

    private RadioConfigAdapter radioConfigAdapter;


    /**
     * Ratio table. An index in this list equals the position in radioConfigAdapter, which
     * onConfirm and setEdit rely on.
     */
    private ArrayList<RadioConfitBean> list = new ArrayList<>();
    /**
     * Path of the last image picked through the add button.
     */
    private String myFilePath="";

    public KeyboardDialog(@NonNull Context context) {
        super(context, R.style.Dialog_OverlayKeyboard);
        this.context = context;
        // Created before init() because init binds and fills this adapter.
        radioConfigAdapter = new RadioConfigAdapter(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_keyboard);
        constraint = findViewById(R.id.constraint);
        recycler = findViewById(R.id.img_recycler);
        rg_img_video_top = findViewById(R.id.rg_img_video_top);
        rg_img_video = findViewById(R.id.rg_img_video);
        rb_img = findViewById(R.id.rb_img);
        rb_video = findViewById(R.id.rb_video);
        rb_720 = findViewById(R.id.rb_720);
        rb_1080 = findViewById(R.id.rb_1080);
        rb_5s = findViewById(R.id.rb_5s);
        rb_10s = findViewById(R.id.rb_10s);
        rb_sd = findViewById(R.id.rb_sd);
        rb_hd = findViewById(R.id.rb_hd);
        rb_img_video_ratio = findViewById(R.id.rb_img_video_ratio);
        rg_img_video_top = findViewById(R.id.rg_img_video_top);
        ll_img_definition = findViewById(R.id.ll_img_definition);
        ll_video_duration = findViewById(R.id.ll_video_duration);
        tv_img_ratio = findViewById(R.id.tv_img_ratio);
        ratioRecycler = findViewById(R.id.recyc_img_ratio);
        rg_res = findViewById(R.id.rg_res);
        btn_confirm = findViewById(R.id.btn_confirm);
        contentLayout = findViewById(R.id.content_layout);
        editText = findViewById(R.id.et_input);
        imagePickerAdapter = new ImagePickerAdapter(context, 9, true);
        imagePickerAdapter.setMaxCount(9);
        // Checked before setupViews attaches the group listeners, so the image-mode listener logic
        // does not run here.
        rb_img.setChecked(true);

        // 设置窗口属性
        setupWindow();

        // 设置控件
        setupViews();

        // 监听键盘高度
        setupKeyboardListener();

        initAdapter();
        // Must follow initAdapter(), which replaces the empty field list with the filled table.
        // Setting the data earlier would hand the adapter an empty list.
        radioConfigAdapter.setData(list);

        ratioRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        ratioRecycler.setAdapter(radioConfigAdapter);


        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        recycler.setAdapter(imagePickerAdapter);

        // A click on a picked image removes it at that position.
        imagePickerAdapter.setOnItemClickListener((position, item) -> {
            // 删除图片
            imagePickerAdapter.removeImage(position);
        });


        // Choosing a ratio row copies its proportion text to both the label and the ratio radio
        // button. The chosen index is read back from the adapter on confirm.
        radioConfigAdapter.setOnItemClickListener((position, item) -> {
            tv_img_ratio.setText(item.getProportion());
            rb_img_video_ratio.setText(item.getProportion());
        });


    }

    /**
     * Builds the eight ratio rows: a proportion, an icon and four resolution strings. Duplicates
     * are possible; "1280:768" is pixel_1 of both "16:9" and "21:9", and lookups return the first
     * row.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        list.add(new RadioConfitBean("9:16", R.mipmap.ys_video_icon_2, "768:1280", "1440:2560", "1440:2560", "3040:5404"));
        list.add(new RadioConfitBean("16:9", R.mipmap.ys_video_icon_3, "1280:768", "2560:1440", "2560:1440", "5404:3040"));
        list.add(new RadioConfitBean("1:1", R.mipmap.ys_video_icon_1, "1024:1024", "2048:2048", "2048:2048", "4096:4096"));
        list.add(new RadioConfitBean("4:3", R.mipmap.ys_video_icon_5, "1152:896", "2304:1728", "2304:1728", "4693:3520"));
        list.add(new RadioConfitBean("3:4", R.mipmap.ys_video_icon_4, "896:1152", "1728:2304", "1728:2304", "3520:4693"));
        list.add(new RadioConfitBean("3:2", R.mipmap.ys_video_icon_7, "1216:832", "2496:1664", "2496:1664", "4992:3328"));
        list.add(new RadioConfitBean("2:3", R.mipmap.ys_video_icon_6, "832:1216", "1664:2496", "1664:2496", "3328:4992"));
        list.add(new RadioConfitBean("21:9", R.mipmap.ys_video_icon_8, "1280:768", "3024:1296", "3024:1296", "6240:2656"));
    }

    /**
     * 设置内容布局高度
     */
    private void setContentLayoutHeight(int keyboardHeight) {
        // A height of zero or less is ignored, so when the keyboard closes the panel keeps its
        // last height instead of collapsing.
        if (contentLayout == null || keyboardHeight <= 0 || isSettingHeight) {
            return;
        }
        isSettingHeight = true;
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.height = keyboardHeight;
        contentLayout.setLayoutParams(params);
        contentLayout.requestLayout();

        // 延迟重置标志
        contentLayout.postDelayed(() -> isSettingHeight = false, 50);
    }

    /**
     * 设置窗口属性
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // ADJUST_NOTHING keeps the window from resizing or panning for the IME. The panel
            // height set from the measured keyboard height does that job instead. ALWAYS_VISIBLE
            // asks for the keyboard when the window gains focus.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.bottomDialog);
        }
    }

    /**
     * 设置控件
     */
    private void setupViews() {
        // onConfirm checks the text, reports the result and dismisses, which also closes the
        // keyboard.
        btn_confirm.setOnClickListener(v -> {
            // 点击确定按钮后执行任务，并关闭键盘
            onConfirm();

        });

        rg_img_video_top.setOnCheckedChangeListener(this);

        // Switching between image and video clears picked images and changes the limit: nine for
        // images, one for video. Together with rg_res, constraint is hidden only when image mode
        // and rb_720 are both checked.
        rg_img_video.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_img) {
                ll_img_definition.setVisibility(View.VISIBLE);
                ll_video_duration.setVisibility(View.GONE);
                imagePickerAdapter.setMaxCount(9);
                imagePickerAdapter.clearImages();
                if (rb_720.isChecked()) {
                    constraint.setVisibility(View.GONE);

                } else {
                    constraint.setVisibility(View.VISIBLE);
                }

            } else {
                imagePickerAdapter.setMaxCount(1);
                imagePickerAdapter.clearImages();
                constraint.setVisibility(View.VISIBLE);
                ll_img_definition.setVisibility(View.GONE);
                ll_video_duration.setVisibility(View.VISIBLE);
            }


        });
        // Mirrors the mode listener: constraint is hidden only for rb_720 while rb_img is checked,
        // otherwise it is shown.
        rg_res.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_720) {
                if (rb_img.isChecked()) {
                    constraint.setVisibility(View.GONE);
                } else {
                    constraint.setVisibility(View.VISIBLE);

                }
            } else {
                constraint.setVisibility(View.VISIBLE);

            }
        });

        // The cast requires the dialog to be built with an AppCompatActivity context, or a
        // ClassCastException is thrown. Only the first returned path is used, and listener must
        // already be set because it is dereferenced without a check.
        imagePickerAdapter.setOnAddButtonClickListener(currentCount -> {
            UCropUtils.INSTANCE.pictureOpen((AppCompatActivity) context, false, true, (b, strings) -> {
                if (b && !strings.isEmpty()) {
                    myFilePath = strings.get(0);
                    File fileFromPath = new File(myFilePath);
                    listener.upFile(fileFromPath);
                }
                return Unit.INSTANCE;
            }, new PermissionsNotificationDialog.PermissionsCallBack() {
                @Override
                public void onAgreeCallBack() {

                }

                @Override
                public void onDisagreedCallBack() {

                }

                @Override
                public void onShow() {
                    // Hides the dialog while the permission notice is up; hide() keeps the
                    // dialog's state, unlike dismiss(). The next callback shows it again through
                    // show(), which posts the keyboard request again.
                    hideDialog();
                }

                @Override
                public void onDismiss() {
                    showDialog();
                }
            });
        });
    }

    private void showDialog() {
        this.show();
    }

    private void hideDialog() {
       this.hide();
    }

    /**
     * Resets the form after a confirm: images cleared, first ratio row, rb_1080, rb_sd and rb_5s.
     * Checking rb_1080 runs the rg_res listener, which makes constraint visible.
     */
    private void deleteFile() {
        imagePickerAdapter.clearImages();
        radioConfigAdapter.setPosition(0);
        tv_img_ratio.setText(list.get(0).getProportion());
        rb_img_video_ratio.setText(list.get(0).getProportion());
            rb_1080.setChecked(true);
            rb_sd.setChecked(true);
            rb_5s.setChecked(true);
    }

    /**
     * 监听键盘高度
     */
    private void setupKeyboardListener() {
        // Throws if the dialog has no window. That cannot happen here because setContentView ran
        // earlier in init.
        View decorView = Objects.requireNonNull(getWindow()).getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android R+
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                // The bottom inset of the IME type is the keyboard height in pixels, and 0 when it
                // is hidden. Zero is then ignored by setContentLayoutHeight.
                int bottom = insets.getInsets(
                        WindowInsets.Type.ime()).bottom;
                setContentLayoutHeight(bottom);
                // Returns the insets unconsumed so the decor view's children still receive them.
                return insets;
            });
        } else {
            // 兼容旧版本
            setupLegacyKeyboardListener(decorView);
        }

        // 监听EditText焦点变化
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Focusing the text field clears the top group with its listener detached. Otherwise
            // onCheckedChanged would close the keyboard the user just opened and scroll the panel.
            if (hasFocus) {
                rg_img_video_top.setOnCheckedChangeListener(null);
                rg_img_video_top.clearCheck();
                rg_img_video_top.setOnCheckedChangeListener(this);
            }
        });


        setOnKeyListener((dialog, keyCode, event) -> {
            // Acts on key release only, so one back press dismisses once instead of on both down
            // and up.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * 兼容旧版本的键盘监听
     */
    private void setupLegacyKeyboardListener(View decorView) {
        // Reused on every layout pass to receive the visible display frame.
        Rect r = new Rect();

        // 低于该阈值（150dp）的高度视为键盘未弹出
        final int initialKeyboardHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150,
                decorView.getContext().getResources().getDisplayMetrics()
        );

        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Starts at -1 so the first pass always differs and gets applied.
                    private int previousHeight = -1; // 记录上一次的高度

                    @Override
                    public void onGlobalLayout() {
                        // Runs after every layout of the window. The keyboard is read as the part
                        // of the root height that is not in the visible frame, with the status bar
                        // subtracted.
                        decorView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = decorView.getRootView().getHeight();

                        // 当前可见区域高度
                        int visibleHeight = r.bottom - r.top;

                        // 计算差值
                        int calculatedHeight = screenHeight - visibleHeight - JZUtils.getStatusBarHeight(decorView.getContext());

                        // 底部导航栏高度
                        int navigationBarHeight = JZUtils.getNavigationBarHeight(decorView.getContext());

                        // 判断是否有底部导航栏
                        boolean hasNavigationBar = isNavigationBarVisible(decorView);

                        int keyboardHeight;
                        if (hasNavigationBar) {
                            // 有虚拟导航栏：计算值 = 键盘高度 + 导航栏高度
                            keyboardHeight = calculatedHeight - navigationBarHeight;
                        } else {
                            // 没有虚拟导航栏：计算值就是键盘高度
                            keyboardHeight = calculatedHeight;
                        }

                        // 如果键盘高度不大于阈值，说明键盘实际已关闭
                        if (keyboardHeight <= initialKeyboardHeight) {
                            // Small leftovers such as bars alone read as no keyboard. A zero
                            // updates previousHeight but is then ignored by
                            // setContentLayoutHeight.
                            keyboardHeight = 0;
                        }

                        // 只有高度变化时才更新布局
                        if (previousHeight != keyboardHeight) {
                            previousHeight = keyboardHeight;

                            setContentLayoutHeight(keyboardHeight);

                        }
                    }
                };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 判断是否有虚拟导航栏
     */
    private static boolean isNavigationBarVisible(View rootView) {
        // getMetrics on the default display reports the area apps can use, which leaves out system
        // decoration such as a navigation bar. getRealHeight includes it, so a larger real height
        // indicates a bar.
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) rootView.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(realDisplayMetrics);

        int displayHeight = realDisplayMetrics.heightPixels;
        int realHeight = getRealHeight(rootView.getContext());

        // 如果真实高度大于显示高度，说明有虚拟导航栏
        return realHeight > displayHeight;
    }

    /**
     * 获取真实高度（包括导航栏）
     */
    private static int getRealHeight(Context context) {
        DisplayMetrics realMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);

        // getRealMetrics gives the full physical height of the display in pixels, including system
        // bars.
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        return realMetrics.heightPixels;
    }

    /**
     * Only 4 (image) and 3 (video) change anything; any other value leaves the dialog as it is.
     */
    public void setType(int type) {
        if (type == 4) {
            rb_img.setChecked(true);
            ll_img_definition.setVisibility(View.VISIBLE);
            ll_video_duration.setVisibility(View.GONE);
        } else if (type == 3) {
            rb_video.setChecked(true);
            ll_img_definition.setVisibility(View.GONE);
            ll_video_duration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The keyboard request is posted to the panel so it runs after the dialog window is
        // attached and laid out. Asking earlier can be ignored because no view has focus yet.
        super.show();
        // 先不弹出键盘，等对话框完全显示后再弹出
        contentLayout.post(() -> {
            isDialogReadyForKeyboard = true; // 标记对话框已准备好
            showKeyboardImmediately();
        });
    }

    @Override
    public void dismiss() {
        // Closes the keyboard before the window goes, while editText is still attached.
        hideKeyboard();
        super.dismiss();
    }


    /**
     * 显示键盘
     */
    private void showKeyboardImmediately() {
        if (!isDialogReadyForKeyboard) {
            return;
        }

        // Focus is set first and the show request is posted, so the input method sees a focused
        // editor when showSoftInput runs.
        editText.requestFocus();

        // 稍微延迟一下确保焦点设置完成
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT marks the request as not user-initiated.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        KeyBoardUtils.closeKeybord(editText, context);
    }

    private void onConfirm() {
        String text = getInputText();
        // Empty input only shows a toast. The dialog stays open and nothing is reported.
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // The adapter position indexes list because the adapter's data was set from it in init.
        int position = radioConfigAdapter.getPosition();
        RadioConfitBean item = list.get(position);
        String resolution = "";

        // Image mode uses two flags for four outcomes. For example, with the "16:9" row, rb_1080
        // and rb_sd checked, the else-if chain reaches pixel_3 and yields "2560:1440"; rb_720 with
        // rb_sd would yield "1280:768".
        if (rb_img.isChecked()) {
            if (rb_720.isChecked() && rb_sd.isChecked()) {
                resolution = item.getPixel_1();
            } else if (rb_720.isChecked() && !rb_sd.isChecked()) {
                resolution = item.getPixel_2();
            } else if (!rb_720.isChecked() && rb_sd.isChecked()) {
                resolution = item.getPixel_3();
            } else {
                resolution = item.getPixel_4();
            }
        } else {
            // Video mode ignores quality: rb_720 gives pixel_1, and any other choice sends the
            // plain proportion, for example "16:9".
            if (rb_720.isChecked()) {
                resolution = item.getPixel_1();
            } else {
                resolution = item.getProportion();
            }
        }

        // Without a listener the text, images and options are kept, but the dialog is still
        // dismissed.
        if (listener != null) {
            editText.setText("");


            // Duration is "5" when rb_5s is checked and "10" otherwise. deleteFile runs only after
            // this call, once the listener has read the images and options.
            listener.onConfirm(text, resolution, (rb_5s.isChecked() ? "5" : "10"), rb_video.isChecked(), rb_720.isChecked(), imagePickerAdapter.getImages());
            deleteFile();
        }
        dismiss();
    }

    /**
     * 获取输入的文本
     */
    public String getInputText() {
        return editText.getText().toString();
    }

    /**
     * 设置输入文本
     */
    public void setInputText(String text) {
        // Moves the caret to the end of non-empty text. A null or empty value skips setSelection,
        // which would need a valid index.
        editText.setText(text);
        if (text != null && !text.isEmpty()) {
            editText.setSelection(text.length());
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm receives the result of a valid confirm. upFile receives each file picked through
     * the add button.
     */
    public interface OnConfirmListener {
        void onConfirm(String text, String resolution, String duration,
                       boolean isVideo, boolean is720p, List<ImageItem> images);

        void upFile(File file);
    }

    public void setFilePath(String filePath) {
        imagePickerAdapter.addImage(filePath);
    }

    /**
     * Restores controls in a fixed order: images cleared, prompt, resolution radio, mode with
     * quality or duration, saved images, then ratio row. The saved proportion may be a ratio or
     * any of the four resolution strings.
     */
    public void setEdit(TaskBean.DataBean data) {
        if (imagePickerAdapter != null) {
            imagePickerAdapter.clearImages();
        }
        editText.setText(data.getPromp());
        // item is null when the proportion matches no entry; the image branch below then picks HD.
        RadioConfitBean item = findItemByResolution(data.getProportion());
        if (item != null) {
            rb_img_video_ratio.setText(item.getProportion());
        }
        // model_type 1 selects rb_720; any other value selects rb_1080.
        if (data.getModel_type() == 1) {
            rb_720.setChecked(true);

        } else {
            rb_1080.setChecked(true);
        }
        // Types 1 and 4 restore image mode, and anything else restores video mode. For model_type
        // 2 and proportion "2560:1440", the 16:9 row matches pixel_2, so rb_sd is checked.
        if (data.getType() == 1 || data.getType() == 4) {
            rb_img.setChecked(true);
            if (data.getModel_type() == 1) {
                constraint.setVisibility(View.GONE);
                if (item != null && StringUtils.equals(item.getPixel_1(), data.getProportion())) {
                    rb_sd.setChecked(true);
                } else {
                    rb_hd.setChecked(true);
                }
            } else {
                constraint.setVisibility(View.VISIBLE);
                if (item != null && StringUtils.equals(item.getPixel_2(), data.getProportion())) {
                    rb_sd.setChecked(true);
                } else {
                    rb_hd.setChecked(true);
                }
            }
        } else {
            // A saved time of 0 is treated like 5 seconds; any other value selects 10 seconds.
            if (data.getTimes() == 5 || data.getTimes() == 0) {
                rb_5s.setChecked(true);
            } else {
                rb_10s.setChecked(true);
            }
            rb_video.setChecked(true);
        }
        if (!StringUtils.isEmpty(data.getImg())) {
            // The saved images are stored as one comma-separated string of paths, so each piece
            // becomes its own image entry.
            String[] s = data.getImg().split(",");
            List<String> asList = Arrays.asList(s);
            imagePickerAdapter.addImages(asList);
        }
        // No match or a null proportion falls back to index 0, the "9:16" row, so the label always
        // gets a valid entry.
        int position = findItemByPosition(data.getProportion());
        tv_img_ratio.setText(radioConfigAdapter.getData().get(position).getProportion());
        radioConfigAdapter.setPosition(position);
    }

    /**
     * Returns the first row in which any of the five strings equals the argument, or null if none
     * does or the argument is null.
     */
    private RadioConfitBean findItemByResolution(String resolution) {
        if (list == null || resolution == null) return null;

        for (int i = 0; i < list.size(); i++) {
            RadioConfitBean item = list.get(i);
            // 根据图片和视频的不同分辨率状态匹配
            if (resolution.equals(item.getProportion()) ||
                    resolution.equals(item.getPixel_1()) ||
                    resolution.equals(item.getPixel_2()) ||
                    resolution.equals(item.getPixel_3()) ||
                    resolution.equals(item.getPixel_4())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same match as findItemByResolution, but returns the row index instead of the row, with 0 in
     * place of null.
     */
    private int findItemByPosition(String resolution) {
        if (list == null || resolution == null) return 0;

        for (int i = 0; i < list.size(); i++) {
            RadioConfitBean item = list.get(i);
            // 根据图片和视频的不同分辨率状态匹配
            if (resolution.equals(item.getPixel_1()) ||
                    resolution.equals(item.getProportion()) ||
                    resolution.equals(item.getPixel_2()) ||
                    resolution.equals(item.getPixel_3()) ||
                    resolution.equals(item.getPixel_4())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change in the top group closes the keyboard, so the options panel is left in the
        // keyboard's space.
        KeyBoardUtils.closeKeybord(editText, context);

        if (checkedId == R.id.rb_img_video_ratio) {

            // 延迟滚动到顶部（等待布局重新计算）
            contentLayout.postDelayed(() ->
                    contentLayout.smoothScrollTo(0, 0), 500);
        } else {
            contentLayout.postDelayed(() -> {
                View lastChild = contentLayout.getChildAt(contentLayout.getChildCount() - 1);
                if (lastChild != null) {
                    contentLayout.smoothScrollTo(0, lastChild.getBottom());
                }
            }, 500);
        }
    }

    /**
     * 在布局完成后滚动到顶部
     */
    private void scrollToTopAfterLayout() {
        // A one-shot listener that removes itself first, so the scroll to the top happens only
        // after the next layout.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                contentLayout.fullScroll(View.FOCUS_UP);
            }
        });
    }

    private void scrollToBootAfterLayout() {
        // Same one-shot pattern as scrollToTopAfterLayout, but scrolls to the end of the content.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 布局完成后滚动到底部
                contentLayout.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

}
