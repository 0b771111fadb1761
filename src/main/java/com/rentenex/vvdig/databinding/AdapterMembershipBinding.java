/*
 * Declares the binding for adapter_membership, a selectable card with a ConstraintLayout root, a
 * LinearLayout and three TextViews. It also holds one bindable boolean, isSelected. A subclass
 * must implement setIsSelected so that a change triggers a rebind, and getIsSelected returns the
 * last value stored. The static inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, defaulting the component to DataBindingUtil's. bind wraps an existing view instead.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class AdapterMembershipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected boolean mIsSelected;

  protected AdapterMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, LinearLayout ll, TextView tvConvert, TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.ll = ll;
    this.tvConvert = tvConvert;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation is expected to store the value, mark it dirty and request a rebind, so the
   * view reflects the change on the next frame.
   */
  public abstract void setIsSelected(boolean isSelected);

  /**
   * Returns the stored value, which can still be false before any set or before the next rebind
   * applies a new value.
   */
  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static AdapterMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<AdapterMembershipBinding>inflateInternal(inflater, R.layout.adapter_membership, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout parameters apply.
    return ViewDataBinding.<AdapterMembershipBinding>inflateInternal(inflater, R.layout.adapter_membership, null, false, component);
  }

  @NonNull
  public static AdapterMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an adapter_membership root for the cast to hold.
    return (AdapterMembershipBinding)bind(component, view, R.layout.adapter_membership);
  }
}
