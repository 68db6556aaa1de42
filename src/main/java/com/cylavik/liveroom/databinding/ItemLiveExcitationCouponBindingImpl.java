/*
 * Binds a prize coupon item. The prize detail's icon URL and name go into the icon and name views,
 * and clicks on the icon go to whichever click listener is current. Setters record a bit in
 * mDirtyFlags and request a rebind, and executeBindings takes the bits and touches only the
 * affected views. The icon's listener is one fixed callback object, attached on the initial bind,
 * that looks up mClickListener at click time, so swapping the listener needs no view update.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLiveExcitationCouponBindingImpl extends ItemLiveExcitationCouponBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no views found by id: all three slots (0 root, 1 icon, 2 name) come from
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mIconClickCallback;

    public ItemLiveExcitationCouponBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLiveExcitationCouponBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observable fields are registered, and onFieldChange reports no change.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mIconClickCallback = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit 0x4 remains. It matches both the 0x4 and 0x6 masks, so the
            // listener and the prize views are all bound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.cylavik.liveroom.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (com.cylavik.liveroom.BR.prizeDetail == variableId) {
            setPrizeDetail((com.oblalor.android.network.model.liveroom.LivePrizeListModel.PrizeDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is outside the 0x4 and 0x6 masks, so this rebind changes no view. The new
            // listener still takes effect because onItemClick reads mClickListener on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.liveroom.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPrizeDetail(@Nullable com.oblalor.android.network.model.liveroom.LivePrizeListModel.PrizeDetail PrizeDetail) {
        this.mPrizeDetail = PrizeDetail;
        synchronized (this) {
            // Bit 0x2 falls in mask 0x6 and reloads the icon and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylavik.liveroom.BR.prizeDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.oblalor.android.network.model.liveroom.LivePrizeListModel.PrizeDetail prizeDetail = mPrizeDetail;
        java.lang.String prizeDetailName = null;
        java.lang.String prizeDetailIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null prizeDetail leaves name and icon null. That clears the name text and passes a
            // null URL to the image adapter.
            if (prizeDetail != null) {
                // read prizeDetail.name
                prizeDetailName = prizeDetail.name;
                // read prizeDetail.icon
                prizeDetailIcon = prizeDetail.icon;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The fixed callback is attached only on the initial bind. Later listener changes need
            // no reattachment.
            this.iconView.setOnClickListener(mIconClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconView, prizeDetailIcon, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, prizeDetailName);
        }
    }

    /**
     * Reads mClickListener into a local once, so a concurrent setClickListener cannot null it
     * between the check and the call. With no listener the click is ignored. sourceId is not
     * consulted, since only one callback is created.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean hasClickListener = false;


        hasClickListener = (clickListener) != (null);
        if (hasClickListener) {


            clickListener.onClick(callbackView);
        }
    }

    // dirty flag
    // bit 0: clickListener, bit 1: prizeDetail, bit 2: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
