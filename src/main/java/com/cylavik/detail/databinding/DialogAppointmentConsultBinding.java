/*
 * Declares the binding for the appointment consult dialog layout. It exposes public references to
 * ten laid-out views, one of which is the included loading layout's own binding. It holds five
 * bindable variables that callers set through the abstract setters, and it offers static inflate
 * helpers. The helpers go through DataBindingUtil with R.layout.dialog_appointment_consult, which
 * returns a concrete binding for that layout. Callers inflate, then set the model, the flags and
 * the click listener; the subclass stores each value and schedules a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.cylavik.detail.R;

public abstract class DialogAppointmentConsultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final SimpleDraweeView headIcon;
    @NonNull
    public final LinearLayout confirmContainer;
    @NonNull
    public final LinearLayout subTitleContainer;
    @NonNull
    public final LinearLayout timeRangeContainer;
    @NonNull
    public final DialogLoadingLayoutBinding loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView locationHint;
    @NonNull
    public final TextView noLocationLabel;
    /**
     * One listener serves the close, confirm and container clicks: the subclass forwards all three
     * to it with the clicked view, so the listener must tell them apart by that view.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected DetailAppointmentModel appointmentModel;
    @Bindable
    protected boolean showLocation;
    @Bindable
    protected boolean showTimeRange;
    @Bindable
    protected boolean selected;

    /**
     * Receives views that the subclass has already located; localFieldCount is the number of
     * observed field slots the subclass reserves. loadingLayout is registered as a contained
     * binding of this one, and the subclass runs its pending bindings at the end of its own
     * binding pass.
     */
    protected DialogAppointmentConsultBinding(android.databinding.DataBindingComponent bindingComponent,
                                              View root, int localFieldCount,
                                              ImageView closeView,
                                              SimpleDraweeView headIcon,
                                              LinearLayout confirmContainer,
                                              LinearLayout subTitleContainer,
                                              LinearLayout timeRangeContainer,
                                              DialogLoadingLayoutBinding loadingLayout,
                                              RecyclerView recyclerView,
                                              TextView confirmButton,
                                              TextView locationHint,
                                              TextView noLocationLabel) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.headIcon = headIcon;
        this.confirmContainer = confirmContainer;
        this.subTitleContainer = subTitleContainer;
        this.timeRangeContainer = timeRangeContainer;
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.locationHint = locationHint;
        this.noLocationLabel = noLocationLabel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener Listener);

    public abstract void setAppointmentModel(@Nullable DetailAppointmentModel model);

    public abstract void setShowLocation(boolean show);

    public abstract void setShowTimeRange(boolean show);

    /**
     * In the subclass this flag is passed to the loading layout as its loading state; it does not
     * change any selection view.
     */
    public abstract void setSelected(boolean selected);

    @NonNull
    public static DialogAppointmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is not attached
     * anywhere; the caller must add it to a dialog or container itself.
     */
    @NonNull
    public static DialogAppointmentConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_appointment_consult, null, false, bindingComponent);
    }
}
