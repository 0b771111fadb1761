/*
 * Binds one local media file row: an icon, name, duration and add time read from an AudioFile. A
 * click on the whole row is passed to an OnFileItemClickListener together with the current file.
 * The file is tracked by dirty bit 0x1 and full rebinds by 0x4. The listener is stored without
 * setting a dirty bit, because it is read only at click time. executeBindings reads the getters
 * once under mask 0x5, and attaches the click callback to the root only on a full rebind.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.interceptor.OnFileItemClickListener;
import com.rentenex.vvdig.model.AudioFile;

public class ItemLocalFileBindingImpl extends ItemLocalFileBinding implements com.rentenex.vvdig.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemLocalFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocalFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.rentenex.vvdig.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets bit 0x4, and the pass it requests attaches mCallback1 (created just
        // above) to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-rebind bit, because bits 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false. The casts require an AudioFile
        // or an OnFileItemClickListener, or null.
        if (BR.audioFile == variableId) {
            setAudioFile((AudioFile) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((OnFileItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioFile(@Nullable AudioFile AudioFile) {
        this.mAudioFile = AudioFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioFile);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable OnFileItemClickListener ClickListener) {
        // No dirty bit and no rebind. The listener is read again in _internalCallbackOnClick, so a
        // new one takes effect on the next click.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setAudioFile during this pass is
            // handled in the next one.
            mDirtyFlags = 0;
        }
        java.lang.String audioFileFormattedAddTime = null;
        boolean audioFileIsVideo = false;
        AudioFile audioFile = mAudioFile;
        java.lang.String audioFileName = null;
        android.graphics.drawable.Drawable audioFileIsVideoMboundView1AndroidDrawableImgVideoMboundView1AndroidDrawableImgAudio = null;
        java.lang.String audioFileFormattedDuration = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null file leaves null texts and isVideo false, so the row gets the img_audio
                // icon.
                if (audioFile != null) {
                    // read audioFile.formattedAddTime
                    audioFileFormattedAddTime = audioFile.getFormattedAddTime();
                    // read audioFile.isVideo()
                    audioFileIsVideo = audioFile.isVideo();
                    // read audioFile.name
                    audioFileName = audioFile.getName();
                    // read audioFile.formattedDuration
                    audioFileFormattedDuration = audioFile.getFormattedDuration();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(audioFileIsVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read audioFile.isVideo() ? @mipmap/img_video : @mipmap/img_audio
                audioFileIsVideoMboundView1AndroidDrawableImgVideoMboundView1AndroidDrawableImgAudio = ((audioFileIsVideo) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.mipmap.img_video)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.mipmap.img_audio)));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Icon and the three texts are refreshed together whenever the file changes or a full
        // rebind runs. For example, a file whose isVideo() is true gets R.mipmap.img_video,
        // resolved through AppCompatResources with the ImageView's context.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, audioFileIsVideoMboundView1AndroidDrawableImgVideoMboundView1AndroidDrawableImgAudio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioFileFormattedDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, audioFileFormattedAddTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // audioFile
        AudioFile audioFile = mAudioFile;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        OnFileItemClickListener clickListener = mClickListener;



        // File and listener are read into locals at click time. With no listener the click is
        // dropped. When a listener exists, a null file is still passed to onItemClick.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(audioFile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioFile
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): audioFile.isVideo() ? @mipmap/img_video : @mipmap/img_audio (false)
        flag 4 (0x10L): audioFile.isVideo() ? @mipmap/img_video : @mipmap/img_audio (true)
    flag mapping end*/
}
