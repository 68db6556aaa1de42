/*
 * Declares the binding for the favorites coupon tip bar. It exposes the bar's root, icon, content
 * container and action button. A UserCouponModel and a click listener are held as bindable
 * variables and set through abstract setters.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.UserCouponModel;

public abstract class FavoriteCouponTipsLayoutBinding extends ViewDataBinding {

    /**
     * The layout's root view, which also fills the first slot of the bindings array.
     */
    public final LinearLayout rootLayout;

    /**
     * Its clicks are forwarded to the click listener variable.
     */
    public final ImageView iconView;

    /**
     * Found by id only; no values are bound into it.
     */
    public final LinearLayout couponContentLayout;

    /**
     * Shows the model's btnText and is hidden when the model is null or that text is empty.
     */
    public final TextView actionButton;

    @Bindable
    protected UserCouponModel mCouponModel;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected FavoriteCouponTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ImageView iconView
        , LinearLayout couponContentLayout
        , TextView actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.couponContentLayout = couponContentLayout;
        this.actionButton = actionButton;
    }

    public abstract void setCouponModel(@Nullable UserCouponModel couponModel);

    /**
     * The listener is read when the icon is clicked; null makes the click do nothing.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
