/*
 * Abstract binding for the adapter_audio_select item layout. It exposes no views, only two
 * bindable values: a Boolean selection state and a String item. Both are written through abstract
 * setters and read back through plain getters. Instances come from the inflate and bind overloads,
 * which route to ViewDataBinding with the adapter_audio_select layout id.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class AdapterAudioSelectBinding extends ViewDataBinding {

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. Auto-unboxing a null
   * result from getIsSelected throws a NullPointerException.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mItem;

  /**
   * There are no view parameters because the layout has no id-tagged views for this binding to
   * expose.
   */
  protected AdapterAudioSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the subclass stores the flag and schedules the rebind that applies it.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * The item is a bare String, and the subclass setter decides how it reaches the views.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used when a parent is given; attachToRoot controls whether the inflated root is added to it.
    return ViewDataBinding.<AdapterAudioSelectBinding>inflateInternal(inflater, R.layout.adapter_audio_select, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and gets no parent layout params.
    return ViewDataBinding.<AdapterAudioSelectBinding>inflateInternal(inflater, R.layout.adapter_audio_select, null, false, component);
  }

  public static AdapterAudioSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAudioSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to an adapter_audio_select hierarchy.
    return (AdapterAudioSelectBinding)bind(component, view, R.layout.adapter_audio_select);
  }
}
