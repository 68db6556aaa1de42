/*
 * Binds the playing-state item by finding its views by id and keeping a bitmask of which inputs
 * changed. When the runtime calls executeBindings, only the affected text views are rewritten.
 * Each setter stores its value, sets its bit under the instance lock, announces the property
 * change and requests a rebind. executeBindings takes and clears the mask in one synchronized
 * block, then tests it against a mask for each view. The views must be mapped and handed to the
 * superclass before invalidateAll schedules the first pass.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class HomeLivePlayingStateItemBindingImpl extends HomeLivePlayingStateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry
        // here, so mapBindings is asked for 5 slots (0 to 4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playing_layout, 1);
        sViewsWithIds.put(R.id.playing_icon, 2);
        sViewsWithIds.put(R.id.play_text_view, 3);
        sViewsWithIds.put(R.id.viewer_num_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeLivePlayingStateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeLivePlayingStateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 forces a full pass. Both view masks, 0x5 and 0x6, contain
                // that bit, so the next executeBindings writes both texts even if neither setter
                // ran.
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
        // An unknown id returns false so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        if (BR.playText == variableId) {
            setPlayText((java.lang.String) variable);
        }
        else if (BR.viewerNum == variableId) {
            setViewerNum((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayText(java.lang.String playText) {
        this.mPlayText = playText;
        synchronized(this) {
            // The bit is OR-ed in, so several setter calls before the next pass collapse into one
            // write per view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playText);
        super.requestRebind();
    }
    public void setViewerNum(java.lang.String viewerNum) {
        this.mViewerNum = viewerNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewerNum);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together under the lock means a setter running during
            // this pass leaves a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playText = mPlayText;
        java.lang.String viewerNum = mViewerNum;
        // Example: after only setViewerNum the mask is 0x2. 0x2 & 0x5 is 0, so playTextView is
        // skipped, while 0x2 & 0x6 is 2, so viewerNumView is written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playTextView, playText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewerNumView, viewerNum);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playText
        flag 1 (0x2L): viewerNum
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
