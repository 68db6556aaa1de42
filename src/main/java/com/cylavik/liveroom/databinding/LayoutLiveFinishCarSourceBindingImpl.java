/*
 * Hosts two included car-source item bindings inside a second container and coordinates them.
 * Invalidation, pending-binding checks and the lifecycle owner are passed down to both children,
 * and each binding pass runs both children's bindings. The layout declares no variables of its
 * own, so its dirty bits only record that something changed and select no view work.
 */
package com.cylavik.liveroom.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;

public class LayoutLiveFinishCarSourceBindingImpl extends LayoutLiveFinishCarSourceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: the view at slot 1 includes the same item layout twice, and the two
        // included bindings land at slots 2 and 3, which the constructor passes on as left and
        // right.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_car_source_layout", "item_car_source_layout"},
            new int[] {2, 3},
            new int[] {com.cylavik.liveroom.R.layout.item_car_source_layout,
                com.cylavik.liveroom.R.layout.item_car_source_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mContainerFirst;
    @NonNull
    private final android.widget.LinearLayout mContainerSecond;

    public LayoutLiveFinishCarSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLiveFinishCarSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A localFieldCount of 2 lets the base class watch the two children as local fields 0 and
        // 1; onFieldChange decodes those ids.
        super(bindingComponent, root, 2
            , (com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding) bindings[2]
            , (com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding) bindings[3]
            );
        this.mContainerFirst = (android.widget.LinearLayout) bindings[0];
        this.mContainerFirst.setTag(null);
        this.mContainerSecond = (android.widget.LinearLayout) bindings[1];
        this.mContainerSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. The children are invalidated as well because
                // each keeps its own dirty flags.
                mDirtyFlags = 0x4L;
        }
        carSourceLeft.invalidateAll();
        carSourceRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carSourceLeft.hasPendingBindings()) {
            return true;
        }
        if (carSourceRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carSourceLeft.setLifecycleOwner(lifecycleOwner);
        carSourceRight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only a whole-object change (BR._all) on a child sets that child's bit, 0x1 for left and 0x2
     * for right; any other property id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarSourceLeft((com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCarSourceRight((com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarSourceLeft(com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding CarSourceLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarSourceRight(com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding CarSourceRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags taken here are not consulted afterwards, and both children are asked to
            // run their bindings on every pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(carSourceLeft);
        executeBindingsOn(carSourceRight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
