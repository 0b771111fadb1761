/*
 * Abstract binding for the activity_verbatim layout, exposing twelve views plus one bindable
 * VideoToTextViewModel. The views are a back icon and two other icons, a TabLayout, a SeekBar
 * timeline, six TextViews and a ViewPager2. The concrete subclass receives the views through the
 * protected constructor and implements setVideoToTextViewModel. The getter returns whatever
 * mVideoToTextViewModel currently holds. Instances come from the inflate and bind overloads, which
 * route to ViewDataBinding with the activity_verbatim layout id and DataBindingUtil's default
 * component when none is passed.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class ActivityVerbatimBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivEdite;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final SeekBar timeline;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeVideo;

  @NonNull
  public final ViewPager2 viewPage;

  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * Arguments are assigned strictly by position. Six are TextViews and three are ImageViews, so
   * swapping two of the same type still compiles but wires the wrong views.
   */
  protected ActivityVerbatimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView ivEdite, ImageView ivPay, TextView rightTv, TabLayout tab,
      SeekBar timeline, TextView titleTv, TextView tvFinish, TextView tvSpeed, TextView tvTime,
      TextView tvTimeVideo, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivEdite = ivEdite;
    this.ivPay = ivPay;
    this.rightTv = rightTv;
    this.tab = tab;
    this.timeline = timeline;
    this.titleTv = titleTv;
    this.tvFinish = tvFinish;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTimeVideo = tvTimeVideo;
    this.viewPage = viewPage;
  }

  /**
   * Abstract: the concrete binding decides how a new model is stored and when the views are
   * refreshed.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  @NonNull
  public static ActivityVerbatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerbatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used when a parent is given; attachToRoot controls whether the inflated root is added to it.
    return ViewDataBinding.<ActivityVerbatimBinding>inflateInternal(inflater, R.layout.activity_verbatim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerbatimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerbatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and gets no parent layout params.
    return ViewDataBinding.<ActivityVerbatimBinding>inflateInternal(inflater, R.layout.activity_verbatim, null, false, component);
  }

  public static ActivityVerbatimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerbatimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to an activity_verbatim hierarchy.
    return (ActivityVerbatimBinding)bind(component, view, R.layout.activity_verbatim);
  }
}
