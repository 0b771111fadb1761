/*
 * Abstract binding for the tran_file_main_dialog layout, holding six view references: the
 * TextViews exchangeBt, fileName, fileUpdata and tranBt, the ImageView fileDel and the
 * RelativeLayout fileLt. They are final and set only by the protected constructor, which a
 * subclass calls once it has found each view. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and delegate to the overload that takes
 * one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class TranFileMainDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView exchangeBt;

  @NonNull
  public final ImageView fileDel;

  /**
   * In the concrete subclass this comes from slot 2 of the bindings array, the file_lt id.
   */
  @NonNull
  public final RelativeLayout fileLt;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileUpdata;

  @NonNull
  public final TextView tranBt;

  /**
   * This list has four TextView parameters, so swapping two of them at the call site compiles but
   * binds the wrong views.
   */
  protected TranFileMainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exchangeBt, ImageView fileDel, RelativeLayout fileLt, TextView fileName,
      TextView fileUpdata, TextView tranBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeBt = exchangeBt;
    this.fileDel = fileDel;
    this.fileLt = fileLt;
    this.fileName = fileName;
    this.fileUpdata = fileUpdata;
    this.tranBt = tranBt;
  }

  @NonNull
  public static TranFileMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tran_file_main_dialog into root and adds it there only when attachToRoot is true.
    return ViewDataBinding.<TranFileMainDialogBinding>inflateInternal(inflater, R.layout.tran_file_main_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TranFileMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves attaching the view to the caller.
    return ViewDataBinding.<TranFileMainDialogBinding>inflateInternal(inflater, R.layout.tran_file_main_dialog, null, false, component);
  }

  public static TranFileMainDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranFileMainDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranFileMainDialogBinding)bind(component, view, R.layout.tran_file_main_dialog);
  }
}
