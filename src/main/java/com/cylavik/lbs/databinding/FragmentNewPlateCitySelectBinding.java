/*
 * Abstract binding for the new plate city selection screen. It exposes the list, side bar, confirm
 * row and city name text, plus two included bindings: the search title bar and a hint layout. It
 * also declares a bindable city name, confirm visibility and title visibility for the subclass to
 * apply.
 */
package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.SideBar;

public abstract class FragmentNewPlateCitySelectBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final LinearLayout confirmLayout;
    public final RelativeLayout contentLayout;
    public final ExpandableListView expandListView;
    /**
     * Both included bindings are registered as children through setContainedBinding in the
     * constructor.
     */
    public final SearchPlateCityHintLayoutBinding hintBinding;
    public final SideBar sideBar;
    public final TextView cityNameText;
    public final CitySearchTitleBarLayoutBinding titleBarBinding;
    public final TextView tvDialog;
    @Bindable
    protected String mCityName;
    /**
     * The Boolean variables are nullable; the subclass treats null as false and hides the view.
     */
    @Bindable
    protected Boolean mConfirmVisible;
    @Bindable
    protected Boolean mTitleVisible;

    /**
     * The title bar binding arrives as titleBinding in the second position, and the parameter
     * order differs from the field order, so subclasses must match it exactly.
     */
    protected FragmentNewPlateCitySelectBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout confirmLayout, CitySearchTitleBarLayoutBinding titleBinding, TextView confirmButton, RelativeLayout contentLayout, ExpandableListView expandListView, SearchPlateCityHintLayoutBinding hintBinding, SideBar sideBar, TextView cityNameText, TextView tvDialog) {
        super(bindingComponent, root, localFieldCount);
        this.confirmLayout = confirmLayout;
        this.titleBarBinding = titleBinding;
        setContainedBinding(this.titleBarBinding);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.expandListView = expandListView;
        this.hintBinding = hintBinding;
        setContainedBinding(this.hintBinding);
        this.sideBar = sideBar;
        this.cityNameText = cityNameText;
        this.tvDialog = tvDialog;
    }

    public abstract void setTitleVisible(Boolean titleVisible);

    public abstract void setConfirmVisible(Boolean confirmVisible);
}
