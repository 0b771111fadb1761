/*
 * Base type for bindings of fragment_template. It exposes the Group groupTopViews, ivIcon, the
 * three text views tvExport, tvName and tvRegenerate, and the RichEditor web. It also carries a
 * VideoToTextViewModel variable: subclasses implement setVideoToTextViewModel, and
 * getVideoToTextViewModel returns whatever mVideoToTextViewModel holds. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_template, and the bind overloads wrap
 * an existing view. DataBindingUtil.getDefaultComponent() is filled in wherever no component is
 * passed.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;
import jp.wasabeef.richeditor.RichEditor;

public abstract class FragmentTemplateBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupTopViews;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final RichEditor web;

  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * The six views arrive already mapped from the layout and are each stored once.
   */
  protected FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupTopViews, ImageView ivIcon, TextView tvExport, TextView tvName,
      TextView tvRegenerate, RichEditor web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTopViews = groupTopViews;
    this.ivIcon = ivIcon;
    this.tvExport = tvExport;
    this.tvName = tvName;
    this.tvRegenerate = tvRegenerate;
    this.web = web;
  }

  /**
   * Abstract here; the concrete binding decides what setting a model does.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    // Returns the field as it stands, or null if nothing has assigned it.
    return mVideoToTextViewModel;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, null, false, component);
  }

  public static FragmentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, which holds only for a view from fragment_template.
    return (FragmentTemplateBinding)bind(component, view, R.layout.fragment_template);
  }
}
