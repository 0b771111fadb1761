/*
 * Abstract binding for the activity_video_to_text layout. It exposes a back icon, a RecyclerView,
 * four RelativeLayout entries, a SwipeRefreshLayout and a TabLayout, plus one bindable
 * VideoToTextViewModel. The views are set once through the protected constructor. The model is
 * written by the subclass's setVideoToTextViewModel and read by the getter. All inflate and bind
 * overloads route to ViewDataBinding with the activity_video_to_text layout id, falling back to
 * DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class ActivityVideoToTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recommendRecy;

  @NonNull
  public final RelativeLayout rlMinute;

  @NonNull
  public final RelativeLayout rlNewsletter;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlRecording;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tab;

  /**
   * This is the bindable model read by the layout's expressions. It is protected so that the
   * subclass setter can assign it.
   */
  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * The four RelativeLayout arguments share a type and are assigned by position, so their order
   * must match the field order in the subclass call.
   */
  protected ActivityVideoToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recommendRecy, RelativeLayout rlMinute,
      RelativeLayout rlNewsletter, RelativeLayout rlNote, RelativeLayout rlRecording,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recommendRecy = recommendRecy;
    this.rlMinute = rlMinute;
    this.rlNewsletter = rlNewsletter;
    this.rlNote = rlNote;
    this.rlRecording = rlRecording;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tab = tab;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are left to the concrete binding.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  @NonNull
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used when a parent is given; attachToRoot controls whether the inflated root is added to it.
    return ViewDataBinding.<ActivityVideoToTextBinding>inflateInternal(inflater, R.layout.activity_video_to_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and gets no parent layout params.
    return ViewDataBinding.<ActivityVideoToTextBinding>inflateInternal(inflater, R.layout.activity_video_to_text, null, false, component);
  }

  public static ActivityVideoToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to an activity_video_to_text hierarchy.
    return (ActivityVideoToTextBinding)bind(component, view, R.layout.activity_video_to_text);
  }
}
