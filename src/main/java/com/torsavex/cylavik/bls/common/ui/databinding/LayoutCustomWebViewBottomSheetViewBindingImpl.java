/*
 * Connects the bottom-sheet layout to its views and accepts four variables, but binds none of them
 * to a view. Its setters only store values, and executeBindings only clears the dirty bits. The
 * only effect of a pass is to end the pending state that invalidateAll set.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

public class LayoutCustomWebViewBottomSheetViewBindingImpl extends LayoutCustomWebViewBottomSheetViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Three views are located by id into slots 1 to 3; slot 0 is the root coordinator layout,
        // kept in mboundView0.
        viewIds.put(R.id.gestureDetectorLl, 1);
        viewIds.put(R.id.sile_top_ll, 2);
        viewIds.put(R.id.fl_h5_fragment, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Only the 0x10 full-refresh bit written by invalidateAll is ever set, because no setter
     * touches the flags.
     */
    private long mDirtyFlags = -1L;

    public LayoutCustomWebViewBottomSheetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private LayoutCustomWebViewBottomSheetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.RadiusCardView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // A null value for isSelected throws on the boolean unboxing cast; unknown ids return
        // false.
        if (BR.isSelected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.unSelectIcon == variableId) {
            setUnSelectIcon((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selectIcon == variableId) {
            setSelectIcon((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Plain field writes with no dirty bit, notification or rebind after them, so a change here
     * updates nothing on screen.
     */
    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }
    public void setUnSelectIcon(@Nullable String unSelectIcon) {
        this.mUnSelectIcon = unSelectIcon;
    }
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
    public void setSelectIcon(@Nullable String selectIcon) {
        this.mSelectIcon = selectIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings turns false; none of the stored values is read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
