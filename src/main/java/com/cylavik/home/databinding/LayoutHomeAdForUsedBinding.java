/*
 * Declares the views of a home ad layout with a countdown, which the generated subclass passes in,
 * and two bindable variables: a badge text and a CellItem. The subclass implements both setters,
 * and its executeBindings turns these variables into text and visibility on the views held here.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class LayoutHomeAdForUsedBinding extends androidx.databinding.ViewDataBinding {
    public final com.oblalor.android.view.countdown.CountdownView countdownView;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.LinearLayout llCountdown;
    public final android.widget.LinearLayout llText;
    public final android.widget.TextView countdownLabel;
    public final android.widget.TextView titleText;
    public final android.widget.TextView badgeView;
    /**
     * Bound into badgeView by the subclass, which hides the badge when this text is empty or null.
     */
    @Bindable
    protected java.lang.String mBadgeText;
    /**
     * Source of the title, the subtitle and the countdown state.
     */
    @Bindable
    protected com.oblalor.android.network.model.home.CellItem mCellItem;

    /**
     * Views arrive already cast from the bindings array, and the observed-field count is passed on
     * to ViewDataBinding.
     */
    protected LayoutHomeAdForUsedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.oblalor.android.view.countdown.CountdownView countdownView
        , com.facebook.drawee.view.SimpleDraweeView imageView
        , android.widget.LinearLayout llCountdown
        , android.widget.LinearLayout llText
        , android.widget.TextView countdownLabel
        , android.widget.TextView titleText
        , android.widget.TextView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.imageView = imageView;
        this.llCountdown = llCountdown;
        this.llText = llText;
        this.countdownLabel = countdownLabel;
        this.titleText = titleText;
        this.badgeView = badgeView;
    }
    public abstract void setBadgeText(java.lang.String badgeText);
    public abstract void setCellItem(com.oblalor.android.network.model.home.CellItem cellItem);
}
