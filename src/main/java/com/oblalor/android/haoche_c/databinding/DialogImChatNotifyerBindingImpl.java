/*
 * Binds a chat-notification dialog layout to a chat message, two strings and a click listener.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask matches, so several
 * setter calls between frames collapse into one pass. The left container gets a fixed callback
 * once, and that callback forwards clicks to whatever listener is stored at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class DialogImChatNotifyerBindingImpl extends DialogImChatNotifyerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 are found by view id rather than by a binding tag, and there are no
        // included layouts, so sIncludes stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reply_time, 5);
        sViewsWithIds.put(R.id.tv_reply, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public DialogImChatNotifyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogImChatNotifyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in slot order 2, 3, 6, 5, 4, 1, 0, which must
        // match the parameter order of the parent class; the zero means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mAvatarImage.setTag(null);
        this.mNameText.setTag(null);
        this.mCountText.setTag(null);
        this.mLeftContainer.setTag(null);
        this.mRightContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // with just the initial-bindings bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet it is part of every mask in executeBindings (0x11,
                // 0x14, 0x12, 0x10), so a full invalidation refreshes all four views.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not applied; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.chatMsg == variableId) {
            setChatMsg((com.cylavik.im.model.entity.greenEntity.ChatMsgEntity) variable);
        }
        else if (BR.title == variableId) {
            setChatName((java.lang.String) variable);
        }
        else if (BR.content == variableId) {
            setMsgContent((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatMsg(@Nullable com.cylavik.im.model.entity.greenEntity.ChatMsgEntity ChatMsg) {
        this.mChatMsg = ChatMsg;
        synchronized(this) {
            // Done under the lock because executeBindings reads and clears this same field in one
            // synchronized step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatMsg);
        super.requestRebind();
    }
    @Override
    public void setChatName(@Nullable java.lang.String Title) {
        // The value passed to setChatName is kept in mTitle and is later written to mCountText
        // under mask 0x12.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setMsgContent(@Nullable java.lang.String Subtitle) {
        // The value passed to setMsgContent is kept in mSubtitle and is later written to mNameText
        // under mask 0x14.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, because the callback on the left container
            // reads mClickListener when clicked, so a new listener takes effect without touching
            // the view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits in one step, so a setter that runs during this
            // pass marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.im.model.entity.greenEntity.ChatMsgEntity chatMsg = mChatMsg;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String chatMsgFromAvatar = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Worked case: after setChatMsg alone, dirtyFlags is 0x1 and 0x1 & 0x11 is nonzero, so
        // only the avatar reloads; a null chatMsg leaves the URL null for loadImage.
        if ((dirtyFlags & 0x11L) != 0) {
                if (chatMsg != null) {
                    // read chatMsg.fromAvatar
                    chatMsgFromAvatar = chatMsg.getFromAvatar();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mAvatarImage, chatMsgFromAvatar, 0, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mLeftContainer.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean hasClickListener = false;
        // A null listener makes the click a no-op; the field is read once into a local so the
        // check and the call use the same reference.
        hasClickListener = (clickListener) != (null);
        if (hasClickListener) {
            clickListener.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMsg
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): initial bindings
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }
}
