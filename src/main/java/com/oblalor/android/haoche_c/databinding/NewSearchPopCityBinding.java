/*
 * Declares the view and variable surface of a city-picker popup binding. It holds four bindable
 * values, the title text and three nullable visibility flags, plus final references to the views
 * and three nested layout bindings found when the layout is mapped. The constructor only stores
 * those references. Applying the values to views is left to the concrete subclass, which sets
 * dirty bits and rebinds.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.SideBar;

public abstract class NewSearchPopCityBinding extends ViewDataBinding {
    /**
     * Stays null until a setter runs. The subclass unboxes the Boolean flags with safeUnbox, so a
     * null flag acts as false.
     */
    @Bindable
    protected String mTitleText;
    @Bindable
    protected Boolean mTitleLayoutVisible;
    @Bindable
    protected Boolean mSearchTitleBarVisible;
    @Bindable
    protected Boolean mContentVisible;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final CitySearchTitleBarLayoutBinding searchTitleLayout;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ExpandableListView expandListView;
    @NonNull
    public final SearchCityHintLayoutBinding searchCityHintLayout;
    @NonNull
    public final SideBar sidebar;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDialog;

    /**
     * Each nested binding goes to setContainedBinding right after it is stored, which ties it to
     * this binding as its parent. _localFieldCount is the number of observed fields the subclass
     * tracks; the subclass passes three, one per nested binding.
     */
    protected NewSearchPopCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout3, CitySearchTitleBarLayoutBinding searchTitleLayout, TextView confirm, RelativeLayout contentLayout, ExpandableListView expandListView, SearchCityHintLayoutBinding searchCityHintLayout, SideBar sidebar, TitleLayoutBinding titleLayout, TextView tvCity, TextView tvDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout3 = linearLayout3;
        this.searchTitleLayout = searchTitleLayout;
        setContainedBinding(this.searchTitleLayout);
        this.confirm = confirm;
        this.contentLayout = contentLayout;
        this.expandListView = expandListView;
        this.searchCityHintLayout = searchCityHintLayout;
        setContainedBinding(this.searchCityHintLayout);
        this.sidebar = sidebar;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.tvCity = tvCity;
        this.tvDialog = tvDialog;
    }
    public abstract void setTitleLayoutVisible(@Nullable Boolean titleLayoutVisible);
    public abstract void setSearchTitleBarVisible(@Nullable Boolean searchTitleBarVisible);
    public abstract void setContentVisible(@Nullable Boolean contentVisible);
}
