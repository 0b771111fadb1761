/*
 * Holds typed references to the widgets of activity_member: a CommonTabLayout, a TitleBar, a
 * RelativeLayout and a ViewPager2. Static factories inflate that layout or bind an existing view,
 * always with R.layout.activity_member. The four fields are final and set once by the constructor.
 * No bindable variables are declared, so nothing in the layout is driven by data.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;

public abstract class ActivityMemberBinding extends ViewDataBinding {

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout topLt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views must be passed in this order; each has a distinct type, so a swapped argument fails to
   * compile instead of binding the wrong view.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout commonTabLayout, TitleBar titleBar, RelativeLayout topLt,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTabLayout = commonTabLayout;
    this.titleBar = titleBar;
    this.topLt = topLt;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot then has no effect.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // Expects the root of an inflated activity_member layout; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id extends this class.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
