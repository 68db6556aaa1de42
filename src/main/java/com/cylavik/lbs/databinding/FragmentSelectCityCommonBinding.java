/*
 * Abstract binding for a common city selection fragment. It exposes the list, side bar, title
 * text, confirm button, city name text and an included title layout binding. It declares setters
 * for the title visibility and city name that a subclass must implement.
 */
package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.oblalor.android.view.SideBar;

public abstract class FragmentSelectCityCommonBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final LinearLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final ExpandableListView expandListView;
    public final SideBar sideBar;
    public final TextView titleText;
    /**
     * Registered as a child binding through setContainedBinding in the constructor.
     */
    public final TitleLayoutBinding titleLayout;
    public final TextView cityNameText;
    @Bindable
    protected Boolean mTitleVisible;
    @Bindable
    protected String mCityName;

    /**
     * The parameter order differs from the field order, with the root layout first and the city
     * name text last, so subclasses must pass arguments in exactly this order.
     */
    protected FragmentSelectCityCommonBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView titleText, RelativeLayout contentLayout, ExpandableListView expandListView, SideBar sideBar, TitleLayoutBinding titleLayout, TextView confirmButton, TextView cityNameText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.expandListView = expandListView;
        this.sideBar = sideBar;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.confirmButton = confirmButton;
        this.cityNameText = cityNameText;
    }

    public abstract void setTitleVisible(Boolean titleVisible);

    public abstract void setCityName(String cityName);
}
