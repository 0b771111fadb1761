/*
 * Gives typed access to the views of activity_tran_real_list, which hold two included layouts, a
 * title bar and an empty view, alongside the swipLt container and the dataRecy list. The static
 * inflate and bind methods hand creation to the data binding library. The library returns the
 * concrete subclass, which fills these fields through the protected constructor.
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

public abstract class ActivityTranRealListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecy;

  /**
   * Binding of the included empty_view layout rather than a single view.
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * The two nested bindings and the two views must be passed in this order; the subclass supplies
   * them from its scan.
   */
  protected ActivityTranRealListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecy, EmptyViewBinding emptyLt, SwipeRefreshLayout swipLt,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecy = dataRecy;
    this.emptyLt = emptyLt;
    this.swipLt = swipLt;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranRealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; root is only a parent for layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranRealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranRealListBinding>inflateInternal(inflater, R.layout.activity_tran_real_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranRealListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranRealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<ActivityTranRealListBinding>inflateInternal(inflater, R.layout.activity_tran_real_list, null, false, component);
  }

  public static ActivityTranRealListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranRealListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root view inflated from activity_tran_real_list, because the layout id
    // chooses the binding.
    return (ActivityTranRealListBinding)bind(component, view, R.layout.activity_tran_real_list);
  }
}
