/*
 * Gives typed access to the fragment_local_file layout and holds one VideoToTextViewModel
 * variable. The layout has a nested LayoutSearchBinding, a RadioGroup with three RadioButtons, a
 * RecyclerView, an ImageView and a TextView. The nested binding is exposed as its own object, so
 * its views are reached through included rather than directly. Each inflate and bind overload
 * delegates to ViewDataBinding with R.layout.fragment_local_file, using the default component
 * unless one is passed.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class FragmentLocalFileBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: it belongs to the layout embedded here and has its own pending
   * state.
   */
  @NonNull
  public final LayoutSearchBinding included;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvSelect;

  /**
   * Set only through the abstract setter; until then getVideoToTextViewModel returns null.
   */
  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  protected FragmentLocalFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchBinding included, ImageView iv, RadioButton rb1, RadioButton rb2,
      RadioButton rb3, RecyclerView recycler, RadioGroup rgTab, TextView tvSelect) {
    // The superclass is built first with _localFieldCount, then the eight references are stored in
    // declaration order, not in slot order.
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.iv = iv;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.recycler = recycler;
    this.rgTab = rgTab;
    this.tvSelect = tvSelect;
  }

  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalFileBinding>inflateInternal(inflater, R.layout.fragment_local_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalFileBinding>inflateInternal(inflater, R.layout.fragment_local_file, null, false, component);
  }

  public static FragmentLocalFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view; the cast assumes it came from fragment_local_file.
    return (FragmentLocalFileBinding)bind(component, view, R.layout.fragment_local_file);
  }
}
