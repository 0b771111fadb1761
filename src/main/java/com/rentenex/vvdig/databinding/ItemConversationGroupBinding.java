/*
 * Gives typed access to the item_conversation_group layout and exposes its group title TextView as
 * a final field. The constructor receives that view from a subclass, which maps it from the
 * inflated tree. The inflate overloads build a new view tree, and bind wraps a view that already
 * exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(), so only the component-taking versions pass the layout id
 * to ViewDataBinding.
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

public abstract class ItemConversationGroupBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvGroupTitle;

  protected ItemConversationGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupTitle = tvGroupTitle;
  }

  @NonNull
  public static ItemConversationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes layout parameters only and the caller adds the
    // view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, but the simpler overloads still delegate here.
    return ViewDataBinding.<ItemConversationGroupBinding>inflateInternal(inflater, R.layout.item_conversation_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns placing the returned root.
    return ViewDataBinding.<ItemConversationGroupBinding>inflateInternal(inflater, R.layout.item_conversation_group, null, false, component);
  }

  public static ItemConversationGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_conversation_group. The cast narrows the base
    // result to this type.
    return (ItemConversationGroupBinding)bind(component, view, R.layout.item_conversation_group);
  }
}
