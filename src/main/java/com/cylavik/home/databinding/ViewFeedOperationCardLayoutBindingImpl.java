/*
 * Binds an operation card layout to two variables, a car entry and the operation data. The car's
 * icon and price go into an image view and a text view, and the operation data's background icon
 * goes into a second image view. Each setter stores its value, sets its own dirty bit under the
 * object lock and asks for a rebind. executeBindings later takes and clears all bits and refreshes
 * only the views whose inputs changed. mDirtyFlags is the state shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and it is guarded by synchronizing on
 * this.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedOperationCardLayoutBindingImpl extends ViewFeedOperationCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views with IDs and no expressions get fixed slots, 4 and 5, by ID;
        // mapBindings fills slots 0 to 3 from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardRl, 4);
        sViewsWithIds.put(R.id.carLl, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewFeedOperationCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested, one for each index 0 to 5 cast below, so a new view in the
        // layout needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views, after the lookup is
        // done.
        this.bgIv.setTag(null);
        this.carIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are written even if no setter is ever
        // called, with null values in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 is outside both variable bits but falls in both
                // masks 0x5 and 0x6 in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other BR id leaves both fields untouched and returns false, so generic callers can
        // tell this layout does not declare that variable.
        if (BR.carInfo == variableId) {
            setCarInfo((com.cylavik.home.entry.FeedOperationData.OperationCarInfo) variable);
        }
        else if (BR.operationData == variableId) {
            setOperationData((com.cylavik.home.entry.FeedOperationData) variable);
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
            // Bit 0x1 matches mask 0x5 but not 0x6, so only the car icon and price are rebound and
            // the background keeps its image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setOperationData(@Nullable com.cylavik.home.entry.FeedOperationData OperationData) {
        this.mOperationData = OperationData;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6 only, so only the background image is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.operationData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during a pass sets its bit
        // on the cleared value and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carInfoIcon = null;
        java.lang.String carInfoPrice = null;
        com.cylavik.home.entry.FeedOperationData.OperationCarInfo carInfo = mCarInfo;
        java.lang.String operationDataBackIcon = null;
        com.cylavik.home.entry.FeedOperationData operationData = mOperationData;

        // Example: after only setCarInfo, dirtyFlags is 0x1, 0x1 & 0x5 = 0x1 so this block runs,
        // while 0x1 & 0x6 = 0 skips both background blocks.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null carInfo leaves icon and price null, and those nulls are still passed on
                // below.
                if (carInfo != null) {
                    // read carInfo.icon
                    carInfoIcon = carInfo.getIcon();
                    // read carInfo.price
                    carInfoPrice = carInfo.getPrice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (operationData != null) {
                    // read operationData.backIcon
                    operationDataBackIcon = operationData.getBackIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The background goes through the same adapter as the car icon, with a different third
            // argument.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.bgIv, operationDataBackIcon, 2, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.carIv, carInfoIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.mboundView3, carInfoPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carInfo
        flag 1 (0x2L): operationData
        flag 2 (0x4L): null
    flag mapping end*/
}
