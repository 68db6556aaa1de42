/*
 * Binds the client-service layout, whose only bound work is keeping the module-title include
 * current. setPageCard stores the model, and executeBindings reads no variable; it clears the
 * flags and runs the include's pending bindings. In mDirtyFlags, 0x1 marks a whole-include change
 * and 0x4 a full invalidation.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalor.android.network.model.owner.PageCardModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FragmentClientServiceBindingImpl extends FragmentClientServiceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 the inner LinearLayout holding the module-title include at 2, and
        // 3 the recycler view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] {"layout_owner_module_title"},
                new int[] {2},
                new int[] {R.layout.layout_owner_module_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentClientServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentClientServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, id 0, which onFieldChange maps to the module-title include.
        super(bindingComponent, root, 1
                , (com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the single invalidation bit, then passes the
            // invalidation on to the include.
            mDirtyFlags = 0x4L;
        }
        moduleTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (moduleTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value for this id that is not a PageCardModel throws
        // ClassCastException at the cast.
        if (BR.pageCard == variableId) {
            setPageCard((com.oblalor.android.network.model.owner.PageCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageCard(@Nullable PageCardModel PageCard) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested.
        this.mPageCard = PageCard;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleModuleTitleChange((com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleModuleTitleChange(com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding moduleTitleBinding, int fieldId) {
        // A whole-include change sets 0x1, which keeps hasPendingBindings true until the next pass
        // clears it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared even though no view here depends on them, so hasPendingBindings
        // returns false after this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include is bound on every pass.
        executeBindingsOn(moduleTitleBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
