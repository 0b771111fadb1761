/*
 * Wraps the dialog_edt_name layout, exposing a name EditText, delete and icon images, and cancel
 * and finish texts as final fields. Static inflate overloads create the layout, and bind overloads
 * wrap a view already inflated from it. Each path ends in the ViewDataBinding helpers with the
 * dialog_edt_name id; overloads without a component use DataBindingUtil's default.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class DialogEdtNameBinding extends ViewDataBinding {

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  /**
   * The parameters follow alphabetical field order, which differs from the layout's view order;
   * the subclass must pass views to match.
   */
  protected DialogEdtNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivDelete, ImageView ivIcon, TextView tvCancel, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @NonNull
  public static DialogEdtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog content to root; false returns it unattached but sized
    // with root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEdtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEdtNameBinding>inflateInternal(inflater, R.layout.dialog_edt_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEdtNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEdtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root must be placed by the caller, for example
    // as dialog content.
    return ViewDataBinding.<DialogEdtNameBinding>inflateInternal(inflater, R.layout.dialog_edt_name, null, false, component);
  }

  public static DialogEdtNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEdtNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses dialog_edt_name; the cast fits only views inflated from that layout.
    return (DialogEdtNameBinding)bind(component, view, R.layout.dialog_edt_name);
  }
}
