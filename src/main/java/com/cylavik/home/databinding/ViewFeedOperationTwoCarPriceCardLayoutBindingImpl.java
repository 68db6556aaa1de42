/*
 * Concrete binding for the two-car price card, and among these bindings the only one that pushes
 * data into a view. Slot 0 is the LinearLayout root, bgIv sits in slot 1 and the id table puts
 * cardRl and carView in slots 2 and 3. Setting operationData sets a dirty bit, notifies observers
 * and requests a rebind. The next executeBindings then reads the back icon and loads it into bgIv.
 * Construction also schedules a pass through invalidateAll, so the image load runs once even
 * before any data is set.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedOperationTwoCarPriceCardLayoutBindingImpl extends ViewFeedOperationTwoCarPriceCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardRl, 2);
        sViewsWithIds.put(R.id.carView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at start, so the binding reads as pending before invalidateAll; access is
     * synchronized on this.
     */
    private long mDirtyFlags = -1L;
    public ViewFeedOperationTwoCarPriceCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, bgIv, cardRl and carView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationTwoCarPriceCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to bgIv, slot 3 to carView and slot 2 to cardRl, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.cylavik.home.view.FeedOperationCarCardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.bgIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, dropping any earlier bits; executeBindings tests against
                // 0x3, so this still forces the image load.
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
        // Only BR.operationData is recognised; other ids return false, and a value of the wrong
        // type throws ClassCastException.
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
        // The field is written before the flag is set, so the rebind that follows always reads the
        // new value.
        this.mOperationData = OperationData;
        synchronized(this) {
            // ORs in 0x1 instead of overwriting, so an invalidateAll bit that is still pending is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that operationData changed, then schedules the
        // rebind that reloads the image.
        notifyPropertyChanged(BR.operationData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter running during this pass
            // sets bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.home.entry.FeedOperationData operationData = mOperationData;
        java.lang.String operationDataBackIcon = null;

        // Mask 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2; for example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the icon is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null operationData leaves operationDataBackIcon null, and that null is still
                // passed on to loadImage below.
                if (operationData != null) {
                    // read operationData.backIcon
                    operationDataBackIcon = operationData.getBackIcon();
                }
        }
        // Uses the same mask as the read above, so the load runs exactly when the icon was read,
        // including when the value is null.
        if ((dirtyFlags & 0x3L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.bgIv, operationDataBackIcon, 0, null, null);
        }
    }
}
