/*
 * Maps activity_generate_video into the fields of its base class and keeps the included title bar
 * in step with this binding. The static tables describe a bindings array of 23 slots: the root
 * RelativeLayout at 0, the app_title_bar include at 1 and 21 views with ids at slots 2 through 22.
 * The private constructor casts each slot to its view type and hands them to the base constructor
 * in field order. Invalidation, pending checks, lifecycle owner and executeBindings pass through
 * to titleLt, and a two-bit dirty mask separates a title-bar change from a full rebind.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityGenerateVideoBindingImpl extends ActivityGenerateVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 = 1 root + 1 include + 21 id slots (2 to 22), which is also the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits under the root view (slot 0) and fills slot 1 with a binding for
        // R.layout.app_title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {1},
            new int[] {R.layout.app_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot that the constructor casts; for example, R.id.input_text maps
        // to 6, which becomes the EditText passed as inputText.
        sViewsWithIds.put(R.id.digital_human_image, 2);
        sViewsWithIds.put(R.id.text_synthesis_tab, 3);
        sViewsWithIds.put(R.id.audio_synthesis_tab, 4);
        sViewsWithIds.put(R.id.text_synthesis_view, 5);
        sViewsWithIds.put(R.id.input_text, 6);
        sViewsWithIds.put(R.id.select_voices, 7);
        sViewsWithIds.put(R.id.voice_lt, 8);
        sViewsWithIds.put(R.id.voice_file_name, 9);
        sViewsWithIds.put(R.id.remove_voice_button, 10);
        sViewsWithIds.put(R.id.more_voices_button, 11);
        sViewsWithIds.put(R.id.audio_synthesis_view, 12);
        sViewsWithIds.put(R.id.select_audio_file_button, 13);
        sViewsWithIds.put(R.id.audio_player_view, 14);
        sViewsWithIds.put(R.id.play_pause_button, 15);
        sViewsWithIds.put(R.id.audio_file_name, 16);
        sViewsWithIds.put(R.id.remove_audio_button, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
        sViewsWithIds.put(R.id.start_time, 19);
        sViewsWithIds.put(R.id.end_time, 20);
        sViewsWithIds.put(R.id.voiceWaveView, 21);
        sViewsWithIds.put(R.id.btn_generate_video, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGenerateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers titleLt alone. The arguments follow the base
        // constructor's parameter order, not slot order, so the first one, audioFileName, comes
        // from slot 16.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.rentenex.vvdig.ui.view.VoiceWaveView) bindings[21]
            );
        // The root is kept privately as a RelativeLayout; the layout declares no variables, so it
        // is never written to.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of titleLt, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the whole-layout flag. The title bar is invalidated on its own
                // so that both refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        titleLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still true when this mask is 0 but the title bar has work pending.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // fieldId 0 is the all-properties id; changes to single properties of the child do not set
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask before the child runs means a change that arrives during the pass
            // sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
