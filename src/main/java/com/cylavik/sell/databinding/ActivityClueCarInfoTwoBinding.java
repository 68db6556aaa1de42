/*
 * Holds typed references to the views of a car-info collection screen and declares five bindable
 * inputs whose setters a subclass implements. The constructor receives views the subclass has
 * already located, stores them, and links the two nested layout bindings to this one. Callers
 * supply the model, view model, page switch, location and click listener through the abstract
 * setters or through ViewDataBinding.setVariable, and the subclass then recomputes text, colors,
 * visibility and click handling from them.
 */
package com.cylavik.sell.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.sell.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;

public abstract class ActivityClueCarInfoTwoBinding extends ViewDataBinding {
    public final Button submitButton;
    public final LinearLayout stepLayout;
    /**
     * A binding object rather than a View, because the error layout is pulled in as an include
     * with its own binding; the constructor links it with setContainedBinding.
     */
    public final ErrorLayoutBinding errorLayout;
    public final LinearLayout timeContainer;
    public final LinearLayout addressLayout;
    public final View stepView;
    public final LinearLayout clickableLayout;
    public final View loadingView;
    /**
     * Also a nested binding for an included layout, linked the same way as errorLayout.
     */
    public final SellBuyListTitlebarLayoutBinding titlebarLayout;
    public final TextView titleText;
    /**
     * The subclass setters write these fields and also mark them changed and schedule a rebind;
     * assigning a field directly does neither, so no view would refresh.
     */
    @Bindable
    protected ClueCarInfoModel carInfoModel;
    @Bindable
    protected ClueCarInfoViewModel viewModel;
    @Bindable
    protected SellDetailModel.AppointSellCarPageSwitch appointSwitch;
    @Bindable
    protected LocationBasedService.GLocation location;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActivityClueCarInfoTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, LinearLayout stepLayout, ErrorLayoutBinding errorLayout, LinearLayout timeContainer, LinearLayout addressLayout, View stepView, LinearLayout clickableLayout, View loadingView, SellBuyListTitlebarLayoutBinding titlebarLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.stepLayout = stepLayout;
        this.errorLayout = errorLayout;
        // Registers the included binding as contained in this one, so base-class handling of the
        // outer binding, such as lifecycle and rebind propagation, can reach the nested layout.
        setContainedBinding(this.errorLayout);
        this.timeContainer = timeContainer;
        this.addressLayout = addressLayout;
        this.stepView = stepView;
        this.clickableLayout = clickableLayout;
        this.loadingView = loadingView;
        this.titlebarLayout = titlebarLayout;
        setContainedBinding(this.titlebarLayout);
        this.titleText = titleText;
    }

    public abstract void setCarInfoModel(ClueCarInfoModel carInfoModel);

    public abstract void setViewModel(ClueCarInfoViewModel viewModel);

    public abstract void setAppointSwitch(SellDetailModel.AppointSellCarPageSwitch appointSwitch);

    public abstract void setLocation(LocationBasedService.GLocation location);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
