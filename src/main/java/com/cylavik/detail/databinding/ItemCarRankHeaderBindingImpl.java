/*
 * Binds a header whose only content is two included layouts, a tab bar and a filter bar, inside a
 * root container. It writes no views of its own: each pass clears its flags and hands the work to
 * the two child bindings. Child changes are observed as local fields 0 and 1 and mark bits 0x1 and
 * 0x2. invalidateAll and hasPendingBindings both fan out to the two children.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemCarRankHeaderBindingImpl extends ItemCarRankHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the container, and slots 1 and 2 receive the tab layout and the
        // filter-bar layout, both included under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"layout_car_rank_tab", "layout_car_rank_filter_bar"},
                new int[] {1, 2},
                new int[] {R.layout.layout_car_rank_tab, R.layout.layout_car_rank_filter_bar});
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public ItemCarRankHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of three matches the slots declared in sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCarRankHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves observer id 0 for the tab bar and id 1 for the filter
        // bar; onFieldChange relies on these ids.
        super(bindingComponent, root, 2
                , (LayoutCarRankFilterBarBinding) bindings[2]
                , (LinearLayout) bindings[0]
                , (LayoutCarRankTabBinding) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes a child notification by its local id; any other id is ignored and returns false.
        switch(localFieldId) {
            case 0 :
                return onTabChanged((LayoutCarRankTabBinding) variable, fieldId);
            case 1 :
                return onFilterBarChanged((LayoutCarRankFilterBarBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onTabChanged(LayoutCarRankTabBinding TabBinding, int fieldId) {
        // Only a whole-object change, BR._all, sets the tab bit 0x1. A change to one named
        // property is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterBarChanged(LayoutCarRankFilterBarBinding FilterBarBinding, int fieldId) {
        // Same rule for the filter bar, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh of the header also refreshes both
        // included layouts.
        tabBar.invalidateAll();
        filterBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the header, even when the header's
        // own flags are clear.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        if (filterBar.hasPendingBindings()) {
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
        // Both children are run on every pass, and each writes views only where its own flags call
        // for it.
        ViewDataBinding.executeBindingsOn(tabBar);
        ViewDataBinding.executeBindingsOn(filterBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
