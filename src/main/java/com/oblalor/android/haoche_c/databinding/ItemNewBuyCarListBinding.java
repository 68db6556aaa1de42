/*
 * Holds the seven views of a new-car list row and the car model it shows, leaving setCar to a
 * subclass that maps model fields onto the views. The subclass passes each view through the
 * constructor, and the fields are final, so the set of views is fixed once the binding exists.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemNewBuyCarListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final RelativeLayout picLayout;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView firstPayText;
    @NonNull
    public final TextView tagText;
    /**
     * setCar in the subclass writes this field and marks it dirty, so the next pass re-reads every
     * value taken from it.
     */
    @Bindable
    protected com.oblalor.android.network.model.CarModel car;

    protected ItemNewBuyCarListBinding(Object bindingHandle, View root, int localFieldCount,
     android.widget.LinearLayout container,
     com.facebook.drawee.view.SimpleDraweeView image,
     android.widget.RelativeLayout picLayout,
     android.widget.TextView brandText,
     android.widget.TextView priceText,
     android.widget.TextView firstPayText,
     android.widget.TextView tagText) {
        super(bindingHandle, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.picLayout = picLayout;
        this.brandText = brandText;
        this.priceText = priceText;
        this.firstPayText = firstPayText;
        this.tagText = tagText;
    }

    /** Variable Setter */
    public abstract void setCar(@Nullable com.oblalor.android.network.model.CarModel mCar);

}
