/*
 * Declares the binding for one appointment time item: a public reference to its TextView and a
 * bindable TimeItem. The subclass renders the item's date text and selection state into that view.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailAppointmentModel;

public abstract class ItemAppointTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeView;
    @Bindable
    protected DetailAppointmentModel.TimeItem timeItem;

    /**
     * The subclass passes localFieldCount 0, so nothing the TimeItem holds is observed for
     * changes.
     */
    protected ItemAppointTimeBinding(android.databinding.DataBindingComponent bindingComponent,
                                     View root, int localFieldCount, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.timeView = timeView;
    }

    public abstract void setTimeItem(@Nullable DetailAppointmentModel.TimeItem time);
}
