/*
 * Declares the view handles for a related-video row (cover image, root layout, date, price, tag
 * and title texts) and one bindable RelatedBean variable. ItemVideoRelateBindingImpl supplies the
 * resolved views through the constructor and implements setRelatedItem, which stores the item and
 * schedules a rebind.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.VideoAllBean;

public abstract class ItemVideoRelateBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The implementing class reads title, image and mPriceText from this item.
     */
    @Bindable
    protected VideoAllBean.VideoListBean.RelatedBean relatedItem;

    protected ItemVideoRelateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , SimpleDraweeView coverImage
    , LinearLayout rootLayout
    , AppCompatTextView dateText
    , AppCompatTextView priceText
    , AppCompatTextView tagText
    , AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.titleText = titleText;
    }
    /**
     * Null is accepted; the cover, price and title views then each receive null.
     */
    public abstract void setRelatedItem(@Nullable VideoAllBean.VideoListBean.RelatedBean relatedItem);
}
