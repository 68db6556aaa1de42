/*
 * Connects the header layout's views to OnlineFragmentBuyHeaderBinding without any binding
 * expressions. All twelve child views are found by id through sViewsWithIds, and the root
 * LinearLayout is found by its layout tag. After construction the binding holds no variables and
 * no observed fields, so a rebind only clears its dirty flag.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

public class OnlineFragmentBuyHeaderBindingImpl extends OnlineFragmentBuyHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 12 are filled this way,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brand_ll, 1);
        sViewsWithIds.put(R.id.online_brand_view, 2);
        sViewsWithIds.put(R.id.self_brand_mind_view, 3);
        sViewsWithIds.put(R.id.carListFilterViewLl, 4);
        sViewsWithIds.put(R.id.online_filter_view, 5);
        sViewsWithIds.put(R.id.market_filter_ll, 6);
        sViewsWithIds.put(R.id.marketFilterView, 7);
        sViewsWithIds.put(R.id.suggest_filter_ll, 8);
        sViewsWithIds.put(R.id.suggestFilterView, 9);
        sViewsWithIds.put(R.id.ll_ad_fixtop, 10);
        sViewsWithIds.put(R.id.order_float_control, 11);
        sViewsWithIds.put(R.id.online_order_view, 12);
    }

    public OnlineFragmentBuyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 slots, for the root plus the twelve ids above; there are no included layouts, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnlineFragmentBuyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. The slots are cast in the order the base
        // constructor declares, for example slot 1 (brand_ll) to brandLl and slot 12 to
        // onlineOrderView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView) bindings[7]
            , (com.torsavex.cylavik.bl.wares.view.OnlineCarListBrandView) bindings[2]
            , (com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView) bindings[5]
            , (com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torsavex.cylavik.bl.wares.view.selfbrand.SelfBrandMindView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView) bindings[9]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.ll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists; setting it marks the binding as pending until
                // executeBindings clears it.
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
        boolean variableSet = true;
        // Returns true for any variable id without storing it, since the layout declares none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice can dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
