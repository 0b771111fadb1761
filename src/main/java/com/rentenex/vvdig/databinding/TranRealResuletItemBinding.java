/*
 * Exposes the two TextViews of the tran_real_resulet_item layout as public final fields, and
 * offers static factories that either inflate that layout or attach to a view already built from
 * it. Each factory without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). The twin hands R.layout.tran_real_resulet_item to
 * ViewDataBinding, which builds the concrete subclass and fills these fields.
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

public abstract class TranRealResuletItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView translatedText;

  /**
   * Only subclasses call this, with the views they looked up; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected TranRealResuletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView originalText, TextView translatedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalText = originalText;
    this.translatedText = translatedText;
  }

  @NonNull
  public static TranRealResuletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranRealResuletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranRealResuletItemBinding>inflateInternal(inflater, R.layout.tran_real_resulet_item, root, attachToRoot, component);
  }

  @NonNull
  public static TranRealResuletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranRealResuletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached, and the caller must add
    // it to a container itself.
    return ViewDataBinding.<TranRealResuletItemBinding>inflateInternal(inflater, R.layout.tran_real_resulet_item, null, false, component);
  }

  public static TranRealResuletItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranRealResuletItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from tran_real_resulet_item.
    return (TranRealResuletItemBinding)bind(component, view, R.layout.tran_real_resulet_item);
  }
}
