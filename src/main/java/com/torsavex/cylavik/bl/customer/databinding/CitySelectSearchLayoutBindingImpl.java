/*
 * Binds a search title bar whose single variable, isWhiteBtn, chooses between two close-icon
 * drawables for closeCityIv. setIsWhiteBtn and invalidateAll mark dirty bits and request a rebind;
 * executeBindings swaps the bits out under the lock and sets the drawable when bit 0x1 or 0x2 is
 * present. The constructor finds the views from the root through mapBindings and the id table
 * built in the static block, then forces one full pass.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.torsavex.cylavik.bl.customer.BR;
import com.torsavex.cylavik.bl.customer.R;

public class CitySelectSearchLayoutBindingImpl extends CitySelectSearchLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Layout ids map to array slots 2 through 5; the root at 0 and closeCityIv at 1 are not in
        // this table.
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.buy_car_native_title_bar_layout, 2);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.search_city_ll, 3);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.hint_icon, 4);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.hint_text, 5);
    }
    // views
    @NonNull
    private final com.torsavex.cylavik.bls.common.ui.SuperTitleBar mboundView0;

    public CitySelectSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length, enough for indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CitySelectSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (the 0), matching onFieldChange returning false; the
        // casts fix which slot feeds each superclass field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Removes the tag that marked the view while mapping.
        this.closeCityIv.setTag(null);
        this.mboundView0 = (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a drawable is applied on the first pass even when isWhiteBtn is never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings accepts.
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
        // Unknown ids report false to the caller; a value of another type than Boolean fails at
        // the cast.
        if (BR.isWhiteBtn == variableId) {
            setIsWhiteBtn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWhiteBtn(@Nullable java.lang.Boolean IsWhiteBtn) {
        this.mIsWhiteBtn = IsWhiteBtn;
        synchronized(this) {
            // Bit 0x1 records that isWhiteBtn changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isWhiteBtn);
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
            // Taking the bits and zeroing them together keeps a concurrent setter's bits for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWhiteBtn = mIsWhiteBtn;
        android.graphics.drawable.Drawable closeCityIvDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null isWhiteBtn unboxes to false and so selects the plain close icon.
                if (androidx.databinding.ViewDataBinding.safeUnbox(isWhiteBtn)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

        // Example: invalidateAll leaves 0x2, 0x2 & 0x3 is nonzero, and with isWhiteBtn still null
        // the plain drawable is loaded.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isWhiteBtn ? @drawable/search_city_close_white : @drawable/search_city_close
                closeCityIvDrawable = ((androidx.databinding.ViewDataBinding.safeUnbox(isWhiteBtn)) ? (AppCompatResources.getDrawable(closeCityIv.getContext(), R.drawable.search_city_close_white)) : (AppCompatResources.getDrawable(closeCityIv.getContext(), R.drawable.search_city_close)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeCityIv, closeCityIvDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
