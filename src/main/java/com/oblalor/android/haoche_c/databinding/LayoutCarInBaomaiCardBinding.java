/*
 * Shows one car's title and price from a CarModel in a row that also holds a photo. setCar sets
 * bit 0x1 and invalidateAll sets 0x2; executeBindings handles both through mask 0x3. The row has
 * no click handling and no observables, so onFieldChange always returns false.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;

public class LayoutCarInBaomaiCardBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Gives the photo's view id slot 3 so it is reachable as the public photo field, though no
        // expression binds it.
        viewsWithIds.put(R.id.simpleDrawee, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photo;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView priceText;
    // variables
    @Nullable
    private com.oblalor.android.network.model.CarModel car;
    private long dirtyFlags = 0xffffffffffffffffL;

    public LayoutCarInBaomaiCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root layout, 1 the title, 2 the price and 3 the photo.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.photo = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setCar(@Nullable com.oblalor.android.network.model.CarModel car) {
        this.car = car;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.oblalor.android.network.model.CarModel car = this.car;
        java.lang.String carTitle = null;
        java.lang.String carPrice = null;

        // A null car leaves both strings null, and setting null text clears the two labels.
        if ((dirtyFlags & 0x3L) != 0) {


                if(car != null) {
                        // read car.getPrice()
                        carPrice = car.getPrice();
                        // read car.getTitle()
                        carTitle = car.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, carTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, carPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than car.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.car == variableId) {
            setCar((com.oblalor.android.network.model.CarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
