/*
 * Holds typed references to the widgets of activity_member_open, among them two CheckBoxes, a
 * RecyclerView, a TitleBar and several TextViews, plus one bindable MemberOpenViewModel variable.
 * Static factories inflate or bind that layout through R.layout.activity_member_open. The view
 * model is written through the abstract setMemberOpenViewModel and read by the getter, which
 * returns null until a value is set. The view fields are final and assigned once in the
 * constructor.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.MemberOpenViewModel;

public abstract class ActivityMemberOpenBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBestow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MemberOpenViewModel mMemberOpenViewModel;

  /**
   * A subclass must pass the nine views in this order. cbAli and cbWx share a type, as do the four
   * TextViews, so swapping two arguments would compile but attach a field to the wrong widget.
   */
  protected ActivityMemberOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAli, CheckBox cbWx, ImageView ivIcon, RecyclerView recycler, TitleBar titleBar,
      TextView tvBestow, TextView tvConfirm, TextView tvMemberTime, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.ivIcon = ivIcon;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvBestow = tvBestow;
    this.tvConfirm = tvConfirm;
    this.tvMemberTime = tvMemberTime;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the value in mMemberOpenViewModel, because the getter reads only
   * that field; null is accepted.
   */
  public abstract void setMemberOpenViewModel(@Nullable MemberOpenViewModel memberOpenViewModel);

  @Nullable
  public MemberOpenViewModel getMemberOpenViewModel() {
    // Returns the last stored view model, or null.
    return mMemberOpenViewModel;
  }

  @NonNull
  public static ActivityMemberOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMemberOpenBinding>inflateInternal(inflater, R.layout.activity_member_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityMemberOpenBinding>inflateInternal(inflater, R.layout.activity_member_open, null, false, component);
  }

  public static ActivityMemberOpenBinding bind(@NonNull View view) {
    // Wraps an existing activity_member_open root; no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id extends this class.
    return (ActivityMemberOpenBinding)bind(component, view, R.layout.activity_member_open);
  }
}
