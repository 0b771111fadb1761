/*
 * Gives typed access to activity_generate_audio_list. It exposes a RecyclerView, a
 * SwipeRefreshLayout and two nested bindings for included layouts, a title bar and an empty view.
 * The fields are final and are assigned once in the constructor from views the subclass has
 * already mapped. The inflate and bind overloads fill in the default component when none is given
 * and route every call to R.layout.activity_generate_audio_list.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentenex.vvdig.R;

public abstract class ActivityGenerateAudioListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView dataRecy;

  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  /**
   * titleLt is a child binding for the included title bar, and the subclass registers it as a
   * contained binding.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * No views are looked up here; each argument is stored exactly as the subclass passes it.
   */
  protected ActivityGenerateAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecy, EmptyViewBinding emptyLt, SwipeRefreshLayout swipLt,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecy = dataRecy;
    this.emptyLt = emptyLt;
    this.swipLt = swipLt;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityGenerateAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root; root may be null, in which
    // case nothing is attached.
    return ViewDataBinding.<ActivityGenerateAudioListBinding>inflateInternal(inflater, R.layout.activity_generate_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityGenerateAudioListBinding>inflateInternal(inflater, R.layout.activity_generate_audio_list, null, false, component);
  }

  public static ActivityGenerateAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_generate_audio_list.
    return (ActivityGenerateAudioListBinding)bind(component, view, R.layout.activity_generate_audio_list);
  }
}
