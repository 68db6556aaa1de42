/*
 * Declares the binding for a middle tab indicator: it exposes an icon, the root layout, title and
 * subtitle text views and an indicator view. A tab header, a selected flag and a click listener
 * are held as bindable fields for subclasses to apply.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDTabModule;

public abstract class LayoutHomeTabIndicatorMidBinding extends ViewDataBinding {

    public final SimpleDraweeView iconView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View indicatorView;
    @Bindable
    protected HomeDTabModule.TabHeader tabHeader;
    /**
     * A boxed Boolean, so unlike a primitive it can be null; setSelected is declared with the same
     * type.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected View.OnClickListener clickListener;

    protected LayoutHomeTabIndicatorMidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iconView
        , RelativeLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        , View indicatorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.indicatorView = indicatorView;
    }

    public abstract void setTabHeader(HomeDTabModule.TabHeader tabHeader);

    public abstract void setSelected(Boolean selected);
}
