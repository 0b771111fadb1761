/*
 * Exposes the views of the activity_text_to_audio layout: a confirm TextView, an EditText for the
 * content, and titleLt. titleLt is the nested binding of an included title bar rather than a plain
 * view. Static inflate and bind overloads create or attach an instance for that layout id, and
 * fall back to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityTextToAudioBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final EditText contentTv;

  /**
   * Views of the included title bar are reached through this binding's own fields, e.g.
   * titleLt.getRoot() for its root view.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * There is no view-model variable, so the constructor only stores the three handles the subclass
   * hands over.
   */
  protected ActivityTextToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmBt,
      EditText contentTv,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.contentTv = contentTv;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextToAudioBinding>inflateInternal(inflater, R.layout.activity_text_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityTextToAudioBinding>inflateInternal(inflater, R.layout.activity_text_to_audio, null, false, component);
  }

  public static ActivityTextToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextToAudioBinding)bind(component, view, R.layout.activity_text_to_audio);
  }
}
