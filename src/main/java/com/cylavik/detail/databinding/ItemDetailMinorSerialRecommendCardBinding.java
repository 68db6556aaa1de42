/*
 * Declares the view handles and the one bindable model of a recommendation card: an image, a
 * container and three text views. setListBean is left to the implementing class, which stores the
 * bean and schedules a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.MinorSerialRecommendModel;

public abstract class ItemDetailMinorSerialRecommendCardBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    /**
     * Held here so the subclass can read it during binding; it stays null until setListBean is
     * called.
     */
    @Bindable
    protected MinorSerialRecommendModel.ListBean listBean;

    /**
     * Each view field is assigned once from the views the subclass found, after the base class is
     * set up with localFieldCount.
     */
    protected ItemDetailMinorSerialRecommendCardBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView image, RelativeLayout container, TextView text, TextView price, TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.text = text;
        this.price = price;
        this.title = title;
    }
    public abstract void setListBean(@Nullable MinorSerialRecommendModel.ListBean listBean);

}
