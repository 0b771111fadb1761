/*
 * Exposes the views of the translation_title_bar layout: a back image, two text views, the
 * exchange row that holds them, and a right-hand container. An instance comes either from an
 * inflate overload, which creates the views, or from bind, which wraps a view already inflated
 * from this layout. The overloads without a component use DataBindingUtil's default component.
 * They funnel into the deprecated overloads, the only places that call ViewDataBinding.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class TranslationTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView exchange1;

  @NonNull
  public final TextView exchange2;

  @NonNull
  public final LinearLayout exchangeLt;

  @NonNull
  public final LinearLayout rightLt;

  /**
   * The order of views here fixes what callers must pass. exchange1 and exchange2 are both
   * TextView, so mixing them up compiles and silently swaps the two fields.
   */
  protected TranslationTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView exchange1, TextView exchange2, LinearLayout exchangeLt,
      LinearLayout rightLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.exchange1 = exchange1;
    this.exchange2 = exchange2;
    this.exchangeLt = exchangeLt;
    this.rightLt = rightLt;
  }

  @NonNull
  public static TranslationTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<TranslationTitleBarBinding>inflateInternal(inflater, R.layout.translation_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TranslationTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<TranslationTitleBarBinding>inflateInternal(inflater, R.layout.translation_title_bar, null, false, component);
  }

  public static TranslationTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from translation_title_bar, because the lookup
    // uses that layout id.
    return (TranslationTitleBarBinding)bind(component, view, R.layout.translation_title_bar);
  }
}
