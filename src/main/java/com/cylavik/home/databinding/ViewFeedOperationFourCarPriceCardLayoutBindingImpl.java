/*
 * Concrete binding for the four-car price card layout. It writes the operation data's background
 * icon into the background image and does nothing else. The car card view and its container are
 * only looked up and exposed; no variable is pushed to them here. setOperationData marks a dirty
 * bit and requests a rebind. executeBindings then takes the bits under the lock and refreshes the
 * background when any bit in mask 0x3 is set.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedOperationFourCarPriceCardLayoutBindingImpl extends ViewFeedOperationFourCarPriceCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container and the car view get slots 2 and 3 by ID; slots 0 and 1, the root and the
        // background image, are found by binding tags.
        sViewsWithIds.put(R.id.cardRl, 2);
        sViewsWithIds.put(R.id.carView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFeedOperationFourCarPriceCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationFourCarPriceCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.cylavik.home.view.FeedOperationCarAllCardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the binding tags that located the background image and the root, once mapBindings
        // is done.
        this.bgIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it lies inside mask 0x3, so the background is
                // always redrawn on the next pass.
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
        // Any other BR id returns false and leaves mOperationData as it was.
        if (BR.operationData == variableId) {
            setOperationData((com.cylavik.home.entry.FeedOperationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperationData(@Nullable com.cylavik.home.entry.FeedOperationData OperationData) {
        this.mOperationData = OperationData;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x3, so the next pass reloads the background image.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass sets its bit on
            // the cleared value and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.home.entry.FeedOperationData operationData = mOperationData;
        java.lang.String operationDataBackIcon = null;

        // Both bits, 0x1 from the setter and 0x2 from invalidateAll, fall in 0x3; after the
        // constructor alone, 0x2 & 0x3 = 0x2, so the background is bound with whatever
        // mOperationData holds.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null operationData leaves the icon null, and that null is still handed to the
                // adapter below.
                if (operationData != null) {
                    // read operationData.backIcon
                    operationDataBackIcon = operationData.getBackIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.bgIv, operationDataBackIcon, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operationData
        flag 1 (0x2L): null
    flag mapping end*/
}
