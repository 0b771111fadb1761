/*
 * Gives typed access to the activity_imagine layout: a RecyclerView, a TextView, a
 * SwipeRefreshLayout and the binding of an included title bar layout. No model variable is
 * declared, so the class only exposes views. The static inflate and bind methods route to
 * ViewDataBinding with R.layout.activity_imagine.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityImagineBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView dataRecy;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  /**
   * The included title bar is exposed as its own AppTitleBarBinding rather than as a plain view,
   * so its inner views are reached through titleLt.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  protected ActivityImagineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecy,
      TextView inputTv,
      SwipeRefreshLayout swipLt,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecy = dataRecy;
    this.inputTv = inputTv;
    this.swipLt = swipLt;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityImagineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityImagineBinding>inflateInternal(inflater, R.layout.activity_imagine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityImagineBinding>inflateInternal(inflater, R.layout.activity_imagine, null, false, component);
  }

  public static ActivityImagineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_imagine.
    return (ActivityImagineBinding)bind(component, view, R.layout.activity_imagine);
  }
}
