/*
 * Holds typed handles to the views of the activity_tran_file_main layout, plus static factories
 * that inflate it or bind to a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the component-taking version, which passes
 * the layout id to ViewDataBinding. Title and empty areas are nested bindings of included layouts;
 * the list and the three text views are plain views.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class ActivityTranFileMainBinding extends ViewDataBinding {

  /**
   * Binding of the included empty_view layout rather than a View; reach its views through its own
   * fields or getRoot().
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final RecyclerView hisRecy;

  @NonNull
  public final TextView langBt;

  @NonNull
  public final TextView moreBt;

  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final TextView updataTv;

  /**
   * Parameters follow field order, not slot order: the subclass passes slot 6 for hisRecy, 3 for
   * langBt, 5 for moreBt and 4 for updataTv.
   */
  protected ActivityTranFileMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyLt, RecyclerView hisRecy, TextView langBt, TextView moreBt,
      AppTitleBarBinding titleLt, TextView updataTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLt = emptyLt;
    this.hisRecy = hisRecy;
    this.langBt = langBt;
    this.moreBt = moreBt;
    this.titleLt = titleLt;
    this.updataTv = updataTv;
  }

  @NonNull
  public static ActivityTranFileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_file_main, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranFileMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<ActivityTranFileMainBinding>inflateInternal(inflater, R.layout.activity_tran_file_main, null, false, component);
  }

  @NonNull
  public static ActivityTranFileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_file_main, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranFileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @NonNull Object component) {
    // With a parent given, LayoutInflater can apply its layout params to the root even when
    // attachToParent is false.
    return ViewDataBinding.<ActivityTranFileMainBinding>inflateInternal(inflater, R.layout.activity_tran_file_main, parent, attachToParent, component);
  }

  public static ActivityTranFileMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTranFileMainBinding bind(@NonNull View view, @NonNull Object component) {
    // Returns the binding already stored on the view when there is one, instead of mapping the
    // tree again.
    return (ActivityTranFileMainBinding)bind(component, view, R.layout.activity_tran_file_main);
  }
}
