/*
 * Holds the views of a strict-selection shop card: a shop image, a layout and name, price and tag
 * texts. It declares bindable slots for the shop model and a click listener. The constructor fixes
 * these references. The two abstract setters pass data to a subclass that fills them.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.StrictSelectionShopModel;

/**
 * Small binding with two nullable bindable values and five view fields.
 */
public abstract class LayoutNewModuleDetailStrictShopBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * The shop model is null until setShop is called with a value.
     */
    @Bindable
    protected StrictSelectionShopModel mShop;
    /**
     * A SimpleDraweeView, so the image is normally loaded by URI through that library rather than
     * as a local resource.
     */
    @NonNull
    public final SimpleDraweeView shopImage;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;

    /**
     * The cardView argument is accepted but not kept, so the card itself cannot be reached through
     * this class. Arguments are positional and must follow this order.
     */
    protected LayoutNewModuleDetailStrictShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView shopImage, CardView cardView, LinearLayout shopLayout
        , TextView nameText, TextView priceText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopImage = shopImage;
        this.shopLayout = shopLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.tagText = tagText;
    }
    /**
     * Both setters accept null; the effect on the views is left to the implementing subclass.
     */
    public abstract void setShop(@Nullable StrictSelectionShopModel shop);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
