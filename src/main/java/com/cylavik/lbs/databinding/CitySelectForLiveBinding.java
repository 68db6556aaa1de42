/*
 * Abstract binding for the live city selection layout: it exposes the list, side bar, confirm row
 * and an included title layout binding, and declares bindable title visibility, city name and
 * confirm visibility for the subclass to apply.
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

public abstract class CitySelectForLiveBinding extends ViewDataBinding {

    public final LinearLayout confirmLayout;

    public final TextView confirmButton;

    public final RelativeLayout contentLayout;

    public final ExpandableListView expandListView;

    public final SideBar sideBar;

    public final TextView titleDescription;

    /**
     * The included title layout has its own binding; setContainedBinding in the constructor ties
     * it to this one as its parent.
     */
    public final TitleLayoutBinding titleLayout;

    public final TextView cityNameText;

    public final TextView tvDialog;

    /**
     * The Boolean variables are nullable; the subclass treats null as false, which hides the view.
     */
    @Bindable
    protected Boolean mTitleVisible;

    @Bindable
    protected String mCityName;

    @Bindable
    protected Boolean mConfirmVisible;

    /**
     * Parameter order differs from the field order, so subclasses must pass the confirm row first
     * and the dialog text last.
     */
    protected CitySelectForLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout confirmLayout, TextView confirmButton, RelativeLayout contentLayout, ExpandableListView expandListView, SideBar sideBar, TextView titleDescription, TitleLayoutBinding titleLayout, TextView cityNameText, TextView tvDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmLayout = confirmLayout;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.expandListView = expandListView;
        this.sideBar = sideBar;
        this.titleDescription = titleDescription;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.cityNameText = cityNameText;
        this.tvDialog = tvDialog;
    }

    public abstract void setTitleVisible(Boolean titleVisible);

    public abstract void setConfirmVisible(Boolean confirmVisible);
}
