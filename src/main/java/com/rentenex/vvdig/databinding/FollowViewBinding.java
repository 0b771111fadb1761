/*
 * Base type for bindings of follow_view, exposing its statusTv text view. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.follow_view, and the bind overloads wrap an
 * existing view. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class FollowViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView statusTv;

  /**
   * statusTv arrives already found from the subclass's mapped bindings.
   */
  protected FollowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusTv = statusTv;
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the view to root; false with a root only borrows
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowViewBinding>inflateInternal(inflater, R.layout.follow_view, root, attachToRoot, component);
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowViewBinding>inflateInternal(inflater, R.layout.follow_view, null, false, component);
  }

  public static FollowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from follow_view for the cast to hold.
    return (FollowViewBinding)bind(component, view, R.layout.follow_view);
  }
}
