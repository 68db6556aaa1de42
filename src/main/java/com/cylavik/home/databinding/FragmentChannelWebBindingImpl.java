/*
 * Concrete binding for the web channel layout, whose root AdvancedGestureContainer comes from slot
 * 0. setVariable dispatches on BR ids to the four setters, and each setter only stores its value.
 * executeBindings just clears the dirty flag, so no variable reaches a view from here; other code
 * reads them back through the getters.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;

public class FragmentChannelWebBindingImpl extends FragmentChannelWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public FragmentChannelWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the array size: only the root is collected, since no id map exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentChannelWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.AdvancedGestureContainer) bindings[0]
            );
        // Clears the layout tag on the root container after lookup.
        this.fl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Dispatches on the BR id. For example, setVariable(BR.tag, "x") calls setTag("x") and
        // returns true. An unknown id changes nothing and returns false.
        if (BR.isDebug == variableId) {
            // Unboxing: a null variable throws NullPointerException, and a non-Boolean throws
            // ClassCastException.
            setIsDebug((boolean) variable);
        }
        else if (BR.loadCostTime == variableId) {
            // A null passes the cast and is stored as null.
            setLoadCostTime((String) variable);
        }
        else if (BR.tag == variableId) {
            setTag((String) variable);
        }
        else if (BR.isUseX5 == variableId) {
            setIsUseX5((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDebug(boolean IsDebug) {
        // Only assigns the field: it sets no dirty bit, sends no change notice and schedules no
        // rebind.
        this.mIsDebug = IsDebug;
    }

    @Override
    public void setIsUseX5(boolean IsUseX5) {
        this.mIsUseX5 = IsUseX5;
    }

    @Override
    public void setLoadCostTime(@Nullable String LoadCostTime) {
        this.mLoadCostTime = LoadCostTime;
    }

    @Override
    public void setTag(@Nullable String Tag) {
        this.mTag = Tag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read the variables, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
