/*
 * Abstract binding for an order schedule layout that holds four bindable values: an
 * OrderScheduleModel, a HomeChannelFragment, a Boolean ObservableField and a click listener.
 * Subclasses must implement the setters for the model and the fragment. No setters are declared
 * here for the flag or the listener.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.cylavik.home.HomeChannelFragment;

public abstract class LayoutOrderScheduleBinding extends ViewDataBinding {

    @Bindable
    protected OrderScheduleModel orderSchedule;
    @Bindable
    protected HomeChannelFragment channelFragment;
    @Bindable
    protected ObservableField<Boolean> flag;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Takes no view arguments, unlike the other abstract bindings in this package; only the
     * parent's state is set up.
     */
    protected LayoutOrderScheduleBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setOrderSchedule(@Nullable OrderScheduleModel orderSchedule);

    public abstract void setChannelFragment(@Nullable HomeChannelFragment channelFragment);

}
