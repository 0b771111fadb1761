/*
 * An abstract binding for the cancellation screen layout. It exposes the confirm row, the title
 * bar and the number text as final fields, and it holds the bound view model. Every inflate and
 * bind overload ends in ViewDataBinding with the activity_cancellation layout id, and the
 * overloads without a component use the default binding component. The implementing subclass
 * supplies setViewModel.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.CancellationViewModel;

public abstract class ActivityCancellationBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNumber;

  /**
   * This field is filled only by the subclass's setViewModel, so getViewModel returns null until
   * that method is called.
   */
  @Bindable
  protected CancellationViewModel mViewModel;

  /**
   * The views come in already found, and this constructor only stores them for direct access.
   */
  protected ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlConfirm, TitleBar titleBar, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlConfirm = rlConfirm;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
  }

  public abstract void setViewModel(@Nullable CancellationViewModel viewModel);

  @Nullable
  public CancellationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that this path and the deprecated path both reach
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach set to false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  public static ActivityCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for an already inflated view.
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}
