/*
 * Abstract binding for me_item_viewpager that exposes one RecyclerView, recyRv, set once by the
 * subclass constructor. Every inflate overload goes through inflateInternal with
 * R.layout.me_item_viewpager, while bind wraps a view already inflated from it. The shorter
 * overloads pass DataBindingUtil's default component in place of an explicit one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class MeItemViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyRv;

  protected MeItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and is assigned only here, from the view the subclass located.
    this.recyRv = recyRv;
  }

  @NonNull
  public static MeItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeItemViewpagerBinding>inflateInternal(inflater, R.layout.me_item_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static MeItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeItemViewpagerBinding>inflateInternal(inflater, R.layout.me_item_viewpager, null, false, component);
  }

  public static MeItemViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeItemViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from me_item_viewpager and casts it to this type.
    return (MeItemViewpagerBinding)bind(component, view, R.layout.me_item_viewpager);
  }
}
