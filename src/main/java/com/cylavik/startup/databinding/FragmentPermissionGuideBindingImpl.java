/*
 * Binds the permission-guide fragment layout, whose root LinearLayout and PermissionGuideView are
 * mapped into two slots. The guide view is handed to the superclass constructor, and a click
 * listener passed to setVariable or setClickListener is only stored, since executeBindings applies
 * nothing to the views.
 */
package com.cylavik.startup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.startup.BR;
import com.cylavik.startup.R;

public class FragmentPermissionGuideBindingImpl extends FragmentPermissionGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guide view is found by id into slot 1; slot 0 is the root LinearLayout, giving the
        // two slots passed to mapBindings.
        sViewsWithIds.put(R.id.per_guide_view, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll replaces that with 0x2, and hasPendingBindings
     * reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPermissionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylavik.startup.fragment.PermissionGuideView) bindings[1]
            );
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // No dirty bit is set and no change is announced, so a new listener causes no rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
