/*
 * Builds a two-tab layout in which each tab is an included item binding placed inside its own
 * LinearLayout container. This parent forwards invalidateAll, pending-binding checks, the
 * lifecycle owner and executeBindings to both children, so callers drive both tabs through the
 * parent alone. In the mask, 0x1 marks a change in tabOne, 0x2 marks a change in tabTwo, and 0x8
 * marks a full refresh.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListPriceTabLayoutBindingImpl extends ListPriceTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Five slots in total: setIncludes(1, ...) says the container at index 1 includes one
        // list_price_tab_item_layout whose binding lands at index 3, and the container at index 2
        // likewise fills index 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1
                , new String[]{"list_price_tab_item_layout"}
                , new int[]{3}
                , new int[]{R.layout.list_price_tab_item_layout});
        includes.setIncludes(2
                , new String[]{"list_price_tab_item_layout"}
                , new int[]{4}
                , new int[]{R.layout.list_price_tab_item_layout});
        viewIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerOne;
    @NonNull
    private final android.widget.LinearLayout containerTwo;

    public ListPriceTabLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includes, viewIds));
    }

    private ListPriceTabLayoutBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // The local field count of 2 makes room for the two child bindings, which onFieldChange
        // handles as fields 0 and 1.
        super(bindingComponent, root, 2
                , (com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding) bindings[3]
                , (com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerOne = (android.widget.LinearLayout) bindings[1];
        this.containerOne.setTag(null);
        this.containerTwo = (android.widget.LinearLayout) bindings[2];
        this.containerTwo.setTag(null);
        // Registering each child as a contained binding routes its rebind requests through this
        // parent.
        setContainedBinding(this.tabOne);
        setContainedBinding(this.tabTwo);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The parent's own bit is set first, and then both children are invalidated before a
            // single rebind is requested.
            dirtyFlags = 0x8L;
        }
        tabOne.invalidateAll();
        tabTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent counts as pending if its own mask or either child has work, and the
            // children are checked in order tabOne, then tabTwo.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to both children, so observers inside each tab follow the same
        // lifecycle as the parent.
        tabOne.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is handled as tabOne and field 1 as tabTwo, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onTabOneChanged((com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding) object, fieldId);
            case 1:
                return onTabTwoChanged((com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTabOneChanged(com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding TabOne, int fieldId) {
        // Only a BR._all notice from the child marks bit 0x1, and a notice for a single property
        // returns false without marking anything.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTabTwoChanged(com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding TabTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // After clearing its own mask, the parent runs any pending bindings of tabOne and then
        // tabTwo.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(tabOne);
        executeBindingsOn(tabTwo);
    }
}
