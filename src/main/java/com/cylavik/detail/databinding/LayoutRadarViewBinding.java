/*
 * Holds the root RelativeLayout and the RadarView of a radar layout as final fields, so callers
 * reach both without lookups.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.oblalor.android.view.radarview.RadarView;

public abstract class LayoutRadarViewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RadarView radarView;

    /**
     * Passes the component, root and observable-slot count to ViewDataBinding and keeps the two
     * views it is handed.
     */
    protected LayoutRadarViewBinding(Object $component$, View $root$, int $localFieldCount$, RelativeLayout container, RadarView radarView) {
        super($component$, $root$, $localFieldCount$);
        this.container = container;
    this.radarView = radarView;
    }
}
