/*
 * Gives typed access to the views of the fragment_audio layout and holds one AudioFileViewModel
 * variable. Those views are an empty-state container, a header, a list and the pull-to-refresh
 * wrapper around it. Every static inflate and bind method ends in ViewDataBinding, which either
 * builds the view tree from R.layout.fragment_audio or attaches to an existing one, then returns
 * the concrete subclass. The setter is abstract, so that subclass decides how a new view model is
 * stored.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.AudioFileViewModel;

public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read by getAudioFileViewModel and written only by the subclass setter, so it stays null until
   * that setter runs.
   */
  @Bindable
  protected AudioFileViewModel mAudioFileViewModel;

  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, LinearLayout headerLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // The superclass is set up first; _localFieldCount tells it how many observable slots to track
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setAudioFileViewModel(@Nullable AudioFileViewModel audioFileViewModel);

  @Nullable
  public AudioFileViewModel getAudioFileViewModel() {
    return mAudioFileViewModel;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the new view is not added to
    // root, and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_audio instead of creating one; the cast
    // assumes the view came from that layout.
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
