/*
 * Binds the mTips string into one TextView using bit flags for dirty state. invalidateAll marks
 * the text dirty and requests a rebind. executeBindings takes and clears the flags, then writes
 * the text if a relevant bit is set.
 */
package com.cylavik.videocall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemVideoChatTipsBindingImpl extends ItemVideoChatTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView tipsView;

    // it is used to drive the dirty flags mechanism
    private long mDirtyFlags = -1;

    public ItemVideoChatTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers one view from the root; bindings[0] is then cast to the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVideoChatTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.tipsView = ((TextView) bindings[0]);
        this.tipsView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the text is applied without any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
                // always rewrites the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero observed local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set during binding survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Tips = mTips;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so setText runs;
        // with flags 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tipsView, Tips);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without reading the passed variable.
        return true;
    }
}
