/*
 * Declares the binding for a layout whose only exposed view is a TabLayout, which a subclass hands
 * in and which is kept in the final tab field.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;

public abstract class LayoutCarRankTabBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TabLayout tab;

    protected LayoutCarRankTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
    }
}
