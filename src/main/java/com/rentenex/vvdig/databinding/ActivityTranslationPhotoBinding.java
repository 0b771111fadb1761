/*
 * Declares the typed view fields for the translation photo layout and the static ways to get an
 * instance of it. Each field is set once by the constructor from the subclass and never
 * reassigned. The inflate overloads without a component fetch the default component and delegate
 * to the deprecated overloads, which have ViewDataBinding inflate
 * R.layout.activity_translation_photo. The bind overloads do the same for a view that is already
 * inflated.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityTranslationPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView exchange1;
    @NonNull
    public final android.widget.TextView exchange2;
    @NonNull
    public final android.widget.RelativeLayout exchangeLt;
    @NonNull
    public final android.widget.LinearLayout photoSelectLt;
    @NonNull
    public final android.widget.ImageView photoSelectView;
    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    @NonNull
    public final com.rentenex.vvdig.ui.view.ScanLineView scanView;
    @NonNull
    public final android.widget.ImageView shutterButton;
    /**
     * The title bar is an included layout, so this field holds its own binding object rather than
     * a view; its views are reached through it.
     */
    @NonNull
    public final com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt;
    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks;
     * ActivityTranslationPhotoBindingImpl passes 1, for the title bar.
     */
    protected ActivityTranslationPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView exchange1
        , android.widget.TextView exchange2
        , android.widget.RelativeLayout exchangeLt
        , android.widget.LinearLayout photoSelectLt
        , android.widget.ImageView photoSelectView
        , androidx.camera.view.PreviewView previewView
        , com.rentenex.vvdig.ui.view.ScanLineView scanView
        , android.widget.ImageView shutterButton
        , com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchange1 = exchange1;
        this.exchange2 = exchange2;
        this.exchangeLt = exchangeLt;
        this.photoSelectLt = photoSelectLt;
        this.photoSelectView = photoSelectView;
        this.previewView = previewView;
        this.scanView = scanView;
        this.shutterButton = shutterButton;
        this.titleLt = titleLt;
    }
    @NonNull
    public static ActivityTranslationPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, then delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTranslationPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTranslationPhotoBinding>inflateInternal(inflater, R.layout.activity_translation_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTranslationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTranslationPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the view is inflated unattached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTranslationPhotoBinding>inflateInternal(inflater, R.layout.activity_translation_photo, null, false, component);
    }
    /**
     * Looks up or creates the binding for a view tree already inflated from this layout.
     */
    public static ActivityTranslationPhotoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranslationPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id belonging to this binding class.
        return (ActivityTranslationPhotoBinding)bind(component, view, R.layout.activity_translation_photo);
    }
}
