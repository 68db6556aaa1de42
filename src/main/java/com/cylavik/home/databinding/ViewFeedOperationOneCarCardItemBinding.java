/*
 * Gives typed access to the single-car card item layout: a custom one-car feed view flanked by two
 * spacer views, plus one bindable CarRankData holder. All inflate and bind overloads resolve to
 * ViewDataBinding's inflateInternal or bind with this layout's id. The default-component overloads
 * forward to the deprecated ones that take an explicit component. The concrete subclass supplies
 * the three views in its constructor and implements the setter.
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
import com.cylavik.home.view.FeedOperationForOneCarView;

public abstract class ViewFeedOperationOneCarCardItemBinding extends ViewDataBinding {
    /**
     * The card's main content view; final, so it stays the same instance for the binding's
     * lifetime.
     */
    @NonNull
    public final FeedOperationForOneCarView feedOperationView;
    /**
     * The left and right spacer views are exposed so callers can adjust them per item, for example
     * by changing their visibility.
     */
    @NonNull
    public final View leftSpace;
    @NonNull
    public final View rightSpace;

    /**
     * Written by the subclass setter and read back unchanged by getCarRankData; it is null until
     * first set.
     */
    @Bindable
    protected CarRankData mCarRankData;

    /**
     * The constructor arguments must arrive in this order; the subclass pulls each one from a
     * distinct slot of its mapped-view array.
     */
    protected ViewFeedOperationOneCarCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FeedOperationForOneCarView feedOperationView, View leftSpace, View rightSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedOperationView = feedOperationView;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    /**
     * Abstract so the subclass decides whether setting the value also triggers a rebind.
     */
    public abstract void setCarRankData(@Nullable CarRankData carRankData);

    @Nullable
    public CarRankData getCarRankData() {
        return mCarRankData;
    }

    @NonNull
    public static ViewFeedOperationOneCarCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, making it equivalent to the deprecated
        // four-argument form with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedOperationOneCarCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from XML are not applied until a
        // container adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationOneCarCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal returns the binding registered for this layout id; any
        // other type would throw ClassCastException.
        return (ViewFeedOperationOneCarCardItemBinding)inflateInternal(inflater, R.layout.view_feed_operation_one_car_card_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationOneCarCardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ViewFeedOperationOneCarCardItemBinding)inflateInternal(inflater, R.layout.view_feed_operation_one_car_card_item, null, false, component);
    }

    public static ViewFeedOperationOneCarCardItemBinding bind(@NonNull View view) {
        // Wraps an existing view that should be the root of this layout, since the lookup is keyed
        // by this layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedOperationOneCarCardItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewFeedOperationOneCarCardItemBinding)bind(component, view, R.layout.view_feed_operation_one_car_card_item);
    }
}
