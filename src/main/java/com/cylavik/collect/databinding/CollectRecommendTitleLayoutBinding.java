/*
 * Declares a header binding that exposes only its title TextView; with no bindable variables,
 * callers set the text directly on titleView.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CollectRecommendTitleLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleView;

    protected CollectRecommendTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
