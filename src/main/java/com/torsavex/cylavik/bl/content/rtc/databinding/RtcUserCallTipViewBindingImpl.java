/*
 * Binds one String, the tip text, into the tip TextView of a layout rooted in a RelativeLayout,
 * using data binding's dirty-flag scheme. setTipText, or setVariable with BR.tipDes, stores the
 * text, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes a snapshot of the flags and clears them under the lock, then writes the text
 * whenever either bit was set.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;

public class RtcUserCallTipViewBindingImpl extends RtcUserCallTipViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RtcUserCallTipViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views from the inflated tree: the RelativeLayout root at index 0 and the
        // TextView at index 1. The private constructor casts them into tipRl and tipTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RtcUserCallTipViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.tipRl.setTag(null);
        this.tipTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.tipDes == variableId) {
            setTipText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipText(@Nullable java.lang.String TipText) {
        this.tipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tipDes);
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
            mDirtyFlags = 0;
        }
        java.lang.String tipText = this.tipText;
        // The mask 0x3 covers both bits. After only setTipText the flags are 0x1, and after
        // construction they are 0x2; either way the AND with 0x3 is non-zero, so the text is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTv, tipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipDes
        flag 1 (0x2L): null
    flag mapping end*/
}
