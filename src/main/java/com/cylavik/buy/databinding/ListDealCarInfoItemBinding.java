/*
 * Base for a list item that shows one car entry. It exposes the container and image views and
 * declares setters for the item's position and model, which the implementation turns into margin,
 * image and text.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ListPageModel;

public abstract class ListDealCarInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SimpleDraweeView image;
    /**
     * List index of the item; the implementation gives index 0 a wider margin.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected ListPageModel.DealCar mDealCar;

    protected ListDealCarInfoItemBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout container, SimpleDraweeView image) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container;
        this.image = image;
    }

    public abstract void setPosition(int position);

    public abstract void setDealCar(@Nullable ListPageModel.DealCar dealCar);

}
