/*
 * Gives typed access to the item_legal_chat_message_combined layout and holds one ChatMessage
 * value from LegalChatActivity for the layout's expressions. The inflate overloads build a fresh
 * view tree, and bind wraps a view already inflated from this layout. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and pass it on, so only the
 * component-taking versions name the layout id. A subclass implements setMessage, while getMessage
 * here simply returns the current mMessage.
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
import com.rentenex.vvdig.ui.activity.LegalChatActivity;

public abstract class ItemLegalChatMessageCombinedBinding extends ViewDataBinding {
  @Bindable
  protected LegalChatActivity.ChatMessage mMessage;

  protected ItemLegalChatMessageCombinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides how the value reaches mMessage and when the views update.
   */
  public abstract void setMessage(@Nullable LegalChatActivity.ChatMessage message);

  @Nullable
  public LegalChatActivity.ChatMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemLegalChatMessageCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLegalChatMessageCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated but still the path every three-argument inflate call takes.
    return ViewDataBinding.<ItemLegalChatMessageCombinedBinding>inflateInternal(inflater, R.layout.item_legal_chat_message_combined, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLegalChatMessageCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLegalChatMessageCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new root comes back unattached.
    return ViewDataBinding.<ItemLegalChatMessageCombinedBinding>inflateInternal(inflater, R.layout.item_legal_chat_message_combined, null, false, component);
  }

  public static ItemLegalChatMessageCombinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLegalChatMessageCombinedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. The view must come from item_legal_chat_message_combined.
    return (ItemLegalChatMessageCombinedBinding)bind(component, view, R.layout.item_legal_chat_message_combined);
  }
}
