/*
 * Wraps the app_title_bar layout, exposing its back icon, right-hand text, the RelativeLayout
 * holding the bar and the title text as final fields. Static inflate overloads create the layout,
 * and bind overloads attach to a view already inflated from it. Each path ends in the
 * ViewDataBinding helpers with the app_title_bar id; overloads without a component use
 * DataBindingUtil's default.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class AppTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameters are in alphabetical field order, not view order; the subclass must pass views
   * to match.
   */
  protected AppTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView rightTv, RelativeLayout rlTitleBar, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.rightTv = rightTv;
    this.rlTitleBar = rlTitleBar;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the bar to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppTitleBarBinding>inflateInternal(inflater, R.layout.app_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AppTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached, so the caller places it.
    return ViewDataBinding.<AppTitleBarBinding>inflateInternal(inflater, R.layout.app_title_bar, null, false, component);
  }

  public static AppTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses app_title_bar, and the cast fits only when the view was inflated from that
    // layout.
    return (AppTitleBarBinding)bind(component, view, R.layout.app_title_bar);
  }
}
