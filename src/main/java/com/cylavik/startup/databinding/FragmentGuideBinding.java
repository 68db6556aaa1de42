/*
 * Base binding for a layout that exposes a single ViewPager as pager, with no binding variables.
 */
package com.cylavik.startup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentGuideBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v4.view.ViewPager pager;

    protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.view.ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // A concrete subclass passes in the pager it found in the inflated view tree.
        this.pager = pager;
    }
}
