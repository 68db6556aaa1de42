/*
 * Declares the binding for one coupon list row. It exposes the icon image and the rule detail and
 * rule button texts, and the row's CouponItemModel is set through an abstract setter.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.CouponItemModel;

public abstract class CouponItemLayoutBinding extends ViewDataBinding {

    /**
     * Shown only when the item has rule detail text.
     */
    public final ImageView iconImage;

    public final TextView ruleDetailView;

    /**
     * Shows the item's rule button text and is visible under the same rule-detail condition as the
     * icon.
     */
    public final TextView ruleBtnView;

    @Bindable
    protected CouponItemModel mItemModel;

    protected CouponItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView ruleDetailView
        , TextView ruleBtnView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.ruleDetailView = ruleDetailView;
        this.ruleBtnView = ruleBtnView;
    }

    /**
     * Null clears every text and hides the row's optional parts on the next bind.
     */
    public abstract void setItemModel(@Nullable CouponItemModel itemModel);

}
