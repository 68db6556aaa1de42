/*
 * Declares the binding for a main layout with eighteen views: a title bar, a ViewPager, a
 * RadioGroup with five RadioButtons, three FrameLayout tabs, a centre ImageView, a badge TextView
 * and container layouts. It also holds two bindable values, a MainObservableModel and a click
 * listener, which a subclass applies. Unlike the other bindings here, those two fields carry no m
 * prefix, so subclasses refer to them as observableModel and clickListener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.oblalor.android.haoche_c.ui.main.model.MainObservableModel;

public abstract class FragmentMainBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout navContainer;
    public final android.widget.FrameLayout homeTab;
    public final android.widget.FrameLayout sellTab;
    public final android.widget.FrameLayout mineTab;
    public final android.widget.ImageView centerIcon;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout titleBar;
    public final com.oblalor.android.view.FixImageView logoImage;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout clickLayout;
    public final android.widget.TextView badgeText;
    public final com.oblalor.android.view.MyViewPager viewPager;
    public final android.widget.RadioButton radioHome;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton radioSell;
    public final android.widget.RadioButton radioCar;
    public final android.widget.RadioButton radioMine;
    public final android.widget.RadioButton radioMessage;
    /**
     * The model type is MainObservableModel; the abstract setter below is the way to assign it.
     */
    @Bindable
    protected MainObservableModel observableModel;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Subclasses pass the views in this exact order. The tenth argument, bottomLayout, ends up in
     * the field clickLayout.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout navContainer
        , android.widget.FrameLayout homeTab
        , android.widget.FrameLayout sellTab
        , android.widget.FrameLayout mineTab
        , android.widget.ImageView centerIcon
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout titleBar
        , com.oblalor.android.view.FixImageView logoImage
        , android.widget.TextView titleText
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView badgeText
        , com.oblalor.android.view.MyViewPager viewPager
        , android.widget.RadioButton radioHome
        , android.widget.RadioGroup radioGroup
        , android.widget.RadioButton radioSell
        , android.widget.RadioButton radioCar
        , android.widget.RadioButton radioMine
        , android.widget.RadioButton radioMessage
        ) {
        // The local field count tells the base class how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.navContainer = navContainer;
        this.homeTab = homeTab;
        this.sellTab = sellTab;
        this.mineTab = mineTab;
        this.centerIcon = centerIcon;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.logoImage = logoImage;
        this.titleText = titleText;
        // The parameter name and the field name differ; callers reach this view only through
        // clickLayout.
        this.clickLayout = bottomLayout;
        this.badgeText = badgeText;
        this.viewPager = viewPager;
        this.radioHome = radioHome;
        this.radioGroup = radioGroup;
        this.radioSell = radioSell;
        this.radioCar = radioCar;
        this.radioMine = radioMine;
        this.radioMessage = radioMessage;
    }
    /**
     * Subclasses store the model and schedule the views that depend on it to be bound again.
     */
    public abstract void setObservableModel(MainObservableModel ObservableModel);

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
