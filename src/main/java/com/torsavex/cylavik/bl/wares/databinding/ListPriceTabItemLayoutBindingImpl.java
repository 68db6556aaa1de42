/*
 * Wraps a tab item layout whose three text views are found by id and carry no binding expressions.
 * As a result executeBindings has nothing to write and only clears the mask. setVariable accepts
 * just the click listener and stores it.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListPriceTabItemLayoutBindingImpl extends ListPriceTabItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 are given by id, and the root is at 0, which is why mapBindings is told
        // to expect 4 views.
        viewIds.put(R.id.tv, 1);
        viewIds.put(R.id.tv_indicator, 2);
        viewIds.put(R.id.bubbleTv, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListPriceTabItemLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includes, viewIds));
    }

    private ListPriceTabItemLayoutBindingImpl(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        // The casts pass indexes 3, 1 and 2 so that they match the base constructor's parameter
        // order of bubbleTv, tv and tvIndicator.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until executeBindings clears the mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.onClickListener returns false, and a value that is not a
        // View.OnClickListener makes the cast throw.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, zeroing the mask is all a pass does.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
