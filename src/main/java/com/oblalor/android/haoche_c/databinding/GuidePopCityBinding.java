/*
 * Abstract binding for a city picker popup. It exposes the title, letter and hint texts, the
 * expandable city list, the side bar and the layouts. Two included layouts are held as their own
 * bindings. Three bindable values, cityName, showSearchHint and showLoading, are declared for the
 * subclass to bind.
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

public abstract class GuidePopCityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final ExpandableListView cityListView;
    @NonNull
    public final SearchCityHintLayoutBinding searchCityHint;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final CitySearchTitleBarLayoutBinding titleBar;
    @NonNull
    public final TextView tvLetter;
    @NonNull
    public final TextView tvHint;
    /**
     * Declared bindable like the other two, but only showSearchHint and showLoading have abstract
     * setters here.
     */
    @Bindable
    protected String cityName;
    /**
     * Nullable Boolean flags, so null is possible as well as true and false.
     */
    @Bindable
    protected Boolean showSearchHint;
    @Bindable
    protected Boolean showLoading;

    protected GuidePopCityBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout rootLayout
        , TextView tvTitle
        , RelativeLayout rlContent
        , ExpandableListView cityListView
        , SearchCityHintLayoutBinding searchCityHint
        , SideBar sideBar
        , CitySearchTitleBarLayoutBinding titleBar
        , TextView tvLetter
        , TextView tvHint
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.rlContent = rlContent;
        this.cityListView = cityListView;
        this.searchCityHint = searchCityHint;
        // Registering each included binding as contained makes its pending bindings run together
        // with this one's. It is done right after each field is stored.
        setContainedBinding(this.searchCityHint);
        this.sideBar = sideBar;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.tvLetter = tvLetter;
        this.tvHint = tvHint;
    }
    public abstract void setShowSearchHint(@Nullable Boolean showSearchHint);
    public abstract void setShowLoading(@Nullable Boolean showLoading);

}
