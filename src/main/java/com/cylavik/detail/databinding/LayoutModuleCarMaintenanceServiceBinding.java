/*
 * Holds the views of a car maintenance service module: a root layout, four item containers, an
 * AppCompat title and eight text fields for service details, plus two dividers. It declares
 * bindable slots for a CarMaintainService model and a click listener. References are assigned once
 * in the constructor. The service and listener reach the views through the abstract setters, which
 * a subclass implements.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.CarMaintainService;

/**
 * The class is abstract and every field it declares is either a bindable value or a final view
 * reference. It holds no other state.
 */
public abstract class LayoutModuleCarMaintenanceServiceBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Holds the service model behind this module; it is null until setService is called with a
     * value.
     */
    @Bindable
    protected CarMaintainService mService;
    /**
     * The module's top-level LinearLayout, kept alongside the item views so callers can act on the
     * whole block, for example to toggle its visibility.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout itemOne;
    @NonNull
    public final RelativeLayout itemTwo;
    @NonNull
    public final LinearLayout itemThree;
    @NonNull
    public final LinearLayout itemFour;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * The second argument, spareLayout, is accepted but not kept. itemOne therefore comes from the
     * third position, and callers must keep this exact order.
     */
    protected LayoutModuleCarMaintenanceServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, RelativeLayout spareLayout, RelativeLayout itemOne
        , RelativeLayout itemTwo, LinearLayout itemThree, LinearLayout itemFour
        , AppCompatTextView titleText, TextView nameText, TextView priceText
        , TextView timeText, TextView countText, TextView addressText
        , TextView phoneText, TextView statusText, TextView noteText
        , View dividerTop, View dividerBottom) {
        // Java requires this before any field assignment. ViewDataBinding uses the count to size
        // its observer tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.titleText = titleText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.countText = countText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    /**
     * Both setters take nullable values. Passing null is allowed by the signature, and its visible
     * effect is defined by the subclass.
     */
    public abstract void setService(@Nullable CarMaintainService service);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
