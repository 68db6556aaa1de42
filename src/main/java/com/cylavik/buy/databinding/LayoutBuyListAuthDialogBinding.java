/*
 * Declares the binding for a dialog layout with message and title TextViews, a close ImageView and
 * two SimpleDraweeView images, plus two bindable values: a click listener and a BuyListAuthModel.
 * Subclasses supply the views to the constructor.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.list.BuyListAuthModel;

public abstract class LayoutBuyListAuthDialogBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected BuyListAuthModel mAuthModel;
    public final TextView messageView;
    public final ImageView closeIcon;
    public final SimpleDraweeView iconImage;
    public final TextView titleView;
    public final SimpleDraweeView pictureImage;
    /**
     * pictureImage comes before titleView in the parameters, unlike the field order, so a subclass
     * must follow this parameter order; each argument is then assigned to the field of the same
     * name.
     */
    protected LayoutBuyListAuthDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageView
        , ImageView closeIcon
        , SimpleDraweeView iconImage
        , SimpleDraweeView pictureImage
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.closeIcon = closeIcon;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.pictureImage = pictureImage;
    }
}
