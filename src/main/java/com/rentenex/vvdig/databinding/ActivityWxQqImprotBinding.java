/*
 * Gives typed access to the title bar and three text views of the activity_wx_qq_improt layout and
 * carries a VideoToTextViewModel. The static inflate and bind methods produce the binding, and its
 * views are stored once in final fields. The view model is set apart from the views through the
 * abstract setter and read back through the getter.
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
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class ActivityWxQqImprotBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMeeting;

  @NonNull
  public final TextView tvNewsletter;

  @NonNull
  public final TextView tvNote;

  /**
   * The type here is VideoToTextViewModel, so code that sets or reads this model must use that
   * class.
   */
  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * tvMeeting, tvNewsletter and tvNote are three separate TextViews, each stored once and never
   * reassigned.
   */
  protected ActivityWxQqImprotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvMeeting, TextView tvNewsletter, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvMeeting = tvMeeting;
    this.tvNewsletter = tvNewsletter;
    this.tvNote = tvNote;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored. Null is allowed.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. root may be null.
   */
  @NonNull
  public static ActivityWxQqImprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxQqImprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxQqImprotBinding>inflateInternal(inflater, R.layout.activity_wx_qq_improt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxQqImprotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxQqImprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWxQqImprotBinding>inflateInternal(inflater, R.layout.activity_wx_qq_improt, null, false, component);
  }

  public static ActivityWxQqImprotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view coming from activity_wx_qq_improt.
   */
  @Deprecated
  public static ActivityWxQqImprotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxQqImprotBinding)bind(component, view, R.layout.activity_wx_qq_improt);
  }
}
