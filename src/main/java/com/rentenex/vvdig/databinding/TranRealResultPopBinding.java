/*
 * Holds the three TextViews of the tran_real_result_pop layout in public final fields and supplies
 * static inflate and bind factories for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins give
 * R.layout.tran_real_result_pop to ViewDataBinding, which creates the concrete subclass and fills
 * the fields.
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

import com.rentenex.vvdig.R;

public abstract class TranRealResultPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView delBt;

  @NonNull
  public final TextView mp3Bt;

  @NonNull
  public final TextView txtBt;

  /**
   * Parameters arrive in name order (delBt, mp3Bt, txtBt), which need not match the order of the
   * views in the layout; the subclass maps between the two.
   */
  protected TranRealResultPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delBt, TextView mp3Bt, TextView txtBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delBt = delBt;
    this.mp3Bt = mp3Bt;
    this.txtBt = txtBt;
  }

  @NonNull
  public static TranRealResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranRealResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; the binding is returned either way.
    return ViewDataBinding.<TranRealResultPopBinding>inflateInternal(inflater, R.layout.tran_real_result_pop, root, attachToRoot, component);
  }

  @NonNull
  public static TranRealResultPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranRealResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranRealResultPopBinding>inflateInternal(inflater, R.layout.tran_real_result_pop, null, false, component);
  }

  public static TranRealResultPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranRealResultPopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from
    // tran_real_result_pop.
    return (TranRealResultPopBinding)bind(component, view, R.layout.tran_real_result_pop);
  }
}
