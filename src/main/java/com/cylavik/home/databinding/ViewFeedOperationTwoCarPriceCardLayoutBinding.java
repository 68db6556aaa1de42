/*
 * Gives typed access to the two-car price card layout: a background image view, a car card view
 * and the RelativeLayout that contains the card, plus one bindable FeedOperationData holder. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout's
 * id. The concrete subclass passes the three views to the constructor and implements
 * setOperationData, which decides how the background image follows the data. getOperationData
 * returns the last stored value.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedOperationData;
import com.cylavik.home.view.FeedOperationCarCardView;

public abstract class ViewFeedOperationTwoCarPriceCardLayoutBinding extends ViewDataBinding {
    /**
     * Image view whose content the subclass loads from the bound operation data.
     */
    @NonNull
    public final SimpleDraweeView bgIv;
    /**
     * Card view exposed for callers to populate directly; nothing in the binding writes to it.
     */
    @NonNull
    public final FeedOperationCarCardView carView;
    /**
     * The container around the card, exposed for layout adjustments by callers.
     */
    @NonNull
    public final RelativeLayout cardRl;

    /**
     * Protected so the subclass setter can write it before scheduling a rebind; null until first
     * set.
     */
    @Bindable
    protected FeedOperationData mOperationData;

    /**
     * Views are bound by position, so the subclass must pass bgIv, carView and cardRl in exactly
     * this order.
     */
    protected ViewFeedOperationTwoCarPriceCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView bgIv, FeedOperationCarCardView carView, RelativeLayout cardRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgIv = bgIv;
        this.carView = carView;
        this.cardRl = cardRl;
    }

    /**
     * Abstract; the subclass marks the binding dirty here so the background image reloads on the
     * next pass.
     */
    public abstract void setOperationData(@Nullable FeedOperationData operationData);

    @Nullable
    public FeedOperationData getOperationData() {
        return mOperationData;
    }

    @NonNull
    public static ViewFeedOperationTwoCarPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedOperationTwoCarPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must add the root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationTwoCarPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Relies on inflateInternal returning the binding registered for this layout id; any other
        // type throws ClassCastException.
        return (ViewFeedOperationTwoCarPriceCardLayoutBinding)inflateInternal(inflater, R.layout.view_feed_operation_two_car_price_card_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationTwoCarPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ViewFeedOperationTwoCarPriceCardLayoutBinding)inflateInternal(inflater, R.layout.view_feed_operation_two_car_price_card_layout, null, false, component);
    }

    public static ViewFeedOperationTwoCarPriceCardLayoutBinding bind(@NonNull View view) {
        // Binds an existing view, which should be this layout's root, because the lookup is keyed
        // by the layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedOperationTwoCarPriceCardLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewFeedOperationTwoCarPriceCardLayoutBinding)bind(component, view, R.layout.view_feed_operation_two_car_price_card_layout);
    }
}
