/*
 * Binds the video item layout, which has no variables. Construction resolves the views, clears the
 * root's lookup tag and marks the binding dirty. Each executeBindings only clears the dirty flag
 * under the lock.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public class HomeVideoWatchItemBindingImpl extends HomeVideoWatchItemBinding {

    private static final ViewDataBinding.IncludedLayouts videoIncludes = null;

    private static final SparseIntArray videoViewIdMap = new SparseIntArray();

    static {
        // Puts the image view in slot 1; the size 2 passed to mapBindings covers it plus the root
        // in slot 0.
        videoViewIdMap.put(R.id.videoSdv, 1);
    }

    private long videoDirtyFlags = -1;

    public HomeVideoWatchItemBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 2, videoIncludes, videoViewIdMap));
    }

    private HomeVideoWatchItemBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: slot 1 is the
        // image view and slot 0 is the root layout.
        super(root, view, 0, (SimpleDraweeView) bindings[1], (LinearLayout) bindings[0]);
        this.itemLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings resets the flags.
            videoDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (videoDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = videoDirtyFlags;
            videoDirtyFlags = 0;
        }
    }

}
