/*
 * Declares the binding for a time-range slot: it exposes the root LinearLayout and two TextViews,
 * one for the title and one for the content, and holds the TimeRange that a subclass applies
 * through setTimeRange. Static helpers bind a view that is already inflated to this layout.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.framework.service.R;
import com.cylavik.framework.service.appointment.ModelDetailAppointment;

public abstract class ItemAppointmentTimeRangeBinding extends ViewDataBinding {

    @Bindable
    protected ModelDetailAppointment.TimeItem.TimeRange mTimeRange;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleView;

    /**
     * The three views arrive already located; the subclass decides which mapped slot feeds each
     * parameter.
     */
    protected ItemAppointmentTimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout RootLayout
            , TextView ContentView
            , TextView TitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = RootLayout;
        this.contentView = ContentView;
        this.titleView = TitleView;
    }

    public abstract void setTimeRange(@Nullable ModelDetailAppointment.TimeItem.TimeRange TimeRange);

    @Deprecated
    public static ItemAppointmentTimeRangeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the item_appointment_time_range layout id so the library picks the binding class
        // for that layout, and casts the result to this type.
        return (ItemAppointmentTimeRangeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_appointment_time_range);
    }

    public static ItemAppointmentTimeRangeBinding bindDefault(@NonNull View view) {
        // Same as bind, using the component registered through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
