/*
 * Typed handle for the template_choose_adapter layout, holding an ivIcon ImageView and one
 * bindable boolean, isSelected. Subclasses implement setIsSelected, while getIsSelected reads the
 * protected field directly. The static inflate and bind overloads create or wrap instances through
 * inflateInternal and ViewDataBinding.bind with this layout id. When no component is passed, they
 * use the default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class TemplateChooseAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected boolean mIsSelected;

  protected TemplateChooseAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  /**
   * Each subclass supplies this setter. getIsSelected only returns mIsSelected, so it reflects a
   * new value only after the subclass stores it in that field.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static TemplateChooseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateChooseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateChooseAdapterBinding>inflateInternal(inflater, R.layout.template_choose_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateChooseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateChooseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateChooseAdapterBinding>inflateInternal(inflater, R.layout.template_choose_adapter, null, false, component);
  }

  public static TemplateChooseAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateChooseAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateChooseAdapterBinding)bind(component, view, R.layout.template_choose_adapter);
  }
}
