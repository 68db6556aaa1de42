/*
 * Gives typed access to the multi-car feed layout: one RecyclerView reference plus two bindable
 * data holders, the car info and the operation data. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id. Callers receive this
 * abstract type, and the concrete subclass decides what setting a variable does. The getters only
 * read back the protected fields that subclass setters write.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.home.R;
import com.cylavik.home.entry.FeedOperationData;

public abstract class ViewFeedOperationMultiCarLayoutBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views and final afterwards, so it points at
     * the same view for the binding's whole lifetime.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Protected so subclass setters can write it directly; getCarInfo returns whatever was last
     * stored, or null before any set.
     */
    @Bindable
    protected FeedOperationData.OperationCarInfo mCarInfo;

    @Bindable
    protected FeedOperationData mOperationData;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field listener
     * slots from it; the subclass here passes 0.
     */
    protected ViewFeedOperationMultiCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract so the subclass decides whether storing the value also marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setCarInfo(@Nullable FeedOperationData.OperationCarInfo carInfo);

    @Nullable
    public FeedOperationData.OperationCarInfo getCarInfo() {
        return mCarInfo;
    }

    public abstract void setOperationData(@Nullable FeedOperationData operationData);

    @Nullable
    public FeedOperationData getOperationData() {
        return mOperationData;
    }

    @NonNull
    public static ViewFeedOperationMultiCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using DataBindingUtil's default component, so
        // both paths produce the same binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedOperationMultiCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root LayoutParams are not resolved against a
        // container and the returned view is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationMultiCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding registered for this layout id; a
        // mismatch would throw ClassCastException here.
        return (ViewFeedOperationMultiCarLayoutBinding)inflateInternal(inflater, R.layout.view_feed_operation_multi_car_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFeedOperationMultiCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ViewFeedOperationMultiCarLayoutBinding)inflateInternal(inflater, R.layout.view_feed_operation_multi_car_layout, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating; the view should be the root of this
     * layout, because the lookup uses this layout id.
     */
    public static ViewFeedOperationMultiCarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedOperationMultiCarLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewFeedOperationMultiCarLayoutBinding)bind(component, view, R.layout.view_feed_operation_multi_car_layout);
    }
}
