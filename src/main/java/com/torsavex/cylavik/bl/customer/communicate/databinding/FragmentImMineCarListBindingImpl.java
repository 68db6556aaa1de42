/*
 * Builds the mine-car list binding and keeps the included no-data binding in step with it.
 * mapBindings fills a three-slot array using the include table, and the private constructor casts
 * slot 2 to the nested binding and slot 1 to the RecyclerView. invalidateAll then marks both this
 * binding and the include dirty. Each pass of executeBindings clears this binding's own dirty bits
 * and then runs the include's pending bindings, so one rebind request covers both.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of fragment_im_mine_car_list; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class FragmentImMineCarListBindingImpl extends FragmentImMineCarListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The root (slot 0) holds the layout_im_mine_car_list_no_data include, bound at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_im_mine_car_list_no_data"},
            new int[] {2},
            new int[] {R.layout.layout_im_mine_car_list_no_data});
    }

    public FragmentImMineCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so slot 1 is filled from the layout's binding tags rather than
        // from an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentImMineCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutImMineCarListNoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the include dirty as well, so a full invalidation also rebinds the no-data part.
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
        // Pending work in the include counts as pending here, even when this binding's own bits
        // are zero.
        return layoutEmptyData.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void setShowEmpty(@Nullable Object showEmpty) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mShowEmpty = showEmpty;
    }

    @Override
    public void setShowLogin(@Nullable Object showLogin) {
        this.mShowLogin = showLogin;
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
        executeBindingsOn(layoutEmptyData);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
