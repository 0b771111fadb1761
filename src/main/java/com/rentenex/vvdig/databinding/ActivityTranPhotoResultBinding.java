/*
 * Gives typed access to the views of the activity_tran_photo_result layout and offers the static
 * factories that produce it. The inflate overloads create the view tree, while bind attaches to a
 * tree that already exists. Either way the data binding library chooses the concrete subclass,
 * which fills the fields through the protected constructor. The title bar comes from an included
 * layout, so it appears as a nested binding.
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

import com.rentenex.vvdig.R;

public abstract class ActivityTranPhotoResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * Unlike the photo list layout, copy1, paly1 and paly2 here are LinearLayout containers, not
   * ImageViews.
   */
  @NonNull
  public final LinearLayout copy1;

  @NonNull
  public final LinearLayout paly1;

  @NonNull
  public final LinearLayout paly2;

  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * Arguments of the same type (two TextViews, three LinearLayouts) must arrive in this order,
   * since a swap still compiles.
   */
  protected ActivityTranPhotoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content1, TextView content2, LinearLayout copy1,
      LinearLayout paly1, LinearLayout paly2, AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.copy1 = copy1;
    this.paly1 = paly1;
    this.paly2 = paly2;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranPhotoResultBinding>inflateInternal(inflater, R.layout.activity_tran_photo_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree without parent layout
    // parameters.
    return ViewDataBinding.<ActivityTranPhotoResultBinding>inflateInternal(inflater, R.layout.activity_tran_photo_result, null, false, component);
  }

  public static ActivityTranPhotoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranPhotoResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this root view.
    return (ActivityTranPhotoResultBinding)bind(component, view, R.layout.activity_tran_photo_result);
  }
}
