/*
 * Declares the binding contract for the guess-like car card. It holds seventeen final view
 * references supplied by a subclass, and six bindable inputs: the car item, series name, header
 * text, badge text, a click listener and a selected flag. Each input has an abstract setter, so
 * the subclass decides how a change is recorded and which views it refreshes. Only the item has a
 * getter here. There is no static inflate or bind factory, so instances come from a subclass
 * constructor.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.view.CarItemCloseLayer;

/**
 * Base binding for the guess-like car card; ItemDCardCarGuessLikeBindingImpl fills the views and
 * variables.
 */
public abstract class ItemDCardCarGuessLikeBinding extends ViewDataBinding {

    /**
     * The inputs are protected so subclass setters can store into them. getItem returns item
     * exactly as stored.
     */
    @Bindable
    protected HomeDRecommendCardListModel.SimpleHomeTabCar item;

    @Bindable
    protected String seriesName;

    @Bindable
    protected String headerText;

    @Bindable
    protected String badgeText;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * A boxed Boolean, so null is a value distinct from both true and false. Unboxing a null would
     * throw NullPointerException.
     */
    @Bindable
    protected Boolean selected;

    public final RelativeLayout cardLayout;

    public final CarItemCloseLayer closeLayer;

    public final FrameLayout rootLayout;

    public final SimpleDraweeView buttonIconImage;

    public final SimpleDraweeView thumbImage;

    public final LinearLayout badgeLayout;

    public final LinearLayout layoutRealContent;

    public final LinearLayout headerLayout;

    public final TextView descTextView;

    public final TextView headerTextView;

    public final TextView firstPayTextView;

    public final TextView priceTextView;

    public final TextView seriesNameTextView;

    public final TextView nameTextView;

    public final TextView tvRecHeader;

    public final TextView badgeTextView;

    public final TextView titleTextView;

    /**
     * Views arrive already resolved; the order here must match what the implementing class passes
     * from its bindings array.
     */
    protected ItemDCardCarGuessLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout cardLayout, CarItemCloseLayer closeLayer, FrameLayout rootLayout,
                                           SimpleDraweeView buttonIconImage, SimpleDraweeView thumbImage,
                                           LinearLayout badgeLayout, LinearLayout layoutRealContent, LinearLayout headerLayout,
                                           TextView descTextView, TextView headerTextView, TextView firstPayTextView,
                                           TextView priceTextView, TextView seriesNameTextView, TextView nameTextView,
                                           TextView tvRecHeader, TextView badgeTextView, TextView titleTextView) {
        // The superclass is set up before any view field is stored. Since the fields are final,
        // each must be assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.closeLayer = closeLayer;
        this.rootLayout = rootLayout;
        this.buttonIconImage = buttonIconImage;
        this.thumbImage = thumbImage;
        this.badgeLayout = badgeLayout;
        this.layoutRealContent = layoutRealContent;
        this.headerLayout = headerLayout;
        this.descTextView = descTextView;
        this.headerTextView = headerTextView;
        this.firstPayTextView = firstPayTextView;
        this.priceTextView = priceTextView;
        this.seriesNameTextView = seriesNameTextView;
        this.nameTextView = nameTextView;
        this.tvRecHeader = tvRecHeader;
        this.badgeTextView = badgeTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract so the subclass can both store the value and schedule a refresh of the views it
     * drives.
     */
    public abstract void setItem(HomeDRecommendCardListModel.SimpleHomeTabCar item);

    public abstract void setSeriesName(String seriesName);

    public abstract void setHeaderText(String headerText);

    public abstract void setBadgeText(String badgeText);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSelected(Boolean selected);

    public HomeDRecommendCardListModel.SimpleHomeTabCar getItem() {
        return item;
    }
}
