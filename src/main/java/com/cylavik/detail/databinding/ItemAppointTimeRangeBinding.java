/*
 * Declares the binding for a time range item. It holds public references to a container and its
 * start and end labels, plus a bindable TimeRange kept in mTimeRange and set through setTimeRange.
 * It offers bind helpers rather than inflate helpers, so it attaches to a view that has already
 * been inflated from item_appoint_time_range.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.cylavik.detail.R;

public abstract class ItemAppointTimeRangeBinding extends ViewDataBinding {

    @Bindable
    protected DetailAppointmentModel.TimeItem.TimeRange mTimeRange;
    @NonNull
    public final android.widget.LinearLayout rangeContainer;
    @NonNull
    public final android.widget.TextView startLabel;
    @NonNull
    public final android.widget.TextView endLabel;

    protected ItemAppointTimeRangeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          android.widget.LinearLayout rangeContainer,
                                          android.widget.TextView startLabel,
                                          android.widget.TextView endLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rangeContainer = rangeContainer;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    public abstract void setTimeRange(@Nullable DetailAppointmentModel.TimeItem.TimeRange timeRange);

    /**
     * Binds with DataBindingUtil's default component; view is expected to be the root of an
     * item_appoint_time_range layout.
     */
    public static ItemAppointTimeRangeBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppointTimeRangeBinding bindWithComponent(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id, and casts the result on the
        // assumption that the binding created for that id is of this type.
        return (ItemAppointTimeRangeBinding) bind(bindingComponent, view, R.layout.item_appoint_time_range);
    }
}
