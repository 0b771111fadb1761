/*
 * Gives typed access to the four views of the activity_writing_records layout and carries a
 * WritingRecordsViewModel. The inflate overloads inflate that layout and the bind overloads wrap
 * an existing view from it; both paths reach the protected constructor, which stores each view
 * once in a final field. The view model is stored separately through the abstract setter, and the
 * getter returns it or null.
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
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.WritingRecordsViewModel;

public abstract class ActivityWritingRecordsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bindable property behind getWritingRecordsViewModel. It is null until a value is set through
   * the setter.
   */
  @Bindable
  protected WritingRecordsViewModel mWritingRecordsViewModel;

  /**
   * Each argument must come from activity_writing_records, because emptyView, recycler,
   * swipeRefresh and titleBar are kept as final NonNull fields.
   */
  protected ActivityWritingRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, RecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored. Null is accepted.
   */
  public abstract void setWritingRecordsViewModel(@Nullable WritingRecordsViewModel writingRecordsViewModel);

  @Nullable
  public WritingRecordsViewModel getWritingRecordsViewModel() {
    return mWritingRecordsViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. root may be null, and attachToRoot decides whether
   * the inflated view is added to it.
   */
  @NonNull
  public static ActivityWritingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWritingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWritingRecordsBinding>inflateInternal(inflater, R.layout.activity_writing_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWritingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityWritingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWritingRecordsBinding>inflateInternal(inflater, R.layout.activity_writing_records, null, false, component);
  }

  public static ActivityWritingRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from activity_writing_records.
   */
  @Deprecated
  public static ActivityWritingRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWritingRecordsBinding)bind(component, view, R.layout.activity_writing_records);
  }
}
