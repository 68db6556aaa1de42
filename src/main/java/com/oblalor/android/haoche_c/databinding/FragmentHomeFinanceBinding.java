/*
 * Binds a home finance section whose LinearLayout root includes a module title layout and a
 * finance module layout, each with its own binding. This class holds no variables and sets no view
 * properties. It observes both children through local fields and records their changes as dirty
 * bits. It passes invalidation, pending checks and execution to the title first and the finance
 * module second.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

public class FragmentHomeFinanceBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // No views are looked up by id; the three binding slots are the root and the two includes.
        viewIds = null;
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Both includes belong to the root at index 0 and fill indices 1 and 2.
        includedLayouts.setIncludes(0,
                new String[]{"layout_home_module_title", "layout_module_home_finance"},
                new int[]{1, 2},
                new int[]{R.layout.layout_home_module_title, R.layout.layout_module_home_finance});
    }

    @Nullable
    public final LayoutHomeModuleTitleBinding moduleTitle;
    @Nullable
    public final LayoutModuleHomeFinanceBinding financeModule;
    /**
     * 0x1 marks a change reported by the finance module, 0x2 one from the title, and 0x4 a full
     * rebind. None of them updates a view directly; they only keep hasPendingBindings true until
     * the next pass.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentHomeFinanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 holds the finance module and slot 1 the title, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.moduleTitle = (LayoutHomeModuleTitleBinding) bindings[1];
        setContainedBinding(this.moduleTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.financeModule = (LayoutModuleHomeFinanceBinding) bindings[2];
        setContainedBinding(this.financeModule);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        moduleTitle.invalidateAll();
        financeModule.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if either child reports pending work; the title is
        // asked before the finance module.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (moduleTitle.hasPendingBindings()) {
            return true;
        }
        if (financeModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFinanceModule((LayoutModuleHomeFinanceBinding) object, fieldId);
            case 1:
                return onChangeModuleTitle((LayoutHomeModuleTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFinanceModule(LayoutModuleHomeFinanceBinding FinanceModule, int fieldId) {
        // Only field id 0, a whole-binding change, is counted; any other id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModuleTitle(LayoutHomeModuleTitleBinding ModuleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits is all the snapshot does; the children are then run title first
            // and finance module second.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.moduleTitle);
        executeBindingsOn(this.financeModule);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
