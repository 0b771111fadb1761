/*
 * An abstract binding for the crop screen layout. It exposes the title bar, the view pager, the
 * page indicator, theLatter and thePreviousOne as final fields. The constructor takes these views
 * in field-name order. Every inflate and bind overload reaches ViewDataBinding with the
 * activity_crop layout id, using the default component unless one is passed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;

public abstract class ActivityCropBinding extends ViewDataBinding {

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView theLatter;

  @NonNull
  public final TextView thePreviousOne;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views exactly as they are passed, so the subclass must supply them in this
   * parameter order.
   */
  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageIndicator, TextView theLatter, TextView thePreviousOne, TitleBar titleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.theLatter = theLatter;
    this.thePreviousOne = thePreviousOne;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the call, so there is one place that inflates the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the caller places the returned root
    // view.
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
  }

  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds this binding for a view that was already inflated from activity_crop.
    return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
  }
}
