/*
 * Binds one legal-chat item built from a LegalChatActivity.ChatMessage: a time line, plus the same
 * displayed text placed in two TextViews. Only one of those two is shown, depending on whether the
 * message is from the user. setMessage or setVariable set dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings consumes both under the instance lock, reads the three message getters
 * once, and applies text and visibility together.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.ui.activity.LegalChatActivity;

public class ItemLegalChatMessageCombinedBindingImpl extends ItemLegalChatMessageCombinedBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemLegalChatMessageCombinedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, indexes 0 to 3, are mapped by tag; none is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLegalChatMessageCombinedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full pass sets the visibility of both content views before any message
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces whatever bits were pending.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. The cast requires a ChatMessage or null.
        if (BR.message == variableId) {
            setMessage((LegalChatActivity.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable LegalChatActivity.ChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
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
            // Taking and clearing the flags under the lock keeps a concurrent setMessage from
            // being lost; its bit is handled in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String messageFormattedFullTime = null;
        java.lang.String messageDisplayedContent = null;
        boolean messageIsUser = false;
        int messageIsUserViewVISIBLEViewGONE = 0;
        int messageIsUserViewGONEViewVISIBLE = 0;
        LegalChatActivity.ChatMessage message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the defaults: null time, null content and isUser false.
                if (message != null) {
                    // read message.formattedFullTime
                    messageFormattedFullTime = message.getFormattedFullTime();
                    // read message.displayedContent
                    messageDisplayedContent = message.getDisplayedContent();
                    // read message.isUser
                    messageIsUser = message.isUser();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageIsUser) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read message.isUser ? View.VISIBLE : View.GONE
                messageIsUserViewVISIBLEViewGONE = ((messageIsUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.isUser ? View.GONE : View.VISIBLE
                messageIsUserViewGONEViewVISIBLE = ((messageIsUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageFormattedFullTime);
            // Both content views receive the same text; only the visibility calls decide which one
            // shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageDisplayedContent);
            // The two content views are exclusive. If isUser is true, view 2 is VISIBLE and view 3
            // GONE. If it is false, including for a null message, view 2 is GONE and view 3
            // VISIBLE with null text. GONE also takes the hidden view out of the layout.
            this.mboundView2.setVisibility(messageIsUserViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageDisplayedContent);
            this.mboundView3.setVisibility(messageIsUserViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): message.isUser ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): message.isUser ? View.VISIBLE : View.GONE (true)
        flag 4 (0x10L): message.isUser ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): message.isUser ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
