/*
 * Gives typed access to the item_local_file layout and holds two values for its expressions: an
 * AudioFile and an OnFileItemClickListener. Each value has a getter that reads the shared field
 * and an abstract setter that a subclass implements. Instances come from the inflate overloads,
 * which build a new tree, or from bind, which wraps an existing view. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the versions that pass
 * R.layout.item_local_file to the base class.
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
import com.rentenex.vvdig.interceptor.OnFileItemClickListener;
import com.rentenex.vvdig.model.AudioFile;

public abstract class ItemLocalFileBinding extends ViewDataBinding {
  @Bindable
  protected AudioFile mAudioFile;

  @Bindable
  protected OnFileItemClickListener mClickListener;

  protected ItemLocalFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract. The subclass owns storing the value and triggering any view refresh.
   */
  public abstract void setAudioFile(@Nullable AudioFile audioFile);

  @Nullable
  public AudioFile getAudioFile() {
    return mAudioFile;
  }

  /**
   * The subclass decides how the listener is kept in mClickListener and applied.
   */
  public abstract void setClickListener(@Nullable OnFileItemClickListener clickListener);

  @Nullable
  public OnFileItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, but the simpler overloads still delegate here.
    return ViewDataBinding.<ItemLocalFileBinding>inflateInternal(inflater, R.layout.item_local_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller adds the returned root to a container.
    return ViewDataBinding.<ItemLocalFileBinding>inflateInternal(inflater, R.layout.item_local_file, null, false, component);
  }

  public static ItemLocalFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. The view must come from item_local_file.
    return (ItemLocalFileBinding)bind(component, view, R.layout.item_local_file);
  }
}
