/*
 * Holds direct references to the four views of the translation_text_his_item layout: a swipe
 * container, its delete pane, the content row and the text view inside it. A caller gets an
 * instance in one of two ways. It can inflate the layout through an inflate overload, or attach to
 * a view that is already inflated through bind. The overloads without a component argument pass
 * DataBindingUtil's default component. Because of that, each route reaches ViewDataBinding through
 * its deprecated overload alone.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rentenex.vvdig.R;

public abstract class TranslationTextHisItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLt;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvText;

  /**
   * The caller must hand over the views in this parameter order. contentLt and deleteLayout share
   * a type, so swapping them at the call site would compile and silently swap the two fields.
   */
  protected TranslationTextHisItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLt, LinearLayout deleteLayout,
      SwipeRevealLayout swipeLayout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLt = contentLt;
    this.deleteLayout = deleteLayout;
    this.swipeLayout = swipeLayout;
    this.tvText = tvText;
  }

  @NonNull
  public static TranslationTextHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationTextHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached until the caller adds it.
    return ViewDataBinding.<TranslationTextHisItemBinding>inflateInternal(inflater, R.layout.translation_text_his_item, root, attachToRoot, component);
  }

  @NonNull
  public static TranslationTextHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationTextHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters of the XML root element are not resolved against
    // any container.
    return ViewDataBinding.<TranslationTextHisItemBinding>inflateInternal(inflater, R.layout.translation_text_his_item, null, false, component);
  }

  public static TranslationTextHisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationTextHisItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of translation_text_his_item, because the lookup
    // is keyed by that layout id.
    return (TranslationTextHisItemBinding)bind(component, view, R.layout.translation_text_his_item);
  }
}
