/*
 * Wraps the all_tools_item layout, with an image view and a title text as final fields, plus a
 * bindable HomeBean item. getItem reads mItem; setItem is left abstract for the concrete binding.
 * The static inflate and bind overloads reach the ViewDataBinding helpers with the all_tools_item
 * id, using DataBindingUtil's default component when none is given.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.HomeBean;

public abstract class AllToolsItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts null; getItem returns this field directly with no copy or default.
   */
  @Bindable
  protected HomeBean mItem;

  /**
   * The concrete subclass passes in the two views; _localFieldCount is forwarded as the
   * observed-field count.
   */
  protected AllToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
    this.tvTitle = tvTitle;
  }

  /**
   * Only declared here; how an item reaches imgIv and tvTitle depends on the implementing class.
   */
  public abstract void setItem(@Nullable HomeBean item);

  @Nullable
  public HomeBean getItem() {
    return mItem;
  }

  @NonNull
  public static AllToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllToolsItemBinding>inflateInternal(inflater, R.layout.all_tools_item, root, attachToRoot, component);
  }

  @NonNull
  public static AllToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the returned root without parent layout parameters.
    return ViewDataBinding.<AllToolsItemBinding>inflateInternal(inflater, R.layout.all_tools_item, null, false, component);
  }

  public static AllToolsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllToolsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for all_tools_item; the cast expects the view to come from that layout.
    return (AllToolsItemBinding)bind(component, view, R.layout.all_tools_item);
  }
}
