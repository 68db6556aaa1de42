/*
 * Abstract binding for a map navigation chooser dialog, giving direct access to the map-name
 * LinearLayout and the cancel TextView, both fixed at construction.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogChooseMapNavigationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mapNameLayout;
    @NonNull
    public final TextView tvCancel;

    /**
     * The subclass passes 0 as localFieldCount since it tracks no observable fields.
     */
    protected DialogChooseMapNavigationBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout mapNameLayout
        , TextView tvCancel
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.mapNameLayout = mapNameLayout;
        this.tvCancel = tvCancel;
    }

}
