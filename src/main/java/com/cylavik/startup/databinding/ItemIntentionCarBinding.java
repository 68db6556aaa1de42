/*
 * Declares the car item binding's public view fields (the title image, a nested RecyclerView and
 * the title text) plus the bindable carOption, whose setter each concrete binding implements to
 * refresh those views.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.intention.IntentionCarsModel;

public abstract class ItemIntentionCarBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView titleImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @Bindable
    protected IntentionCarsModel.CarOptionModel carOption;

    /**
     * Stores the view references the subclass pulled out of its mapped bindings array; the
     * subclass must pass them in this order.
     */
    protected ItemIntentionCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView titleImage, RecyclerView recyclerView, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleImage = titleImage;
        this.recyclerView = recyclerView;
        this.title = title;
    }
    public abstract void setCarOption(@Nullable IntentionCarsModel.CarOptionModel CarOption);
}
