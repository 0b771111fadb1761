/*
 * Abstract binding for me_fragment_item, which exposes no views and holds no variables. The
 * inflate overloads all reach inflateInternal with R.layout.me_fragment_item, and the bind
 * overloads attach a binding to a view already inflated from that layout. Forms without a
 * component argument supply DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class MeFragmentItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to assign.
   */
  protected MeFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeFragmentItemBinding>inflateInternal(inflater, R.layout.me_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static MeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<MeFragmentItemBinding>inflateInternal(inflater, R.layout.me_fragment_item, null, false, component);
  }

  public static MeFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from me_fragment_item.
    return (MeFragmentItemBinding)bind(component, view, R.layout.me_fragment_item);
  }
}
