/*
 * Binds a linear layout that holds two included layouts, a module title and a new-car module, and
 * passes every binding operation on to them. The constructor maps the tagged views, stores the
 * root container, then calls invalidateAll, which marks a full refresh and invalidates both
 * children. A whole-object change reported by either child sets a bit in mDirtyFlags under
 * synchronized(this). executeBindings takes and clears those bits, then runs the children's
 * pending bindings. The binding itself holds no bound expressions or variables.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeNewCarBindingImpl extends FragmentHomeNewCarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the included layouts sit under the view in slot 0, with the title binding
        // in slot 1 and the new-car binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"layout_home_module_title", "layout_module_home_car_new"},
                new int[] {1, 2},
                new int[] {R.layout.layout_home_module_title,
                        R.layout.layout_module_home_car_new});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout container;

    /**
     * Bit 0x1 marks a new-car change, 0x2 a title change and 0x4 a full refresh; starting at -1
     * keeps every bit set until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeNewCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 2 matches the two local field ids, 0 and 1, handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cylavik.home.databinding.LayoutHomeModuleTitleBinding) bindings[1]
            , (com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding) bindings[2]
            , (com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding) bindings[2]
            , (com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own bindings rerun on the next pass, not just
        // this object's flags.
        moduleTitle.invalidateAll();
        adLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moduleTitle.hasPendingBindings()) {
            return true;
        }
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitle.setLifecycleOwner(lifecycleOwner);
        adLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNewCarChanged((com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding) object, fieldId);
            case 1 :
                return onTitleChanged((com.cylavik.home.databinding.LayoutHomeModuleTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNewCarChanged(com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding ViewNewCarBanner, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other property id from the child
        // returns false and causes no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(com.cylavik.home.databinding.LayoutHomeModuleTitleBinding LayoutHomeModuleTitle, int fieldId) {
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
            // Flags are copied and zeroed under the lock, so a change that arrives during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(moduleTitle);
        executeBindingsOn(adLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
