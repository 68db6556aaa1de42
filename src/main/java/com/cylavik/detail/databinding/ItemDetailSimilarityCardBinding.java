/*
 * Declares the views and bindable models of a similarity car card. The views are an image, a tag
 * container, and the description, price, tag text and title text views; the models are a car
 * source, a tag and a bottom description. The constructor stores each view it is given. Callers
 * supply the models through the three abstract setters, and each model is kept in a protected
 * field so the implementation can read it when rebinding.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDetailSimilarityCardBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @NonNull
    public final android.widget.RelativeLayout tagContainer;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView carTitle;
    /**
     * Each model may be null; the implementation then treats the matching texts as empty.
     */
    @Bindable
    protected com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel mCarSource;
    @Bindable
    protected com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel.TagModel mTag;
    @Bindable
    protected com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.BottomDescModel mBottomDesc;

    protected ItemDetailSimilarityCardBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
        , android.widget.RelativeLayout tagContainer
        , TextView desc
        , TextView price
        , TextView tagText
        , TextView carTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.tagContainer = tagContainer;
        this.desc = desc;
        this.price = price;
        this.tagText = tagText;
        this.carTitle = carTitle;
    }
    public abstract void setCarSource(@Nullable com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel mCarSource);
    public abstract void setTag(@Nullable com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel.TagModel tag);
    public abstract void setBottomDesc(@Nullable com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.BottomDescModel bottomDesc);
}
