/*
 * Gives typed access to the item_crop_image layout. Its only exposed view is a CropImageView from
 * the smartcropper library. Callers get an instance in one of two ways: the static inflate
 * overloads build a new view tree, and bind attaches to a view that is already inflated. The
 * overloads without a component argument pass the library's default binding component to the
 * deprecated overloads. Those then hand R.layout.item_crop_image to ViewDataBinding, and the
 * concrete subclass does the view lookup and the rebind loop.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public abstract class ItemCropImageBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImageView;

    protected ItemCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CropImageView cropImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
    }

    @NonNull
    public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCropImageBinding>inflateInternal(inflater, R.layout.item_crop_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is not attached and gets no layout parameters
        // from a container.
        return androidx.databinding.ViewDataBinding.<ItemCropImageBinding>inflateInternal(inflater, R.layout.item_crop_image, null, false, component);
    }

    public static ItemCropImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCropImageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_crop_image tree for the cast to hold.
        return (ItemCropImageBinding)bind(component, view, R.layout.item_crop_image);
    }
}
