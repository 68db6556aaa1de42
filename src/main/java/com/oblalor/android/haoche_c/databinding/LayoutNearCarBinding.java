/*
 * Typed holder for eight views of a nearby-car layout plus two bindable values, a click listener
 * and a title string. The constructor only stores each view. The subclass sets mClickListener and
 * mText and uses them in its rebinds.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNearCarBinding extends ViewDataBinding {
    public final View driverView;
    public final ImageView grayImage;
    public final LinearLayout cityTagLayout;
    public final RelativeLayout rootLayout;
    public final HorizontalScrollView tagScrollView;
    public final TextView nearbyCarText;
    public final TextView actionText;
    public final TextView titleText;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Title text; a null value is passed straight to the title view on rebind.
     */
    @Bindable
    protected String mText;
    protected LayoutNearCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View driverView
        , ImageView grayImage
        , LinearLayout cityTagLayout
        , RelativeLayout rootLayout
        , HorizontalScrollView tagScrollView
        , TextView nearbyCarText
        , TextView actionText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverView = driverView;
        this.grayImage = grayImage;
        this.cityTagLayout = cityTagLayout;
        this.rootLayout = rootLayout;
        this.tagScrollView = tagScrollView;
        this.nearbyCarText = nearbyCarText;
        this.actionText = actionText;
        this.titleText = titleText;
    }
}
