/*
 * Looks up the error layout's three views and binds no data; executeBindings only clears the
 * single dirty bit.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.R;

public class FeedListErrorLayoutBindingImpl extends FeedListErrorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and the refresh button are found by id in slots 1 and 2; the root LinearLayout
        // is cast from slot 0.
        sViewsWithIds.put(R.id.iv_load_failed, 1);
        sViewsWithIds.put(R.id.refresh_button, 2);
    }
    private long mDirtyFlags = -1L;

    public FeedListErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedListErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.llError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass; nothing else depends on it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although the layout has no variables to set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read or applied; zeroing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty count: 1
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
