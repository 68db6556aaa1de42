/*
 * Shows a coupon's name in a single TextView and hides that view when the name is empty or the
 * coupon is null. setCoupon and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits under the lock, and writes both the text and
 * the visibility whenever either bit was set.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class FavoriteMarketCouponItemBindingImpl extends FavoriteMarketCouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Held privately because the abstract binding declares no view fields. It is slot 0 of the
     * bindings array.
     */
    private final android.widget.TextView nameText;
    // dirty bits: 0x1 coupon, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FavoriteMarketCouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FavoriteMarketCouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit. It falls inside mask 0x3, so the first pass writes the text and
                // the visibility even without a coupon.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The coupon is registered under BR.coupon. Any other id returns false, so the caller
        // knows this layout lacks that variable.
        if (BR.coupon == variableId) {
            setCoupon((com.oblalor.android.network.model.favorite.FavoriteMarketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(com.oblalor.android.network.model.favorite.FavoriteMarketModel Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // Bit 0x1 is set under the lock, so it survives a concurrent snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Clearing while copying means a setter called later in this pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String CouponName = null;
        boolean couponNameEmpty = false;
        com.oblalor.android.network.model.favorite.FavoriteMarketModel Coupon = mCoupon;
        int nameTextVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Coupon != null) {
                    // read Coupon.name
                    CouponName = Coupon.name;
                }


                // read TextUtils.isEmpty(CouponName)
                couponNameEmpty = android.text.TextUtils.isEmpty(CouponName);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (couponNameEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read TextUtils.isEmpty(CouponName) ? View.GONE : View.VISIBLE
                nameTextVISIBLEViewGONE = ((couponNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a name of 10% off sets that text and VISIBLE. An empty name or a null
            // coupon sets empty or null text and GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, CouponName);
            this.nameText.setVisibility(nameTextVISIBLEViewGONE);
        }
    }
}
