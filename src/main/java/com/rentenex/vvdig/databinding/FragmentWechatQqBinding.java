/*
 * Base type for a fragment layout binding that exposes two text views, tvOpenQq and tvOpenWx, plus
 * a VideoToTextViewModel variable. Subclasses implement setVideoToTextViewModel, while
 * getVideoToTextViewModel returns mVideoToTextViewModel unchanged. All inflate overloads go
 * through ViewDataBinding.inflateInternal with the same layout resource id. Both bind overloads
 * cast the result of ViewDataBinding.bind on an existing view, and overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentWechatQqBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvOpenQq;

  @NonNull
  public final TextView tvOpenWx;

  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * Both text views arrive already mapped and are assigned once.
   */
  protected FragmentWechatQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOpenQq, TextView tvOpenWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOpenQq = tvOpenQq;
    this.tvOpenWx = tvOpenWx;
  }

  /**
   * The concrete binding decides how a newly set model reaches the views.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    // Returns null until the field is assigned.
    return mVideoToTextViewModel;
  }

  @NonNull
  public static FragmentWechatQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout joins root; otherwise a
    // non-null root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWechatQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWechatQqBinding>inflateInternal(inflater, R.layout.fragment_wechat_qq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWechatQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWechatQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned view.
    return ViewDataBinding.<FragmentWechatQqBinding>inflateInternal(inflater, R.layout.fragment_wechat_qq, null, false, component);
  }

  public static FragmentWechatQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWechatQqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout resource.
    return (FragmentWechatQqBinding)bind(component, view, R.layout.fragment_wechat_qq);
  }
}
