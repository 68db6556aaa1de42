/*
 * Holds the views of a WeChat share block for a salesman: a QR image, a share layout and title,
 * description, price and footer texts. It declares bindable slots for WeChat info and a title but
 * no setters for them. Views are assigned once in the constructor.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;

/**
 * Declares no abstract setters, so the bindable values are not set through this type's public API.
 */
public abstract class LayoutNewSaleWeixinShareBinding extends ViewDataBinding {
    /**
     * Protected, so in Java it is reachable only from subclasses and from classes in the same
     * package.
     */
    @Bindable
    protected SalesmanInfoModel.SalemanWeiXinModel mWeiXinInfo;
    @Bindable
    protected String mTitle;
    @NonNull
    public final SimpleDraweeView qrImage;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView footerText;

    /**
     * Five of the eleven view arguments are accepted without being stored. qrImage comes first and
     * shareLayout sixth, so the positional order must be kept.
     */
    protected LayoutNewSaleWeixinShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView qrImage, SimpleDraweeView spareImage, LinearLayout spareLayoutOne
        , LinearLayout spareLayoutTwo, LinearLayout spareLayoutThree, LinearLayout shareLayout
        , LinearLayout spareLayoutFour, TextView titleText, TextView descText
        , TextView priceText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.shareLayout = shareLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.priceText = priceText;
        this.footerText = footerText;
    }
}
