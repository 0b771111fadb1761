/*
 * Wraps the tran_voice_list_dialog layout and exposes two LinearLayouts, lt1 and lt2, as public
 * final fields. The static inflate methods build the tree from R.layout.tran_voice_list_dialog,
 * and bind connects to a tree already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ViewDataBinding then creates the subclass, which finds
 * lt1 and lt2 and hands them to the constructor.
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

public abstract class TranVoiceListDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lt1;

  @NonNull
  public final LinearLayout lt2;

  /**
   * Only the subclass calls this, after it has resolved both views from the tree.
   */
  protected TranVoiceListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lt1, LinearLayout lt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lt1 = lt1;
    this.lt2 = lt2;
  }

  @NonNull
  public static TranVoiceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranVoiceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranVoiceListDialogBinding>inflateInternal(inflater, R.layout.tran_voice_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TranVoiceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranVoiceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<TranVoiceListDialogBinding>inflateInternal(inflater, R.layout.tran_voice_list_dialog, null, false, component);
  }

  public static TranVoiceListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranVoiceListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranVoiceListDialogBinding)bind(component, view, R.layout.tran_voice_list_dialog);
  }
}
