/*
 * Base type for bindings of fragment_user. It exposes the ConstraintLayout constraint, the image
 * views ivIcon, ivMember and ivSetting, and eight text views from tv2 to tvWorks. It also carries
 * a UserViewModel variable whose setter subclasses implement and whose getter returns
 * mUserViewModel as stored. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_user, and the bind overloads wrap an already inflated view. Overloads lacking
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.UserViewModel;

public abstract class FragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvInspiration;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenMember;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvWorks;

  @Bindable
  protected UserViewModel mUserViewModel;

  /**
   * The twelve views come in the same order as the fields and are each assigned once, so
   * reordering the parameters means changing the subclass call too.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView ivIcon, ImageView ivMember, ImageView ivSetting,
      TextView tv2, TextView tvCustomer, TextView tvInspiration, TextView tvMemberTime,
      TextView tvName, TextView tvOpenMember, TextView tvReport, TextView tvWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.ivIcon = ivIcon;
    this.ivMember = ivMember;
    this.ivSetting = ivSetting;
    this.tv2 = tv2;
    this.tvCustomer = tvCustomer;
    this.tvInspiration = tvInspiration;
    this.tvMemberTime = tvMemberTime;
    this.tvName = tvName;
    this.tvOpenMember = tvOpenMember;
    this.tvReport = tvReport;
    this.tvWorks = tvWorks;
  }

  /**
   * Abstract; the concrete binding supplies what happens when a model is set.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    // Returns null while mUserViewModel is unassigned.
    return mUserViewModel;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to add the view.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_user.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
