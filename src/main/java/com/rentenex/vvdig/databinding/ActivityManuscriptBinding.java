/*
 * Gives typed, non-null references to the views of the activity_manuscript layout, so an activity
 * can use them without looking each one up by id. Callers get an instance through inflate, which
 * builds the layout from R.layout.activity_manuscript, or through bind, which wraps a view tree
 * already inflated from that layout. Both paths return the concrete subclass that the data binding
 * library picks for this layout. That subclass hands each view to the protected constructor here,
 * which stores it in a public final field that never changes afterwards. The class declares no
 * binding variables, so it only exposes views.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.RichTextEditor;

public abstract class ActivityManuscriptBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the furthest edge of the views it
   * references, so views constrained to it move as those views grow or hide.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final HorizontalScrollView bottomControlsContainerReview;

  @NonNull
  public final RelativeLayout bottomInputAiReview;

  @NonNull
  public final LinearLayout bottomInputBarReview;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final TextView btnAbbreviateReview;

  @NonNull
  public final TextView btnAdjustTone;

  @NonNull
  public final TextView btnAiAbbreviateReview;

  @NonNull
  public final TextView btnAiExpandReview;

  @NonNull
  public final TextView btnAiPolishReview;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout btnEditFloating;

  @NonNull
  public final TextView btnExpandReview;

  @NonNull
  public final TextView btnModifyFont;

  @NonNull
  public final TextView btnModifyRequirement;

  @NonNull
  public final TextView btnPolishReview;

  @NonNull
  public final TextView btnRewrite;

  @NonNull
  public final LinearLayout editHeaderIcons;

  @NonNull
  public final EditText etAiSuggestion;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivReviewCopy;

  @NonNull
  public final ImageView ivReviewHistory;

  @NonNull
  public final ImageView ivReviewShare;

  @NonNull
  public final ImageView ivReviewView;

  @NonNull
  public final ImageView ivSendAiSuggestion;

  @NonNull
  public final ImageView ivSendSuggestion;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llAiInput;

  @NonNull
  public final LinearLayout llAiRewrite;

  @NonNull
  public final LinearLayout reviewHeaderIcons;

  /**
   * The only field whose type comes from the app's own ui.view package rather than from Android or
   * AndroidX.
   */
  @NonNull
  public final RichTextEditor richEditor;

  @NonNull
  public final TextView tvBold;

  @NonNull
  public final TextView tvItalic;

  @NonNull
  public final TextView tvSavedStatus;

  @NonNull
  public final TextView tvStrikethrough;

  @NonNull
  public final TextView tvUnderline;

  /**
   * Stores each view exactly as passed. Many parameters share a type (TextView, ImageView,
   * LinearLayout), so if the subclass passes two of them in swapped order it still compiles but
   * wires the wrong view to a field. _localFieldCount is the number of observable fields the
   * binding watches, which the subclass passes as 0.
   */
  protected ActivityManuscriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, HorizontalScrollView bottomControlsContainerReview,
      RelativeLayout bottomInputAiReview, LinearLayout bottomInputBarReview,
      LinearLayout bottomToolbar, TextView btnAbbreviateReview, TextView btnAdjustTone,
      TextView btnAiAbbreviateReview, TextView btnAiExpandReview, TextView btnAiPolishReview,
      AppCompatButton btnDone, LinearLayout btnEditFloating, TextView btnExpandReview,
      TextView btnModifyFont, TextView btnModifyRequirement, TextView btnPolishReview,
      TextView btnRewrite, LinearLayout editHeaderIcons, EditText etAiSuggestion,
      EditText etSuggestion, ConstraintLayout headerBar, ImageView ivBack, ImageView ivCollapse,
      ImageView ivRedo, ImageView ivReviewCopy, ImageView ivReviewHistory, ImageView ivReviewShare,
      ImageView ivReviewView, ImageView ivSendAiSuggestion, ImageView ivSendSuggestion,
      ImageView ivUndo, LinearLayout llAiInput, LinearLayout llAiRewrite,
      LinearLayout reviewHeaderIcons, RichTextEditor richEditor, TextView tvBold, TextView tvItalic,
      TextView tvSavedStatus, TextView tvStrikethrough, TextView tvUnderline) {
    // Java requires the super call first; it registers the root view and the binding component
    // with ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.bottomControlsContainerReview = bottomControlsContainerReview;
    this.bottomInputAiReview = bottomInputAiReview;
    this.bottomInputBarReview = bottomInputBarReview;
    this.bottomToolbar = bottomToolbar;
    this.btnAbbreviateReview = btnAbbreviateReview;
    this.btnAdjustTone = btnAdjustTone;
    this.btnAiAbbreviateReview = btnAiAbbreviateReview;
    this.btnAiExpandReview = btnAiExpandReview;
    this.btnAiPolishReview = btnAiPolishReview;
    this.btnDone = btnDone;
    this.btnEditFloating = btnEditFloating;
    this.btnExpandReview = btnExpandReview;
    this.btnModifyFont = btnModifyFont;
    this.btnModifyRequirement = btnModifyRequirement;
    this.btnPolishReview = btnPolishReview;
    this.btnRewrite = btnRewrite;
    this.editHeaderIcons = editHeaderIcons;
    this.etAiSuggestion = etAiSuggestion;
    this.etSuggestion = etSuggestion;
    this.headerBar = headerBar;
    this.ivBack = ivBack;
    this.ivCollapse = ivCollapse;
    this.ivRedo = ivRedo;
    this.ivReviewCopy = ivReviewCopy;
    this.ivReviewHistory = ivReviewHistory;
    this.ivReviewShare = ivReviewShare;
    this.ivReviewView = ivReviewView;
    this.ivSendAiSuggestion = ivSendAiSuggestion;
    this.ivSendSuggestion = ivSendSuggestion;
    this.ivUndo = ivUndo;
    this.llAiInput = llAiInput;
    this.llAiRewrite = llAiRewrite;
    this.reviewHeaderIcons = reviewHeaderIcons;
    this.richEditor = richEditor;
    this.tvBold = tvBold;
    this.tvItalic = tvItalic;
    this.tvSavedStatus = tvSavedStatus;
    this.tvStrikethrough = tvStrikethrough;
    this.tvUnderline = tvUnderline;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(). When attachToRoot is true, the
   * inflated root is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass an explicit binding component; inflateInternal inflates
   * R.layout.activity_manuscript and returns the binding for it.
   */
  @Deprecated
  @NonNull
  public static ActivityManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManuscriptBinding>inflateInternal(inflater, R.layout.activity_manuscript, root, attachToRoot, component);
  }

  /**
   * The inflated tree has no parent, so its root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityManuscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new views are attached nowhere; the caller must place
    // getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityManuscriptBinding>inflateInternal(inflater, R.layout.activity_manuscript, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_manuscript, because the lookup
   * below is keyed by that layout id.
   */
  @NonNull
  public static ActivityManuscriptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManuscriptBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding's bind, so the library can find the binding class
    // registered for activity_manuscript and build it over the existing views.
    return (ActivityManuscriptBinding)bind(component, view, R.layout.activity_manuscript);
  }
}
