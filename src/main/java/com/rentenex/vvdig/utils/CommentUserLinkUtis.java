/*
 * Registers a data binding adapter for TextViews that set both attributes; attributes map to
 * parameters in order, so userinfo binds to the parameter named username.
 */
package com.rentenex.vvdig.utils;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.rentenex.vvdig.model.UserInfoBean;

public class CommentUserLinkUtis {
    @BindingAdapter({"userinfo", "username"})
    public static void setUserText(TextView textView, final UserInfoBean username, final UserInfoBean userinfo) {
    }
}
