/*
 * Gives typed references to the views of the activity_manuscript_drafting layout, plus one
 * bindable variable of type ManuscriptDraftingViewModel. Callers get an instance through inflate,
 * which builds the layout from R.layout.activity_manuscript_drafting, or through bind, which wraps
 * a view tree already inflated from it. The concrete subclass passes the views to the protected
 * constructor, which stores them in final fields. That subclass also implements the setter for the
 * variable, and the getter here returns whatever the setter last stored.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.ManuscriptDraftingViewModel;

public abstract class ActivityManuscriptDraftingBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etScene;

  @NonNull
  public final EditText etTheme;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RadioButton rbAbbreviation;

  @NonNull
  public final RadioButton rbContinued;

  @NonNull
  public final RadioButton rbExpansion;

  @NonNull
  public final RadioButton rbImitation;

  @NonNull
  public final RadioButton rbLecture;

  @NonNull
  public final RadioButton rbPolish;

  @NonNull
  public final RadioButton rbReport;

  @NonNull
  public final RadioButton rbSpeak;

  @NonNull
  public final RadioButton rbSpeech;

  @NonNull
  public final RadioButton rbWriting;

  @NonNull
  public final RadioGroup rgTitle2;

  @NonNull
  public final RadioGroup rgTitleType;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWritingRecords;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Protected so the subclass's setter can assign it; it stays null until a view model is set.
   */
  @Bindable
  protected ManuscriptDraftingViewModel mManuscriptDraftingViewModel;

  /**
   * Stores each view unchanged. Many parameters share a type, such as the ten RadioButtons, so the
   * subclass must pass views in exactly this order; a swap still compiles but binds the wrong
   * button to a field.
   */
  protected ActivityManuscriptDraftingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Group contentGroup, EditText etContent,
      EditText etScene, EditText etTheme, ImageView ivBack, ImageView ivDelete1,
      ImageView ivDelete2, ImageView ivDelete3, ImageView ivGo, LinearLayout ll1,
      RadioButton rbAbbreviation, RadioButton rbContinued, RadioButton rbExpansion,
      RadioButton rbImitation, RadioButton rbLecture, RadioButton rbPolish, RadioButton rbReport,
      RadioButton rbSpeak, RadioButton rbSpeech, RadioButton rbWriting, RadioGroup rgTitle2,
      RadioGroup rgTitleType, TextView tv, TextView tvContent, TextView tvScene, TextView tvTheme,
      TextView tvType, TextView tvWords, TextView tvWritingRecords, View view1, View view2) {
    // Must come first; it registers the root view and the component with ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentGroup = contentGroup;
    this.etContent = etContent;
    this.etScene = etScene;
    this.etTheme = etTheme;
    this.ivBack = ivBack;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivGo = ivGo;
    this.ll1 = ll1;
    this.rbAbbreviation = rbAbbreviation;
    this.rbContinued = rbContinued;
    this.rbExpansion = rbExpansion;
    this.rbImitation = rbImitation;
    this.rbLecture = rbLecture;
    this.rbPolish = rbPolish;
    this.rbReport = rbReport;
    this.rbSpeak = rbSpeak;
    this.rbSpeech = rbSpeech;
    this.rbWriting = rbWriting;
    this.rgTitle2 = rgTitle2;
    this.rgTitleType = rgTitleType;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvScene = tvScene;
    this.tvTheme = tvTheme;
    this.tvType = tvType;
    this.tvWords = tvWords;
    this.tvWritingRecords = tvWritingRecords;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implemented by the subclass, which is also reached through setVariable with the matching BR
   * id.
   */
  public abstract void setManuscriptDraftingViewModel(
      @Nullable ManuscriptDraftingViewModel manuscriptDraftingViewModel);

  /**
   * Returns the last value set through the setter, or null if none has been set.
   */
  @Nullable
  public ManuscriptDraftingViewModel getManuscriptDraftingViewModel() {
    return mManuscriptDraftingViewModel;
  }

  @NonNull
  public static ActivityManuscriptDraftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManuscriptDraftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_manuscript_drafting with an explicit binding component.
    return ViewDataBinding.<ActivityManuscriptDraftingBinding>inflateInternal(inflater, R.layout.activity_manuscript_drafting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManuscriptDraftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManuscriptDraftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityManuscriptDraftingBinding>inflateInternal(inflater, R.layout.activity_manuscript_drafting, null, false, component);
  }

  @NonNull
  public static ActivityManuscriptDraftingBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_manuscript_drafting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManuscriptDraftingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library find the binding class registered for this layout.
    return (ActivityManuscriptDraftingBinding)bind(component, view, R.layout.activity_manuscript_drafting);
  }
}
