/*
 * Concrete binding for one car item: it writes the car entry's icon into the image view and its
 * title and price into two text views. setCarInfo stores the entry, sets dirty bit 0x1 under the
 * object lock and requests a rebind. executeBindings then reads and clears the bits under the same
 * lock. When any bit in mask 0x3 is set, it reads the three entry fields and pushes them to all
 * three views together. The root container doubles as carLl, so this binding has no separate root
 * field.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;

public class ViewFeedOperationMultiCarItemBindingImpl extends ViewFeedOperationMultiCarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by ID alone; all four slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewFeedOperationMultiCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root container at 0, the image at 1 and the two text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationMultiCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed up as carLl.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags on all four views once they have been found.
        this.carIv.setTag(null);
        this.carLl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it falls in mask 0x3, so the next pass rewrites
                // all three views.
                mDirtyFlags = 0x2L;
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
        // Any other BR id returns false and leaves mCarInfo unchanged.
        if (BR.carInfo == variableId) {
            setCarInfo((com.cylavik.home.entry.FeedOperationData.OperationCarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarInfo(@Nullable com.cylavik.home.entry.FeedOperationData.OperationCarInfo CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            // Bit 0x1 also falls in 0x3; this layout has only one variable, so any change
            // refreshes icon, title and price together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // carInfo is not observed field by field, so nothing here triggers a rebind; only
        // setCarInfo and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a concurrent setCarInfo from
            // being lost; its bit lands after the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carInfoIcon = null;
        java.lang.String carInfoPrice = null;
        com.cylavik.home.entry.FeedOperationData.OperationCarInfo carInfo = mCarInfo;
        java.lang.String carInfoTitle = null;

        // Example: after the constructor, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs even while mCarInfo is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null carInfo all three strings stay null, and those nulls are still
                // written to the views below.
                if (carInfo != null) {
                    // read carInfo.icon
                    carInfoIcon = carInfo.getIcon();
                    // read carInfo.price
                    carInfoPrice = carInfo.getPrice();
                    // read carInfo.title
                    carInfoTitle = carInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.carIv, carInfoIcon, 0, null, null);
            // Slot 2 receives the title and slot 3 the price, so the order of the text views in
            // the layout decides which shows which.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.mboundView2, carInfoTitle);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.mboundView3, carInfoPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
