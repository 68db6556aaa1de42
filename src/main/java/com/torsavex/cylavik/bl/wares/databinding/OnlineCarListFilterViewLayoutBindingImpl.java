/*
 * Binds a filter card whose only dynamic content is an included filter-bar layout, so all of its
 * work is forwarding to that child binding. It declares no variables of its own. Invalidation,
 * pending-work checks, the lifecycle owner and execution all cascade from this binding to llTitle,
 * and a whole-binding change notice from the child marks this binding dirty. The root
 * LinearLayout, the corner frame and the divider are only looked up, never updated.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class OnlineCarListFilterViewLayoutBindingImpl extends OnlineCarListFilterViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the include inside the root (slot 0) is the filter bar layout,
        // placed in slot 1 as a child binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"online_layout_filter_bar"},
            new int[] {1},
            new int[] {R.layout.online_layout_filter_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_top_corner, 2);
        sViewsWithIds.put(R.id.view_divider_corner, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public OnlineCarListFilterViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slots: 0 is the root, 1 the included filter bar, 2 the corner frame and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnlineCarListFilterViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because the included binding is observed as local field 0 and
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.torsavex.cylavik.bl.wares.databinding.OnlineLayoutFilterBarBinding) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Registers llTitle as a child so that its property changes come back through
        // onFieldChange.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the full invalidation so that the filter bar rebinds too.
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout uses the same owner.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.torsavex.cylavik.bl.wares.databinding.OnlineLayoutFilterBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.torsavex.cylavik.bl.wares.databinding.OnlineLayoutFilterBarBinding Title, int fieldId) {
        // Only a whole-binding change notice (BR._all) marks the child dirty; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since this binding has nothing of its own to
            // bind.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings immediately instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(llTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
