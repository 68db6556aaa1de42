/*
 * Binds the footer row layout, which has no variables. Construction finds the two views, clears
 * the root's lookup tag and marks the binding dirty. executeBindings only takes and clears the
 * dirty flag under the instance lock.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class HomeVideoWatchFooterItemBindingImpl extends HomeVideoWatchFooterItemBinding {

    private static final ViewDataBinding.IncludedLayouts footerIncludes = null;

    private static final SparseIntArray footerViewIdMap = new SparseIntArray();

    static {
        // Maps the text view's id to slot 1 of the bindings array; mapBindings puts the root in
        // slot 0, so the array size is 2.
        footerViewIdMap.put(R.id.watch_more_tv, 1);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long footerDirtyFlags = -1;

    public HomeVideoWatchFooterItemBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 2, footerIncludes, footerViewIdMap));
    }

    private HomeVideoWatchFooterItemBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.footerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            footerDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (footerDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports success without storing the value.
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
            dirtyFlags = footerDirtyFlags;
            footerDirtyFlags = 0;
        }
    }

}
