/*
 * Holds the view references and bindable values for a price-discount row: an arrow image, a main
 * image, a container and two text views, fed by an arrow icon, an image URL, a description, a
 * first-pay text and a type. LayoutListCarPriceDiscountBindingImpl supplies the views through the
 * constructor and implements the five abstract setters.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutListCarPriceDiscountBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView arrowSdv;
    @NonNull
    public final LinearLayout priceDiscountLl;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvFirstPay;
    @Bindable
    protected String arrowIcon;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected String des;
    @Bindable
    protected String firstPay;
    @Bindable
    protected String type;

    /**
     * Parameter order is not the mapped slot order; the implementation passes slot 3 as arrowSdv
     * and slot 0 as the container.
     */
    protected LayoutListCarPriceDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                com.facebook.drawee.view.SimpleDraweeView arrowSdv,
                                                LinearLayout priceDiscountLl, com.facebook.drawee.view.SimpleDraweeView sdv, TextView tv,
                                                TextView tvFirstPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowSdv = arrowSdv;
        this.priceDiscountLl = priceDiscountLl;
        this.sdv = sdv;
        this.tv = tv;
        this.tvFirstPay = tvFirstPay;
    }

    public abstract void setFirstPay(@Nullable String firstPay);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setArrowIcon(@Nullable String arrowIcon);

    public abstract void setDes(@Nullable String des);

    public abstract void setType(@Nullable String type);

    /**
     * Returns the last value given to setType, or null if none was given.
     */
    @Nullable
    public String getType() {
        return type;
    }
}
