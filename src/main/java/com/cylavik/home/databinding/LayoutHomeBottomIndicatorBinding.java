/*
 * Declares the views of a bottom tab indicator layout: a root layout, title and subtitle texts,
 * and a divider. It also holds four bindable variables: selected, empty flag, click listener and
 * tab header. setSelected and setTabHeader are declared abstract for the generated subclass to
 * implement.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.oblalor.android.network.model.home.HomeDTabModule;

public abstract class LayoutHomeBottomIndicatorBinding extends androidx.databinding.ViewDataBinding {
    public final View divider;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Boolean mEmptyFlag;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected HomeDTabModule.TabHeader mTabHeader;
    public final RelativeLayout rootLayout;
    public final TextView titleTv;
    public final TextView subtitleTv;

    protected LayoutHomeBottomIndicatorBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, RelativeLayout rootLayout, TextView titleTv,
                                               TextView subtitleTv, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.divider = divider;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setTabHeader(HomeDTabModule.TabHeader tabHeader);

}
