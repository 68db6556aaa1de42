/*
 * Binds the player container layout. The constructor maps the root and the two id-bearing child
 * views to slots 0, 1 and 2, then invalidates everything. closeVideo and unavailableVideoImage are
 * accepted through setVariable and stored. executeBindings only clears the pending flags, so these
 * values update no view here.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class LayoutChdLivePlayerContainerBindingImpl extends LayoutChdLivePlayerContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Both child views are found by id, and the root takes slot
        // 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flPlayerContainer, 1);
        sViewsWithIds.put(R.id.viewDefaultImage, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutChdLivePlayerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChdLivePlayerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The assignment replaces the -1 initial value.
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
        // Returns false for any id other than the two listed. The casts throw on a wrong type, and
        // a null passed for closeVideo fails on unboxing.
        boolean variableSet = true;
        if (BR.closeVideo == variableId) {
            setCloseVideo((boolean) variable);
        }
        else if (BR.unavailableVideoImage == variableId) {
            setUnavailableVideoImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both setters only store the value. No dirty bit or rebind follows, so hasPendingBindings is
     * unaffected.
     */
    public void setUnavailableVideoImage(@Nullable java.lang.String UnavailableVideoImage) {
        this.mUnavailableVideoImage = UnavailableVideoImage;
    }
    public void setCloseVideo(boolean CloseVideo) {
        this.mCloseVideo = CloseVideo;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
