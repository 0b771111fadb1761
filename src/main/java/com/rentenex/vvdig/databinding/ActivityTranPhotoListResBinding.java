/*
 * Gives typed access to the views of the activity_tran_photo_list_res layout and offers the static
 * ways to create that access. Callers either inflate the layout with an inflate overload or wrap a
 * root they already inflated with bind. Both paths end in the data binding library, which builds
 * the concrete subclass and passes each view to the protected constructor. The included title bar
 * is exposed as its own binding, not as a plain view.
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

public abstract class ActivityTranPhotoListResBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView copyBt;

  @NonNull
  public final ImageView paly1;

  @NonNull
  public final ImageView paly2;

  /**
   * Binding of the included app_title_bar layout; its inner views are reached through this object.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final LinearLayout topLt;

  /**
   * Only subclasses call this, after the view tree has been scanned. Several arguments share a
   * type (two TextViews, three ImageViews), so swapping their order still compiles but assigns the
   * wrong views.
   */
  protected ActivityTranPhotoListResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2, ImageView copyBt, ImageView paly1, ImageView paly2,
      AppTitleBarBinding titleLt, LinearLayout topLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.copyBt = copyBt;
    this.paly1 = paly1;
    this.paly2 = paly2;
    this.titleLt = titleLt;
    this.topLt = topLt;
  }

  @NonNull
  public static ActivityTranPhotoListResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranPhotoListResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranPhotoListResBinding>inflateInternal(inflater, R.layout.activity_tran_photo_list_res, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranPhotoListResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranPhotoListResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityTranPhotoListResBinding>inflateInternal(inflater, R.layout.activity_tran_photo_list_res, null, false, component);
  }

  public static ActivityTranPhotoListResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranPhotoListResBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_tran_photo_list_res layout, because the
    // layout id picks which binding is built.
    return (ActivityTranPhotoListResBinding)bind(component, view, R.layout.activity_tran_photo_list_res);
  }
}
