/*
 * Wires the article layout to its binding. Static tables tell mapBindings where the included title
 * layout and the school list sit, and the constructor casts those slots into the parent's fields.
 * A dirty-flag word guarded by this object's lock records what needs rebinding. invalidateAll and
 * whole-binding changes reported by the title set flags and request a rebind, and executeBindings
 * clears the flags and rebinds the title.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeArticleBindingImpl extends FragmentHomeArticleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: the root at 0, the included title at 1 and the school list at 2,
        // matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_module_title"},
            new int[] {1},
            new int[] {R.layout.layout_home_module_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.school_list, 2);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included title, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (com.cylavik.home.databinding.LayoutHomeModuleTitleBinding) bindings[1]
            , (com.oblalor.android.view.MyListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending 0x1 bit; the included title
                // is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        moduleTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending for this binding too.
        if (moduleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are stored, and every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModuleTitle((com.cylavik.home.databinding.LayoutHomeModuleTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModuleTitle(LayoutHomeModuleTitleBinding ModuleTitle, int fieldId) {
        // Only a whole-binding change of the title (BR._all) marks 0x1; other field ids return
        // false and trigger nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change flagged during the rebind stays
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(moduleTitle);
    }
}
