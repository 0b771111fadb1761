/*
 * Gives typed access to the four views of the activity_report layout and carries a UserViewModel
 * as a bindable variable. The views are a TitleBar, an input field and two text views. A concrete
 * subclass passes the views to the protected constructor and implements the abstract model setter,
 * while the getter returns the stored field. The static factories inflate activity_report or bind
 * an existing view. They forward to the component-taking overloads with DataBindingUtil's default
 * component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.UserViewModel;

public abstract class ActivityReportBinding extends ViewDataBinding {

  @NonNull
  public final EditText etNextInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvUp;

  @Bindable
  protected UserViewModel mUserViewModel;

  /**
   * Subclasses call this positionally, so the order of the view arguments decides which field gets
   * which view.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNextInput, TitleBar titleBar, TextView tvNumber1, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNextInput = etNextInput;
    this.titleBar = titleBar;
    this.tvNumber1 = tvNumber1;
    this.tvUp = tvUp;
  }

  /**
   * Implemented by the concrete binding. Null is accepted.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  /**
   * Wraps an existing activity_report view tree instead of inflating a new one.
   */
  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
