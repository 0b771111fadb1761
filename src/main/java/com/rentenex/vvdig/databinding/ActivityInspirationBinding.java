/*
 * Gives typed access to the activity_inspiration layout: a RadioGroup, three RadioButtons, an
 * ImageView, a RecyclerView, a SwipeRefreshLayout, a TitleBar and three TextViews, plus a bindable
 * InspirationViewModel. The static inflate and bind methods route to ViewDataBinding with
 * R.layout.activity_inspiration. The constructor copies the resolved views into final fields, and
 * the model is changed only through the subclass setter and read through getInspirationViewModel.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.InspirationViewModel;

public abstract class ActivityInspirationBinding extends ViewDataBinding {

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpenMember;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Null until the subclass setter stores a model, so the getter may return null.
   */
  @Bindable
  protected InspirationViewModel mInspirationViewModel;

  /**
   * Views are stored exactly as given; rb1 to rb3 and the three TextViews share types, so a wrong
   * order in the subclass would swap them without any error.
   */
  protected ActivityInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup group, ImageView ivIcon, RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RecyclerView recycler, SwipeRefreshLayout swipeRefresh, TitleBar titleBar, TextView tvNum,
      TextView tvOpenMember, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivIcon = ivIcon;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvOpenMember = tvOpenMember;
    this.tvRecharge = tvRecharge;
  }

  /**
   * Implemented by the subclass; the annotation allows null.
   */
  public abstract void setInspirationViewModel(@Nullable InspirationViewModel inspirationViewModel);

  @Nullable
  public InspirationViewModel getInspirationViewModel() {
    return mInspirationViewModel;
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree stays
    // detached.
    return ViewDataBinding.<ActivityInspirationBinding>inflateInternal(inflater, R.layout.activity_inspiration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityInspirationBinding>inflateInternal(inflater, R.layout.activity_inspiration, null, false, component);
  }

  public static ActivityInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_inspiration.
    return (ActivityInspirationBinding)bind(component, view, R.layout.activity_inspiration);
  }
}
