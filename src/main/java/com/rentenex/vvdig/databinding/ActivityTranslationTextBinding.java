/*
 * Declares the typed view fields of the text translation layout and the static ways to obtain an
 * instance. The constructor is the only place each field is set, and subclasses must supply the
 * views in the parameter order shown. Unlike the layouts with an included title bar, titleLt here
 * is a custom view, not a nested binding, so no inner binding has to be kept in step. The inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and delegate to
 * the deprecated ones, which work on R.layout.activity_translation_text.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityTranslationTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView copyBt;
    @NonNull
    public final android.widget.ImageView delAll;
    @NonNull
    public final android.widget.LinearLayout hisLt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hisRecy;
    @NonNull
    public final androidx.core.widget.NestedScrollView resultLt;
    @NonNull
    public final android.widget.ImageView searchBt;
    /**
     * This is a plain view field of the custom TranslationBarView type, so it is handled like any
     * other view rather than through setContainedBinding.
     */
    @NonNull
    public final com.rentenex.vvdig.ui.view.TranslationBarView titleLt;
    @NonNull
    public final android.widget.EditText tranEt;
    @NonNull
    public final android.widget.TextView tranResult;
    @NonNull
    public final android.widget.ImageView ttsBt;
    @NonNull
    public final android.widget.ImageView voiceBt;
    @NonNull
    public final android.widget.ImageView voiceCompleteBt;
    @NonNull
    public final android.widget.RelativeLayout voiceContent;
    @NonNull
    public final android.widget.ImageView voiceItalkBt;
    @NonNull
    public final android.widget.RelativeLayout voiceLt;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View voiceMask;
    @NonNull
    public final android.widget.TextView voiceText;
    /**
     * Custom view type; the subclass casts its slot to this class, so the view at that id must be
     * of this type or the cast fails.
     */
    @NonNull
    public final com.rentenex.vvdig.ui.view.VoiceWaveView voiceWaveView;
    /**
     * ActivityTranslationTextBindingImpl passes 0 as _localFieldCount, since this layout observes
     * nothing.
     */
    protected ActivityTranslationTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView copyBt
        , android.widget.ImageView delAll
        , android.widget.LinearLayout hisLt
        , androidx.recyclerview.widget.RecyclerView hisRecy
        , androidx.core.widget.NestedScrollView resultLt
        , android.widget.ImageView searchBt
        , com.rentenex.vvdig.ui.view.TranslationBarView titleLt
        , android.widget.EditText tranEt
        , android.widget.TextView tranResult
        , android.widget.ImageView ttsBt
        , android.widget.ImageView voiceBt
        , android.widget.ImageView voiceCompleteBt
        , android.widget.RelativeLayout voiceContent
        , android.widget.ImageView voiceItalkBt
        , android.widget.RelativeLayout voiceLt
        , android.view.View voiceMask
        , android.widget.TextView voiceText
        , com.rentenex.vvdig.ui.view.VoiceWaveView voiceWaveView
    ) {
        // The base class is set up first; the final fields are each assigned exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyBt = copyBt;
        this.delAll = delAll;
        this.hisLt = hisLt;
        this.hisRecy = hisRecy;
        this.resultLt = resultLt;
        this.searchBt = searchBt;
        this.titleLt = titleLt;
        this.tranEt = tranEt;
        this.tranResult = tranResult;
        this.ttsBt = ttsBt;
        this.voiceBt = voiceBt;
        this.voiceCompleteBt = voiceCompleteBt;
        this.voiceContent = voiceContent;
        this.voiceItalkBt = voiceItalkBt;
        this.voiceLt = voiceLt;
        this.voiceMask = voiceMask;
        this.voiceText = voiceText;
        this.voiceWaveView = voiceWaveView;
    }
    @NonNull
    public static ActivityTranslationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTranslationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_translation_text; with attachToRoot false, root only lends
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTranslationTextBinding>inflateInternal(inflater, R.layout.activity_translation_text, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTranslationTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTranslationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is a parentless inflate: the view is not attached and gets no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTranslationTextBinding>inflateInternal(inflater, R.layout.activity_translation_text, null, false, component);
    }
    public static ActivityTranslationTextBinding bind(@NonNull View view) {
        // Uses the same default component lookup as the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranslationTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from this layout.
        return (ActivityTranslationTextBinding)bind(component, view, R.layout.activity_translation_text);
    }
}
