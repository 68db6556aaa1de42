/*
 * Maps the four views with ids in the car-up guide layout into the base binding, which has no
 * variables to hold. Construction runs in three steps: the public constructor builds the bindings
 * array, the private one casts each slot into the superclass, then the root is tagged and
 * invalidateAll marks the layout dirty. mDirtyFlags is shared by invalidateAll, hasPendingBindings
 * and executeBindings, and each of them touches it only under the lock on this object.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of layout_guide_view_car_up; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class LayoutGuideViewCarUpBindingImpl extends LayoutGuideViewCarUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here fix which element of bindings each cast reads; guide_layout at 1
        // becomes the RelativeLayout.
        sViewsWithIds.put(R.id.guide_layout, 1);
        sViewsWithIds.put(R.id.layout_next_view, 2);
        sViewsWithIds.put(R.id.tv_guide_close, 3);
        sViewsWithIds.put(R.id.tv_guide_info, 4);
    }

    public LayoutGuideViewCarUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root plus the four slots from the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutGuideViewCarUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Attaches this binding to the root so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so executeBindings clears the flag later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, because the local field count passed to super is
        // 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
