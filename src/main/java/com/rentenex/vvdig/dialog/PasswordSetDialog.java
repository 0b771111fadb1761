/*
 * A password-change dialog that cannot be cancelled collects the old password, a new password and
 * a confirmation. Three eye icons each toggle masking on their own field, and tapping confirm runs
 * the checks in order before handing the new and old passwords to the registered callback. The
 * close icon only forwards to the callback's close(), and the dialog never calls dismiss() on
 * itself, so closing it is left to the callback.
 */
package com.rentenex.vvdig.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.utils.StringUtils;
import com.rentenex.vvdig.utils.ToastUtils;

public class PasswordSetDialog extends Dialog implements View.OnClickListener {
    private EditText et_password;

    private Context mContext;
    private PasswordSetInterface passwordSetInterface;
    /**
     * Each flag records whether its field is shown in plain text; false means masked. Every click
     * flips the flag and sets the icon and input type together, which keeps the three in step.
     */
    private boolean newYeas = false;
    private boolean confirmYeas = false;
    private boolean odlYeas = false;
    private ImageView iv_password, iv_password_new, iv_old_password, iv_out_password;
    private TextView tv_confirm;
    private EditText et_new_password;
    private EditText et_old_password;

    /**
     * Blocking back-key and outside-touch cancellation leaves the close icon, through the
     * callback, as the only way out.
     */
    public PasswordSetDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can only be found once the layout is inflated, so every lookup and listener
        // registration follows setContentView.
        setContentView(R.layout.dialog_password_set);
        TextView tv = findViewById(R.id.tv);

        iv_out_password=findViewById(R.id.iv_out_password);
        et_password = findViewById(R.id.et_password);
        et_old_password = findViewById(R.id.et_old_password);
        iv_old_password = findViewById(R.id.iv_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        iv_password = findViewById(R.id.iv_password);
        iv_password_new = findViewById(R.id.iv_password_new);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_password.setOnClickListener(this);
        iv_password_new.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_out_password.setOnClickListener(this);
        iv_old_password.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // All five clickable views share this listener and are told apart by view id.
        if (id == R.id.iv_out_password) {
            if (null != passwordSetInterface) {
                passwordSetInterface.close();
            }
        } else if (id == R.id.tv_confirm) {
            // With no callback registered, tapping confirm does nothing at all, not even the
            // checks.
            if (null != passwordSetInterface) {
                // The checks run old, new, confirm, then match, and each failure shows a toast and
                // returns, so one tap shows at most one message.
                if (StringUtils.isEmpty(et_old_password.getText())) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(et_password.getText())) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(et_new_password.getText())) {
                    ToastUtils.showShort("请输入确认密码");
                    return;
                }
                // The comparison is exact and untrimmed, so "abc " and "abc" count as different
                // and the tap stops here.
                if(!et_password.getText().toString().equals(et_new_password.getText().toString())){
                    ToastUtils.showShort("密码不同，请重新输入!");
                    return;
                }
                // The new password is passed first and the old one second, the same order as the
                // interface parameters.
                passwordSetInterface.setPassword(et_password.getText().toString(),et_old_password.getText().toString());

            }
        } else if (id == R.id.iv_old_password) {
            if (!odlYeas) {
                iv_old_password.setImageResource(R.mipmap.img_open_year);
                odlYeas = true;
                // The variation flag is set together with TYPE_CLASS_TEXT, so visible and masked
                // states use the same class bits.
                et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                iv_old_password.setImageResource(R.mipmap.img_off_year);
                odlYeas = false;
                // Going back to the masked variation keeps the same text class, so only the
                // masking changes.
                et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (id == R.id.iv_password) {
            if (!newYeas) {
                iv_password.setImageResource(R.mipmap.img_open_year);
                newYeas = true;
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                iv_password.setImageResource(R.mipmap.img_off_year);
                newYeas = false;
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (id == R.id.iv_password_new) {
            // The confirmation field follows the same toggle pattern as the other two fields, with
            // its own flag.
            if (!confirmYeas) {
                iv_password_new.setImageResource(R.mipmap.img_open_year);
                confirmYeas = true;
                et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                iv_password_new.setImageResource(R.mipmap.img_off_year);
                confirmYeas = false;
                et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    public void setPasswordSetInterface(PasswordSetInterface passwordSetInterface) {
        this.passwordSetInterface = passwordSetInterface;
    }

    public interface PasswordSetInterface {
        void setPassword(String newPassword,String oldPassword);
        void close();
    }
}
