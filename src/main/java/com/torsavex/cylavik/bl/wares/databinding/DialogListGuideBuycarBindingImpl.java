/*
 * Concrete binding for the buy-car list guide dialog. It finds the FrameLayout content area and
 * the SuperTitleBar by id, passes them to DialogListGuideBuycarBinding, tags the root and queues a
 * first rebind. No variable is accepted, and executeBindings only clears the dirty flag. A rebind
 * therefore never writes to either view; its only effect is to reset hasPendingBindings.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of dialog_list_guide_buycar; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class DialogListGuideBuycarBindingImpl extends DialogListGuideBuycarBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes must match the casts in the private constructor: 1 is the FrameLayout and
        // 2 the SuperTitleBar.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.super_title, 2);
    }

    public DialogListGuideBuycarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots and the ids map to 1 and 2; a slot with no matching view in the
        // layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogListGuideBuycarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SuperTitleBar) bindings[2]
            );

        setRootTag(root);
        // Sets mDirtyFlags to 0x1L and asks for a rebind, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; it is read under the lock that invalidateAll and
            // executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id ends with false, so this binding accepts no variable through setVariable.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to ViewDataBinding, so lifecycle handling is exactly that of the base
        // class.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags ends the pass without touching either view.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll narrows this to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
