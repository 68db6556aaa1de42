/*
 * Concrete binding for the map location layout with no bound variables: the constructor resolves
 * three views into an array, hands two to the parent and keeps the root, and each rebind only
 * clears the dirty flags.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.cylavik.lbs.R;

public class ActivityMapLocationBindingImpl extends ActivityMapLocationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The values are slots in the array mapBindings fills; slot 0 holds the root, so the map
        // view lands in slot 1 and the close image in slot 2.
        viewIdMap.put(R.id.mapView, 1);
        viewIdMap.put(R.id.iv_close, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces the flags with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;

    public ActivityMapLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ActivityMapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (MapView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
