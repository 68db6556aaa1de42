/*
 * Declares the two-card row binding: firstItem and secondItem are nested bindings for two included
 * card layouts, so a caller can give each card its own model.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CollectRecommendCarLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.cylavik.collect.databinding.CollectRecommendCarItemBinding firstItem;
    @NonNull
    public final com.cylavik.collect.databinding.CollectRecommendCarItemBinding secondItem;

    protected CollectRecommendCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cylavik.collect.databinding.CollectRecommendCarItemBinding firstItem
        , com.cylavik.collect.databinding.CollectRecommendCarItemBinding secondItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        // setContainedBinding links each child to this parent so a rebind requested by the child
        // is routed through the parent.
        setContainedBinding(this.firstItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);
    }
}
