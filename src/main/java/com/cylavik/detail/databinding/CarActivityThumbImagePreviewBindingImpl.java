/*
 * Implements the thumbnail preview binding, whose only bound work is the included title bar. The
 * constructor maps five views, clears the root tag and schedules a full pass. Each pass clears all
 * dirty bits and rebinds the title bar binding. A whole-object change in the title bar arrives
 * through onFieldChange and sets bit 0x1 to request another pass.
 */
package com.cylavik.detail.databinding;

import com.cylavik.detail.BR;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.R;

public class CarActivityThumbImagePreviewBindingImpl extends CarActivityThumbImagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes buy_list_titlebar_layout, whose binding is placed at index 1 of the
        // five-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"buy_list_titlebar_layout"},
            new int[] {1},
            new int[] {com.oblalor.android.haoche_c.R.layout.buy_list_titlebar_layout});
        // Indexes 2 to 4 are the views reached by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarActivityThumbImagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarActivityThumbImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the slot through which the title bar binding is observed, as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.cylavik.detail.view.CarImagePreviewBottomView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass once the fields and root tag are in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar binding also counts as pending here.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-pass bit, and it replaces any earlier bits rather than being ORed
            // in.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the title bar binding too, so its views are rebound in the same pass.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts as a change and sets bit 0x1; any other field id returns false.
            case com.cylavik.detail.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because every pass does the same single piece
        // of work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    	// Rebinds the title bar whichever bit triggered the pass.
    	ViewDataBinding.executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for BR.clickListener and false for any other id.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
