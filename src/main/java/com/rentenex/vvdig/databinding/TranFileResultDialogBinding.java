/*
 * Abstract binding for the tran_file_result_dialog layout. It exposes two TextViews, content1 and
 * content2, and four ImageViews, copy1, copy2, play1 and play2. The fields are final and set only
 * by the protected constructor, which a subclass calls after resolving every view. The inflate and
 * bind overloads without a component argument substitute DataBindingUtil's default component and
 * delegate to the deprecated form that accepts one.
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

import com.rentenex.vvdig.R;

public abstract class TranFileResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  /**
   * The concrete subclass fills this from slot 1, the play_1 id, while copy1 comes from slot 2 and
   * content1 from slot 3.
   */
  @NonNull
  public final ImageView play1;

  @NonNull
  public final ImageView play2;

  /**
   * The four ImageView parameters are positional; passing copy1 where play1 belongs still compiles
   * and wires up the wrong view.
   */
  protected TranFileResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2, ImageView copy1, ImageView copy2, ImageView play1,
      ImageView play2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.play1 = play1;
    this.play2 = play2;
  }

  @NonNull
  public static TranFileResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and returns its binding, attaching the view only when
    // attachToRoot is true.
    return ViewDataBinding.<TranFileResultDialogBinding>inflateInternal(inflater, R.layout.tran_file_result_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TranFileResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranFileResultDialogBinding>inflateInternal(inflater, R.layout.tran_file_result_dialog, null, false, component);
  }

  public static TranFileResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranFileResultDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranFileResultDialogBinding)bind(component, view, R.layout.tran_file_result_dialog);
  }
}
