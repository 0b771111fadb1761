/*
 * Gives typed access to the tran_select_language_dialog layout: an ImageView dissBt, two TextViews
 * exchange1 and exchange2, and a RecyclerView tranSelectRecy. The static inflate overloads create
 * the tree from R.layout.tran_select_language_dialog, and the bind overloads wrap a tree that
 * already exists. Overloads without a component use DataBindingUtil.getDefaultComponent(). Their
 * deprecated twins reach ViewDataBinding, which builds the concrete subclass that supplies the
 * four views.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class TranSelectLanguageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dissBt;

  @NonNull
  public final TextView exchange1;

  @NonNull
  public final TextView exchange2;

  @NonNull
  public final RecyclerView tranSelectRecy;

  /**
   * Receives the four views already cast by the subclass, in name order; the fields are final and
   * set only here.
   */
  protected TranSelectLanguageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dissBt, TextView exchange1, TextView exchange2,
      RecyclerView tranSelectRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dissBt = dissBt;
    this.exchange1 = exchange1;
    this.exchange2 = exchange2;
    this.tranSelectRecy = tranSelectRecy;
  }

  @NonNull
  public static TranSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranSelectLanguageDialogBinding>inflateInternal(inflater, R.layout.tran_select_language_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TranSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranSelectLanguageDialogBinding>inflateInternal(inflater, R.layout.tran_select_language_dialog, null, false, component);
  }

  public static TranSelectLanguageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranSelectLanguageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from tran_select_language_dialog.
    return (TranSelectLanguageDialogBinding)bind(component, view, R.layout.tran_select_language_dialog);
  }
}
