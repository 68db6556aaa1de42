/*
 * Fills a deal-record list item from a deal car model and a hide-overlay flag. Each setter sets
 * its own dirty bit (0x1 car, 0x2 flag) and requests a rebind. executeBindings then writes the
 * image, title and price for car changes, and the overlay visibility for flag changes. The
 * full-refresh bit 0x4 is covered by both masks, so invalidateAll redraws everything.
 */
package com.cylavik.querycondition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.querycondition.BR;
import com.cylavik.querycondition.R;

public class ItemNewDealRecordListBindingImpl extends ItemNewDealRecordListBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The info TextView is located by its id into slot 5 rather than through a binding tag.
        viewIdMap.put(R.id.tv_info, 5);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView priceView;

    public ItemNewDealRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5: root, image, title, price, overlay and the info view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ItemNewDealRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false and only the
        // setters trigger rebinds.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is matched by both the 0x5 and the 0x6 masks, so a full refresh rewrites
                // every bound view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.dealCar == variableId) {
            setDealCar((com.oblalor.android.network.model.deal.DealQueryResultModel.DealCarModel) variable);
        }
        else if (BR.hideOverlay == variableId) {
            // The value is unboxed here, so a null passed for this id throws a
            // NullPointerException.
            setHideOverlay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealCar(com.oblalor.android.network.model.deal.DealQueryResultModel.DealCarModel DealCar) {
        this.mDealCar = DealCar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dealCar);
        super.requestRebind();
    }
    @Override
    public void setHideOverlay(boolean HideOverlay) {
        this.mHideOverlay = HideOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideOverlay);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int overlayViewVisibility = 0;
        java.lang.String dealCarImageUrl = null;
        com.oblalor.android.network.model.deal.DealQueryResultModel.DealCarModel dealCar = mDealCar;
        java.lang.String dealCarTitle = null;
        boolean hideOverlay = mHideOverlay;
        java.lang.String dealCarPrice = null;

        // Mask 0x5 is car-changed or full refresh; a null car leaves the image URL, title and
        // price null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (dealCar != null) {
                // read dealCar.imageUrl
                dealCarImageUrl = dealCar.imageUrl;
                // read dealCar.price
                dealCarPrice = dealCar.price;
                // read dealCar.title
                dealCarTitle = dealCar.title;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(hideOverlay) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read hideOverlay ? View.GONE : View.VISIBLE
            overlayViewVisibility = ((hideOverlay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL, the fixed number and the fixed string are passed to the image loader; the
            // title and price are set alongside it from the same car.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, dealCarImageUrl, 0, "img@deal_list", (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dealCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dealCarPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when the flag changed or on a full refresh, so car updates leave the
            // overlay's visibility as it was.
            this.overlayView.setVisibility(overlayViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealCar
        flag 1 (0x2L): hideOverlay
        flag 2 (0x4L): null
        flag 3 (0x8L): hideOverlay ? View.GONE : View.VISIBLE
        flag 4 (0x10L): hideOverlay ? View.GONE : View.VISIBLE
    flag mapping end*/
}
