/*
 * Gives typed access to the item_imge layout, which exposes a selection CheckBox and a thumbnail
 * ImageView as final fields. A subclass casts both views from the inflated tree and passes them to
 * the constructor. Instances come from the inflate overloads, which build a new tree, or from
 * bind, which wraps one that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the version that takes one, and that version passes
 * R.layout.item_imge to the base class.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ItemImgeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivMediaThumbnail;

  protected ItemImgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ImageView ivMediaThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order is checkbox then thumbnail. Subclasses must pass them in that order.
    this.cbSelect = cbSelect;
    this.ivMediaThumbnail = ivMediaThumbnail;
  }

  @NonNull
  public static ItemImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, yet the plain overloads still reach it.
    return ViewDataBinding.<ItemImgeBinding>inflateInternal(inflater, R.layout.item_imge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container.
    return ViewDataBinding.<ItemImgeBinding>inflateInternal(inflater, R.layout.item_imge, null, false, component);
  }

  public static ItemImgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. The view must come from item_imge.
    return (ItemImgeBinding)bind(component, view, R.layout.item_imge);
  }
}
