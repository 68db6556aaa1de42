/*
 * Declares the binding for one selectable date entry: it exposes the TextView timeView and holds
 * the TimeItem whose date text and selected state a subclass shows through setTimeItem.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cylavik.framework.service.appointment.ModelDetailAppointment;

public abstract class ItemAppointmentTimeBinding extends ViewDataBinding {

    @Bindable
    protected ModelDetailAppointment.TimeItem mTimeItem;
    @NonNull
    public final TextView timeView;

    /**
     * The TextView arrives already located by the subclass constructor.
     */
    protected ItemAppointmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView TimeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.timeView = TimeView;
    }

    public abstract void setTimeItem(@Nullable ModelDetailAppointment.TimeItem TimeItem);
}
