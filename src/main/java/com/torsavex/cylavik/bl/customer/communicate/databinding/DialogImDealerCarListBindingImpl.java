/*
 * Binding for the dealer car list dialog: a static table maps view ids and one included empty-data
 * layout to slots 1 to 7 of an 8-slot array, the constructor casts those slots into the base
 * class's view fields, and dirty flags guarded by this object's lock decide when executeBindings
 * runs. The included layout is invalidated, rebound and given a lifecycle owner together with this
 * one.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of dialog_im_dealer_car_list; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class DialogImDealerCarListBindingImpl extends DialogImDealerCarListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Eight slots: 0 is the root view and 1 to 7 the views below it; the include sits under
        // slot 0 and lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_im_mine_car_list_no_data"},
            new int[] {3},
            new int[] {R.layout.layout_im_mine_car_list_no_data});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bl_refresh, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.rl_content, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    public DialogImDealerCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogImDealerCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields the base class reserves; onFieldChange
        // returns false, so no change on it triggers a rebind.
        super(bindingComponent, root, 1
            , (FixSmartRefreshLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LayoutImMineCarListNoDataBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            );

        setContainedBinding(this.layoutEmptyData);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough because only the full-rebind state is tracked; the included
            // binding is invalidated too, so both refresh on the rebind requested next.
            mDirtyFlags = 0x1L;
        }
        layoutEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variable, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so an invalidation arriving
            // during the pass marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmptyData);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, which
     * still counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
