/*
 * Abstract binding for the toolkit activity root layout, exposing its two FrameLayout children as
 * fields that the Impl class fills from the mapped view slots.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolkitActivityRootBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout subContainer;

    protected ToolkitActivityRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, FrameLayout subContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.subContainer = subContainer;
    }
}
