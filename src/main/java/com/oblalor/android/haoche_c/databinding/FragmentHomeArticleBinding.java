/*
 * Binds a home article section whose root LinearLayout holds an included module title layout and a
 * list view found by id. The title has its own binding, so invalidation, pending checks and
 * execution are passed on to it after this class handles its own bits. This layout has no
 * variables of its own and sets no view properties itself.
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
import com.oblalor.android.view.MyListView;

public class FragmentHomeArticleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes one layout, whose binding lands at index 1 of the bindings
        // array; the list view takes index 2.
        includedLayouts.setIncludes(0,
                new String[]{"layout_home_module_title"},
                new int[]{1},
                new int[]{R.layout.layout_home_module_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.school_list, 2);
    }

    @Nullable
    public final LayoutHomeModuleTitleBinding moduleTitle;
    @NonNull
    public final MyListView schoolList;
    /**
     * 0x1 marks a change reported by the title binding and 0x2 a full rebind; neither bit updates
     * a view in this class.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentHomeArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.moduleTitle = (LayoutHomeModuleTitleBinding) bindings[1];
        // Links the title binding to this one as its container, so the two are driven together.
        setContainedBinding(this.moduleTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.schoolList = (MyListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        moduleTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; if they are clear, the answer falls to the included
            // title, so a pending child keeps the whole layout pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (moduleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModuleTitle((LayoutHomeModuleTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModuleTitle(LayoutHomeModuleTitleBinding ModuleTitle, int fieldId) {
        // Only whole-object changes (field id 0) of the title binding mark this one dirty and lead
        // to a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
            this.dirtyFlags = 0;
        }
        // The snapshot only clears the bits; the title binding's own flags decide what it redraws.
        executeBindingsOn(this.moduleTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
