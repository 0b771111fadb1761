/*
 * Holds typed handles to the views of the activity_tran_file_result layout and the static
 * factories that inflate it or bind to a view already inflated from it. Unlike the other bindings
 * here there are no nested bindings: the title bar, back and control images, tab layout, two
 * ParagraphTextView panes and the right text view are all plain views. Overloads without a
 * component fetch DataBindingUtil's default component and hand off to the component-taking
 * version, which passes the layout id to ViewDataBinding.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.ParagraphTextView;

public abstract class ActivityTranFileResultBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView controlBt;

  /**
   * The two ParagraphTextView fields are distinct views, held at slots 5 and 6 of the subclass's
   * map.
   */
  @NonNull
  public final ParagraphTextView paragraphTextView1;

  @NonNull
  public final ParagraphTextView paragraphTextView2;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Fields are final and set only here; the subclass passes 0 as _localFieldCount because nothing
   * in this layout is observed.
   */
  protected ActivityTranFileResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, CommonTabLayout commonTabLayout,
      ImageView controlBt, ParagraphTextView paragraphTextView1, ParagraphTextView paragraphTextView2,
      TextView rightTv, RelativeLayout rlTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.commonTabLayout = commonTabLayout;
    this.controlBt = controlBt;
    this.paragraphTextView1 = paragraphTextView1;
    this.paragraphTextView2 = paragraphTextView2;
    this.rightTv = rightTv;
    this.rlTitleBar = rlTitleBar;
  }

  @NonNull
  public static ActivityTranFileResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_file_result, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // No parent and no attachment: the returned root must be attached by the caller.
    return ViewDataBinding.<ActivityTranFileResultBinding>inflateInternal(inflater, R.layout.activity_tran_file_result, null, false, component);
  }

  @NonNull
  public static ActivityTranFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tran_file_result, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @NonNull Object component) {
    // With a parent given, LayoutInflater can apply its layout params to the root even when
    // attachToParent is false.
    return ViewDataBinding.<ActivityTranFileResultBinding>inflateInternal(inflater, R.layout.activity_tran_file_result, parent, attachToParent, component);
  }

  public static ActivityTranFileResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTranFileResultBinding bind(@NonNull View view, @NonNull Object component) {
    // A view that already carries a binding gets that binding back instead of a fresh mapping.
    return (ActivityTranFileResultBinding)bind(component, view, R.layout.activity_tran_file_result);
  }
}
