/*
 * Declares the binding contract for a prize coupon item: a prize detail and a click listener as
 * bindable state, plus the icon and name views that a concrete subclass wires from the layout.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;

public abstract class ItemLiveExcitationCouponBinding extends ViewDataBinding{
    @Bindable
    protected LivePrizeListModel.PrizeDetail mPrizeDetail;

    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final SimpleDraweeView iconView;

    @NonNull
    public final TextView nameView;

    /**
     * The view arguments arrive already cast from the mapped bindings. localFieldCount is the
     * number of observable fields the subclass watches.
     */
    protected ItemLiveExcitationCouponBinding(Object bindingComponent, View root, int localFieldCount,
                                              SimpleDraweeView iconView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    /**
     * The click listener has no abstract setter at this level, so code holding only this type can
     * reach it through setVariable.
     */
    public abstract void setPrizeDetail(@Nullable LivePrizeListModel.PrizeDetail prizeDetail);
}
