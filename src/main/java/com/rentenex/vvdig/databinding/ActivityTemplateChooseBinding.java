/*
 * Declares the view handles and the video-to-text view-model slot for the activity_template_choose
 * layout: a RecyclerView, a TabLayout, a TitleBar and a TextView. The static inflate overloads all
 * end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an
 * existing tree of it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor and implements setVideoToTextViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class ActivityTemplateChooseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelect;

  /**
   * Null until the subclass setter stores a model; the getter returns whatever is stored,
   * including null.
   */
  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  protected ActivityTemplateChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TabLayout tab, TitleBar titleBar, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tab = tab;
    this.titleBar = titleBar;
    this.tvSelect = tvSelect;
  }

  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  @NonNull
  public static ActivityTemplateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot true the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateChooseBinding>inflateInternal(inflater, R.layout.activity_template_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and the caller
    // places it.
    return ViewDataBinding.<ActivityTemplateChooseBinding>inflateInternal(inflater, R.layout.activity_template_choose, null, false, component);
  }

  public static ActivityTemplateChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type for the activity_template_choose layout id.
    return (ActivityTemplateChooseBinding)bind(component, view, R.layout.activity_template_choose);
  }
}
