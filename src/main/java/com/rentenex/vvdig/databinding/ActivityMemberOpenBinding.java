package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.MemberOpenViewModel;

public abstract class ActivityMemberOpenBinding extends ViewDataBinding {

  @Bindable
  protected MemberOpenViewModel mMemberOpenViewModel;

  protected ActivityMemberOpenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMemberOpenViewModel(@Nullable MemberOpenViewModel memberOpenViewModel);

  @Nullable
  public MemberOpenViewModel getMemberOpenViewModel() {
    return mMemberOpenViewModel;
  }

  @NonNull
  public static ActivityMemberOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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
    return ViewDataBinding.<ActivityMemberOpenBinding>inflateInternal(inflater, R.layout.activity_member_open, null, false, component);
  }

  public static ActivityMemberOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberOpenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberOpenBinding)bind(component, view, R.layout.activity_member_open);
  }
}
