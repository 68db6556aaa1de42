/*
 * Wraps an inflated search-result layout. The constructor resolves five views through mapBindings,
 * passes four of them to the LayoutSearchResultBinding constructor and keeps the root LinearLayout
 * as mboundView0. mDirtyFlags is the only state that changes after construction: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports whether it is nonzero, each
 * under the instance lock.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Search-result header binding: no variables, so executeBindings has nothing to push.
 */
public class LayoutSearchResultBindingImpl extends LayoutSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is always the
        // root, so the four ids take slots 1 to 4 and the array size passed below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_series_card_view, 1);
        sViewsWithIds.put(R.id.ll_ad_fixtop, 2);
        sViewsWithIds.put(R.id.no_data_des_tv, 3);
        sViewsWithIds.put(R.id.discount_card_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the id map: slot 4 is the discount card, 2 the view with id
        // ll_ad_fixtop, 3 the view with id no_data_des_tv and 1 the series card. A mismatch would
        // only fail as a ClassCastException or a wrongly wired field.
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.wares.view.BuyListDiscountCardView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.torsavex.cylavik.bl.wares.view.SearchSeriesCardView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root itself. Its layout tag is cleared before setRootTag stores this
        // binding on it, so bind can later find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so the first rebind runs executeBindings and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Flag Mapping:
    // flag 0 (0x1L): null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
