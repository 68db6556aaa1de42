/*
 * Exposes a header made of a container plus two nested bindings, a tab bar and a filter bar, so
 * callers can reach the inner views through them. The constructor registers each nested binding as
 * contained, so the parent can drive their rebinds and pending checks.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ItemCarRankHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCarRankFilterBarBinding filterBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LayoutCarRankTabBinding tabBar;

    protected ItemCarRankHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                       LayoutCarRankFilterBarBinding filterBar, LinearLayout container, LayoutCarRankTabBinding tabBar) {
        super(bindingComponent, root, localFieldCount);
        this.filterBar = filterBar;
        // Called once for each child, right after that child's field is assigned.
        setContainedBinding(this.filterBar);
        this.container = container;
        this.tabBar = tabBar;
        setContainedBinding(this.tabBar);
    }
}
