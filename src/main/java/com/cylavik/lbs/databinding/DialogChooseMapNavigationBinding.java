/*
 * Abstract binding for the map navigation chooser dialog, exposing the layout that holds map names
 * and the cancel text as final fields set once by the constructor.
 */
package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogChooseMapNavigationBinding extends ViewDataBinding {
    public final TextView cancelView;
    public final LinearLayout mapNameLayout;

    protected DialogChooseMapNavigationBinding(Object bindingComponent, View root, int localFieldCount,LinearLayout mapNameLayout, TextView cancelView) {
        super(bindingComponent, root, localFieldCount);
        this.mapNameLayout = mapNameLayout;
        this.cancelView = cancelView;
    }
}
