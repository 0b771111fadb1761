/*
 * Declares the view handles and the settings view-model slot for the activity_setting layout, and
 * offers the static entry points that create one. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_setting. Each bind overload wraps an
 * existing view tree of that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the protected
 * constructor and implements setSettingViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOut;

  /**
   * Set only through the subclass's setSettingViewModel and null until then; getSettingViewModel
   * returns whatever is stored, null included.
   */
  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * Stores each view exactly as passed, so the caller must supply views already found in the
   * inflated tree; the fields are final and never reassigned.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlGender, RelativeLayout rlIcon, RelativeLayout rlLogout, RelativeLayout rlName, RelativeLayout rlPassword, TitleBar titleBar, TextView tvGender, TextView tvName, TextView tvOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlGender = rlGender;
    this.rlIcon = rlIcon;
    this.rlLogout = rlLogout;
    this.rlName = rlName;
    this.rlPassword = rlPassword;
    this.titleBar = titleBar;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvOut = tvOut;
  }

  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned
   * binding's root view to a container itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds an already inflated activity_setting view tree instead of inflating a new one, using the
   * default component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
