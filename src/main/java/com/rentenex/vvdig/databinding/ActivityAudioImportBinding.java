/*
 * Exposes the four id-bearing views of activity_audio_import (a ConstraintLayout, a TabLayout, a
 * TitleBar and a ViewPager2) plus one bindable VideoToTextViewModel variable. Screen code gets an
 * instance from inflate or bind, then hands in the view model through the abstract setter, which
 * ActivityAudioImportBindingImpl implements. getVideoToTextViewModel returns whatever was last
 * set, or null before any call.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class ActivityAudioImportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPage;

  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * Arguments follow alphabetical field order. The constraint here is a child container taken from
   * slot 2, not the root.
   */
  protected ActivityAudioImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, TabLayout tab, TitleBar titleBar, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.tab = tab;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  /**
   * The subclass implements this, and its setVariable routes BR.videoToTextViewModel here as well.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false the layout
   * stays detached and root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioImportBinding>inflateInternal(inflater, R.layout.activity_audio_import, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioImportBinding>inflateInternal(inflater, R.layout.activity_audio_import, null, false, component);
  }

  /**
   * Use this on a hierarchy already inflated from activity_audio_import. The default component is
   * supplied.
   */
  public static ActivityAudioImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioImportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioImportBinding)bind(component, view, R.layout.activity_audio_import);
  }
}
