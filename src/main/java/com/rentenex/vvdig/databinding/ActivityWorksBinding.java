/*
 * Gives typed access to the views of the activity_works layout and holds the WorksViewModel passed
 * to it. The inflate and bind methods produce a subclass that passes the found views to the
 * protected constructor, where each one is stored once in a final field. The view model is handled
 * apart from the views, through the abstract setter, so it can be supplied or replaced after
 * inflation. getWorksViewModel reads back whatever value was last stored.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.WorksViewModel;

public abstract class ActivityWorksBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Marked Bindable, which gives the property an id for data binding change notifications. It
   * stays null until a value is set.
   */
  @Bindable
  protected WorksViewModel mWorksViewModel;

  /**
   * Every view argument becomes a final NonNull field, so each one must be the matching view from
   * activity_works.
   */
  protected ActivityWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomActionBar, LinearLayout btnDelete, LinearLayout btnDownload,
      TabLayout tabLayout, TitleBar titleBar, TextView tvDown, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionBar = bottomActionBar;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDown = tvDown;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so each concrete binding supplies how the model is stored. The annotation allows
   * null.
   */
  public abstract void setWorksViewModel(@Nullable WorksViewModel worksViewModel);

  @Nullable
  public WorksViewModel getWorksViewModel() {
    return mWorksViewModel;
  }

  /**
   * Default-component overload. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorksBinding>inflateInternal(inflater, R.layout.activity_works, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorksBinding>inflateInternal(inflater, R.layout.activity_works, null, false, component);
  }

  public static ActivityWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from activity_works.
   */
  @Deprecated
  public static ActivityWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorksBinding)bind(component, view, R.layout.activity_works);
  }
}
