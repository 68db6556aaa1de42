/*
 * Concrete binding for the bubble popup layout. The public constructor resolves the three views by
 * ID into an array and passes them to the base class. The layout declares no variables, so the
 * dirty-flag methods only track whether a rebind is pending and executeBindings just clears that
 * state.
 */
package com.cylavik.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

public class PopBubbleBindingImpl extends PopBubbleBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps view IDs to slots in the bindings array: 1 is the content text and 2 is the arrow.
        // Slot 0 is the tagged root container, which matches the casts in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_content, 1);
        viewIdMap.put(R.id.iv_arrow, 2);
    }

    /**
     * Dirty bits, guarded by this: all bits are set before the constructor runs, 1 after
     * invalidateAll, and 0 once bindings have executed.
     */
    private long mDirtyFlags = -1L;

    public PopBubbleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private PopBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the container's tag once mapBindings has used it to find the view.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so executeBindings runs once after
        // construction.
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
            // Any non-zero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll; with no variables there
        // are no view updates to apply.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
