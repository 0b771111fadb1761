/*
 * Base type for bindings of fragment_verbatim, exposing the single text view tvText and a
 * VideoToTextViewModel variable. Subclasses implement setVideoToTextViewModel, and
 * getVideoToTextViewModel returns mVideoToTextViewModel as it stands. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_verbatim, and the bind overloads wrap an
 * existing view. Forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class FragmentVerbatimBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvText;

  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * tvText is found by the subclass and fixed here for the binding's life.
   */
  protected FragmentVerbatimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * The concrete binding defines what setting the model does.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    // Null until something assigns the field.
    return mVideoToTextViewModel;
  }

  @NonNull
  public static FragmentVerbatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerbatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerbatimBinding>inflateInternal(inflater, R.layout.fragment_verbatim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerbatimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerbatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view comes back unattached.
    return ViewDataBinding.<FragmentVerbatimBinding>inflateInternal(inflater, R.layout.fragment_verbatim, null, false, component);
  }

  public static FragmentVerbatimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerbatimBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_verbatim.
    return (FragmentVerbatimBinding)bind(component, view, R.layout.fragment_verbatim);
  }
}
