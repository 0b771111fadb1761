/*
 * Typed handle for the tran_file_export_dialog layout, exposing three LinearLayouts, lt1 to lt3,
 * as public final fields. A subclass locates them and passes them to the constructor. The static
 * inflate overloads create fresh instances from R.layout.tran_file_export_dialog through
 * inflateInternal. The bind overloads wrap a view already inflated from that layout. All of them
 * fill in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class TranFileExportDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lt1;

  @NonNull
  public final LinearLayout lt2;

  @NonNull
  public final LinearLayout lt3;

  /**
   * The three containers arrive in field order, lt1, lt2, lt3. They share one type, so a swapped
   * argument would still compile but would wire the wrong container.
   */
  protected TranFileExportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lt1, LinearLayout lt2, LinearLayout lt3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lt1 = lt1;
    this.lt2 = lt2;
    this.lt3 = lt3;
  }

  @NonNull
  public static TranFileExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranFileExportDialogBinding>inflateInternal(inflater, R.layout.tran_file_export_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TranFileExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller attaches getRoot() to a container itself.
    return ViewDataBinding.<TranFileExportDialogBinding>inflateInternal(inflater, R.layout.tran_file_export_dialog, null, false, component);
  }

  public static TranFileExportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranFileExportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranFileExportDialogBinding)bind(component, view, R.layout.tran_file_export_dialog);
  }
}
