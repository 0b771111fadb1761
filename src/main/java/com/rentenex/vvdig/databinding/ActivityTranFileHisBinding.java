/*
 * Holds typed handles to the views of the activity_tran_file_his layout and static factories that
 * either inflate that layout or bind to a view already inflated from it. Each overload without a
 * component looks up DataBindingUtil's default component and forwards to its component-taking
 * twin, which hands the layout id to ViewDataBinding. The included title and empty layouts appear
 * as nested bindings, and the list and the refresh container as plain views.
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

public abstract class ActivityTranFileHisBinding extends ViewDataBinding {

  /**
   * Nested binding of the included empty_view layout, not a View; its own views are reached
   * through its fields or getRoot().
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final RecyclerView hisRecy;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * Every field is final and set only here; the concrete subclass fills them from the slots of
   * mapBindings and passes 2 as _localFieldCount, one per nested binding.
   */
  protected ActivityTranFileHisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyLt, RecyclerView hisRecy, SwipeRefreshLayout swipLt,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLt = emptyLt;
    this.hisRecy = hisRecy;
    this.swipLt = swipLt;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranFileHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_file_his, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranFileHisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // With no parent and attachToParent false, the returned root belongs to no view group, so the
    // caller must attach it itself.
    return ViewDataBinding.<ActivityTranFileHisBinding>inflateInternal(inflater, R.layout.activity_tran_file_his, null, false, component);
  }

  @NonNull
  public static ActivityTranFileHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_file_his, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranFileHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @NonNull Object component) {
    return ViewDataBinding.<ActivityTranFileHisBinding>inflateInternal(inflater, R.layout.activity_tran_file_his, parent, attachToParent, component);
  }

  public static ActivityTranFileHisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTranFileHisBinding bind(@NonNull View view, @NonNull Object component) {
    // If the view already carries a binding, DataBindingUtil returns that binding rather than
    // mapping the tree again.
    return (ActivityTranFileHisBinding)bind(component, view, R.layout.activity_tran_file_his);
  }
}
