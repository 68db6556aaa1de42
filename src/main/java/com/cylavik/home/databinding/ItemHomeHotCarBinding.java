/*
 * Declares the views of a hot car list item and its bindable item; the generated subclass supplies
 * the views already resolved from the layout and pushes the item's fields into them.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.SearchRecommendModel;

public abstract class ItemHomeHotCarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SimpleDraweeView image;
    /**
     * The content container; the subclass locates it by ID and binds no data to it.
     */
    @NonNull
    public final LinearLayout realContent;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView tagTitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Written by setItem; the subclass reads its clue id, image URL, tag title, description, price
     * and title when it refreshes the views.
     */
    @Bindable
    protected SearchRecommendModel.HotCarItem mItem;

    /**
     * Stores the views passed in; it neither looks them up nor binds any data.
     */
    protected ItemHomeHotCarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , SimpleDraweeView image
            , LinearLayout realContent
            , TextView descView
            , TextView priceView
            , TextView tagTitleView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.image = image;
        this.realContent = realContent;
        this.descView = descView;
        this.priceView = priceView;
        this.tagTitleView = tagTitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable SearchRecommendModel.HotCarItem item);

}
