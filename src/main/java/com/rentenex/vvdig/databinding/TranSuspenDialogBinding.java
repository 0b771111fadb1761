/*
 * Exposes six views of the tran_suspen_dialog layout: dissBt and pauseBt (ImageViews), exchange1
 * and exchange2 (TextViews), langLt (a LinearLayout) and tranRecy (a RecyclerView). Static inflate
 * factories build the tree from R.layout.tran_suspen_dialog, and bind factories wrap an existing
 * one. Every overload without a component supplies DataBindingUtil.getDefaultComponent() and
 * defers to its deprecated twin. ViewDataBinding then creates the subclass that looks up the six
 * views and passes them to the constructor.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class TranSuspenDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dissBt;

  @NonNull
  public final TextView exchange1;

  @NonNull
  public final TextView exchange2;

  @NonNull
  public final LinearLayout langLt;

  @NonNull
  public final ImageView pauseBt;

  @NonNull
  public final RecyclerView tranRecy;

  /**
   * Parameters come in alphabetical field order; the subclass reorders its lookup slots to fit
   * them.
   */
  protected TranSuspenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dissBt, TextView exchange1, TextView exchange2, LinearLayout langLt,
      ImageView pauseBt, RecyclerView tranRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dissBt = dissBt;
    this.exchange1 = exchange1;
    this.exchange2 = exchange2;
    this.langLt = langLt;
    this.pauseBt = pauseBt;
    this.tranRecy = tranRecy;
  }

  @NonNull
  public static TranSuspenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranSuspenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranSuspenDialogBinding>inflateInternal(inflater, R.layout.tran_suspen_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TranSuspenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranSuspenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller places the returned root.
    return ViewDataBinding.<TranSuspenDialogBinding>inflateInternal(inflater, R.layout.tran_suspen_dialog, null, false, component);
  }

  public static TranSuspenDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranSuspenDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tran_suspen_dialog for this cast to succeed.
    return (TranSuspenDialogBinding)bind(component, view, R.layout.tran_suspen_dialog);
  }
}
