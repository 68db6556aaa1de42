/*
 * Gives typed access to the two-car price card item layout: a multi-car feed view between two
 * spacer views, plus one bindable CarRankData holder. Each inflate or bind overload resolves to
 * ViewDataBinding's inflateInternal or bind using this layout's id. The overloads without a
 * component forward DataBindingUtil's default one. The concrete subclass fills the three final
 * view fields and implements the setter; getCarRankData reads back what it stored.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.entry.CarRankData;
import com.cylavik.home.view.FeedOperationForMultiCarView;

public abstract class ViewFeedOperationTwoCarPriceCardItemBinding extends ViewDataBinding {
    /**
     * Typed as the multi-car feed view, so callers can use that view's own methods without
     * casting.
     */
    @NonNull
    public final FeedOperationForMultiCarView feedOperationView;
    /**
     * Spacer views on either side of the card, exposed so item code can adjust spacing at the
     * edges.
     */
    @NonNull
    public final View leftSpace;
    @NonNull
    public final View rightSpace;

    /**
     * Protected backing field for the bindable variable; null until setCarRankData is called.
     */
    @Bindable
    protected CarRankData mCarRankData;

    /**
     * Arguments are taken positionally; swapping leftSpace and rightSpace here would silently
     * exchange the two spacer references.
     */
    protected ViewFeedOperationTwoCarPriceCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FeedOperationForMultiCarView feedOperationView, View leftSpace, View rightSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedOperationView = feedOperationView;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    /**
     * Abstract so the subclass controls whether a new value schedules a rebind.
     */
    public abstract void setCarRankData(@Nullable CarRankData carRankData);

    @Nullable
    public CarRankData getCarRankData() {
        return mCarRankData;
    }

    @NonNull
    public static ViewFeedOperationTwoCarPriceCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedOperationTwoCarPriceCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false, as the deprecated overload
        // below does explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationTwoCarPriceCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on inflateInternal yielding the binding registered for this layout id;
        // otherwise it throws ClassCastException.
        return (ViewFeedOperationTwoCarPriceCardItemBinding)inflateInternal(inflater, R.layout.view_feed_operation_two_car_price_card_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationTwoCarPriceCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ViewFeedOperationTwoCarPriceCardItemBinding)inflateInternal(inflater, R.layout.view_feed_operation_two_car_price_card_item, null, false, component);
    }

    public static ViewFeedOperationTwoCarPriceCardItemBinding bind(@NonNull View view) {
        // For a view inflated elsewhere; it must be this layout's root for the id-based lookup to
        // yield this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedOperationTwoCarPriceCardItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewFeedOperationTwoCarPriceCardItemBinding)bind(component, view, R.layout.view_feed_operation_two_car_price_card_item);
    }
}
