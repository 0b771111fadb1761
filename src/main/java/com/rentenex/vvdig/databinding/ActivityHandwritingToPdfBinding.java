/*
 * Gives typed access to activity_handwriting_to_pdf, whose layout exposes a RelativeLayout top bar
 * holding an ImageView and two TextViews. Each of the four fields is final and is set once from a
 * view the subclass looked up by id. The layout has no variables or includes, so the class only
 * holds references. The inflate and bind overloads add the default component when none is given
 * and always use R.layout.activity_handwriting_to_pdf.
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

import com.rentenex.vvdig.R;

public abstract class ActivityHandwritingToPdfBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView selectLocalImageButton;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The subclass passes the views taken from slots 2, 3, 4 and 1 of its bindings array in this
   * parameter order; none is null-checked here.
   */
  protected ActivityHandwritingToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView historyButton, TextView selectLocalImageButton,
      RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.historyButton = historyButton;
    this.selectLocalImageButton = selectLocalImageButton;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityHandwritingToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandwritingToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; with false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<ActivityHandwritingToPdfBinding>inflateInternal(inflater, R.layout.activity_handwriting_to_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandwritingToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandwritingToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are dropped until the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<ActivityHandwritingToPdfBinding>inflateInternal(inflater, R.layout.activity_handwriting_to_pdf, null, false, component);
  }

  public static ActivityHandwritingToPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHandwritingToPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_handwriting_to_pdf.
    return (ActivityHandwritingToPdfBinding)bind(component, view, R.layout.activity_handwriting_to_pdf);
  }
}
