/*
 * A dialog offering four option rows and a close icon, placed at the bottom-left of the screen
 * with wrap-content size and a slide-in window animation. Tapping a row first dismisses the
 * dialog, then reports a fixed integer code to the registered callback. The close icon only
 * dismisses.
 */
package com.rentenex.vvdig.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentenex.vvdig.R;

public class SelectTypeDialog extends Dialog {
    private Context context;
    private LinearLayout llImgGeneration,llVideoGeneration,llHumans,llImitation;
    private ImageView ivDelete;
    private SelectTypeDialogClick selectTypeDialogClick;

    public SelectTypeDialog(Context context) {
        super(context, R.style.dialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        llImgGeneration = findViewById(R.id.ll_img_generation);
        llVideoGeneration = findViewById(R.id.ll_video_generation);
        llHumans = findViewById(R.id.ll_humans);
        llImitation = findViewById(R.id.ll_imitation);
        ivDelete = findViewById(R.id.iv_delete);
        // The rows report 4, 3, 2 and 0, and no row reports 1. The callback is called without a
        // null check, so it must be registered before any row is tapped.
        llImgGeneration.setOnClickListener(view->{
            dismiss();
            selectTypeDialogClick.select(4);
        });
        llVideoGeneration.setOnClickListener(view -> {
            dismiss();
            selectTypeDialogClick.select(3);
        });
        llHumans.setOnClickListener(view->{
            dismiss();
            selectTypeDialogClick.select(2);
        });
        llImitation.setOnClickListener(view->{
            dismiss();
            selectTypeDialogClick.select(0);
        });
        ivDelete.setOnClickListener(view->{
            dismiss();
        });
        // The window attributes are changed after setContentView and then written back with
        // setAttributes, since editing the params object alone does not update the window.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;//位置
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高
        window.setWindowAnimations(R.style.bottomDialog);
        window.setAttributes(lp);
    }
    public interface SelectTypeDialogClick{
        void select(int type);
    }
    /**
     * Can be called before or after show(), as long as it comes before the user taps a row.
     */
    public void setSelectTypeDialogClick(SelectTypeDialogClick selectTypeDialogClick){
        this.selectTypeDialogClick=selectTypeDialogClick;
    }
}
