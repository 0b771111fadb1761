/*
 * Gives typed access to the item_conversation layout and exposes its title TextView as a final
 * field that is set once in the constructor. Instances come from the inflate overloads, which
 * build a new view tree, or from bind, which wraps a view that already exists. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload hands the item_conversation layout id to the ViewDataBinding base.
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

public abstract class ItemConversationBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvConversationTitle;

  protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConversationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConversationTitle = tvConversationTitle;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root comes back unattached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from item_conversation. The cast narrows the base result to
    // this type.
    return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
  }
}
