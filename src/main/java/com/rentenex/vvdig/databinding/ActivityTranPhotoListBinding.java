/*
 * Holds typed handles to the views of the activity_tran_photo_list layout and static factories
 * that inflate it or bind to a view already inflated from it. Overloads lacking a component fetch
 * DataBindingUtil's default component and forward to the component-taking version, which passes
 * the layout id to ViewDataBinding. Title and empty areas are nested bindings of included layouts;
 * recy is the one plain view.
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

import com.rentenex.vvdig.R;

public abstract class ActivityTranPhotoListBinding extends ViewDataBinding {

  /**
   * Binding of the included empty_view layout, not a View; its views are reached through its own
   * fields or getRoot().
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * Set once here; the subclass passes slot 2 as emptyLt, 3 as recy and 1 as titleLt, with 2 local
   * fields.
   */
  protected ActivityTranPhotoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyViewBinding emptyLt, RecyclerView recy,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLt = emptyLt;
    this.recy = recy;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_photo_list, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflates unattached with no parent, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityTranPhotoListBinding>inflateInternal(inflater, R.layout.activity_tran_photo_list, null, false, component);
  }

  @NonNull
  public static ActivityTranPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_photo_list, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @NonNull Object component) {
    return ViewDataBinding.<ActivityTranPhotoListBinding>inflateInternal(inflater, R.layout.activity_tran_photo_list, parent, attachToParent, component);
  }

  public static ActivityTranPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTranPhotoListBinding bind(@NonNull View view, @NonNull Object component) {
    // Returns the binding already kept on the view when present, rather than mapping again.
    return (ActivityTranPhotoListBinding)bind(component, view, R.layout.activity_tran_photo_list);
  }
}
