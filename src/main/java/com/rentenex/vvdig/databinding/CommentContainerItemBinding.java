/*
 * Wraps the comment_container_item layout, exposing a head ImageView and a ParagraphTextView name
 * as final fields. Static inflate overloads create the layout, and bind overloads wrap a view
 * already inflated from it. All of them reach the ViewDataBinding helpers with the
 * comment_container_item id. Overloads without a component supply DataBindingUtil's default one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.ParagraphTextView;

public abstract class CommentContainerItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ParagraphTextView userName;

  /**
   * Views come from the subclass; _localFieldCount is forwarded as the number of observed fields.
   */
  protected CommentContainerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userHead, ParagraphTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHead = userHead;
    this.userName = userName;
  }

  @NonNull
  public static CommentContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the inflated view is returned unattached, sized with root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentContainerItemBinding>inflateInternal(inflater, R.layout.comment_container_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommentContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<CommentContainerItemBinding>inflateInternal(inflater, R.layout.comment_container_item, null, false, component);
  }

  public static CommentContainerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentContainerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by comment_container_item, so the cast fits only views inflated from
    // that layout.
    return (CommentContainerItemBinding)bind(component, view, R.layout.comment_container_item);
  }
}
