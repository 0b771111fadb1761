/*
 * Gives typed access to the item_search_history_tag layout and exposes its tag TextView as a final
 * field. A subclass maps that view from the inflated tree and hands it to the constructor.
 * Instances come from the inflate overloads, which build a new tree, or from bind, which wraps a
 * view already inflated from this layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to their counterparts.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ItemSearchHistoryTagBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTag;

  protected ItemSearchHistoryTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root contributes layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, yet every three-argument inflate call ends up here.
    return ViewDataBinding.<ItemSearchHistoryTagBinding>inflateInternal(inflater, R.layout.item_search_history_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root.
    return ViewDataBinding.<ItemSearchHistoryTagBinding>inflateInternal(inflater, R.layout.item_search_history_tag, null, false, component);
  }

  public static ItemSearchHistoryTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type. The view must come from
    // item_search_history_tag.
    return (ItemSearchHistoryTagBinding)bind(component, view, R.layout.item_search_history_tag);
  }
}
