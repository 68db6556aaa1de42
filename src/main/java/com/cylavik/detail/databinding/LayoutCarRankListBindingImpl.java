/*
 * Binds a car-rank list layout that declares no variables. Its work is to map the views, including
 * an included error_layout, and pass invalidation, pending checks and rebinds on to that included
 * binding. Bit 0x1 marks a change reported by the error layout and 0x2 marks a full rebind.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutCarRankListBindingImpl extends LayoutCarRankListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 9 binding slots: the root (slot 0) includes error_layout, whose binding
        // goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"error_layout"},
            new int[]{2},
            new int[]{com.oblalor.android.haoche_c.R.layout.error_layout});
        // Slots 1 and 3 to 8 are found by id, so with the root and the include all 9 slots are
        // filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.bl_refresh, 3);
        sViewsWithIds.put(R.id.lv_main, 4);
        sViewsWithIds.put(R.id.layout_no_data, 5);
        sViewsWithIds.put(R.id.iv_load_failed, 6);
        sViewsWithIds.put(R.id.tv_no_data_view, 7);
        sViewsWithIds.put(R.id.flow_layout, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // 0x1: included error layout changed; 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutCarRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCarRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, slot 0, which matches the single case in onFieldChange for the
        // error layout.
        super(bindingComponent, root, 1
            , (FixSmartRefreshLayout) bindings[3]
            , (ErrorLayoutBinding) bindings[2]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (View) bindings[1]
            , (FixListView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the included binding as well, so a full rebind also reaches the error layout's
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this mask is non-zero or the included error layout still has its own pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks 0x1; any other id returns false.
     */
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No dirty bit is tested: every pass clears the mask and has the included error layout run its
     * own pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
