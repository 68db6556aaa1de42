/*
 * Binds the car rank fragment layout without setting any values on its own views. It maps the root
 * views and three included sub-layouts (title bar, list and header), then forwards every
 * invalidation, pending check and bind pass to those includes. The public constructor maps the
 * inflated view tree into an eight-slot array and hands it to the private one, which ends with
 * invalidateAll. A change reported by an include sets a dirty bit through onFieldChange, and
 * executeBindings clears the bits before running each include's own bindings.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class FragmentCarRankBindingImpl extends FragmentCarRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the title bar include at slot 3, and slot 2 holds the list and header
        // includes at slots 4 and 5, each paired with its layout resource; top_line and
        // background_view are found by id into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"layout_car_rank_title_bar"}, new int[] {3}, new int[] {R.layout.layout_car_rank_title_bar});
        sIncludes.setIncludes(2, new String[] {"layout_car_rank_list", "item_car_rank_header"}, new int[] {4, 5},
                new int[] {R.layout.layout_car_rank_list, R.layout.item_car_rank_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.background_view, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the single
     * full-refresh bit 0x20; bits 0x1, 0x2 and 0x4 mark the list, header and title bar includes as
     * changed.
     */
    private long mDirtyFlags = -1L;

    public FragmentCarRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCarRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[7]
                , (com.cylavik.detail.databinding.ItemCarRankHeaderBinding) bindings[5]
                , (com.cylavik.detail.databinding.LayoutCarRankListBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding) bindings[3]
                , (android.view.View) bindings[6]
                );
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier partial bits fold into one full refresh;
                // the includes are invalidated too because this binding's bind pass only forwards
                // to them.
                mDirtyFlags = 0x20L;
        }
        titleBarBinding.invalidateAll();
        listBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding has dirty bits or any of the three includes still has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.cylavik.detail.viewmodel.CarRankViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the slot order given to the base class: 0 list, 1 header, 2 title bar; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListBinding((com.cylavik.detail.databinding.LayoutCarRankListBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((com.cylavik.detail.databinding.ItemCarRankHeaderBinding) object, fieldId);
            case 2 :
                return onChangeTitleBarBinding((com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListBinding(com.cylavik.detail.databinding.LayoutCarRankListBinding ListBinding, int fieldId) {
        // Only a whole-binding change (BR._all) marks the include dirty and returns true; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(com.cylavik.detail.databinding.ItemCarRankHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBarBinding(com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared under the lock, then the includes bind in order: title bar, list,
        // header.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(listBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so the caller knows the
        // variable does not belong here.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylavik.detail.viewmodel.CarRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
