/*
 * Declares the views and bindable variables of a city picker layout: an expandable city list with
 * a SideBar, a content area with a confirm button, title texts, a dialog text and an included
 * TitleLayoutBinding. The constructor stores the view references passed in and registers the title
 * layout as a contained binding. Subclasses implement the two visibility setters.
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

public abstract class NewPopCityBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so it can be null; the subclass treats null as false and hides the view.
     */
    @Bindable
    protected Boolean mTitleBarVisible;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView confirmButton;
    @Bindable
    protected Boolean mContentVisible;
    @NonNull
    public final RelativeLayout cityListLayout;
    @NonNull
    public final ExpandableListView cityList;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final TextView titleDescription;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dialogText;
    /**
     * The title has no abstract setter here; the subclass adds setTitle and also accepts it
     * through setVariable with BR.title.
     */
    @Bindable
    protected String mTitle;

    protected NewPopCityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout
        , TextView confirmButton
        , RelativeLayout cityListLayout
        , ExpandableListView cityList
        , SideBar sideBar
        , TextView titleDescription
        , TitleLayoutBinding titleLayout
        , TextView titleView
        , TextView dialogText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.cityListLayout = cityListLayout;
        this.cityList = cityList;
        this.sideBar = sideBar;
        this.titleDescription = titleDescription;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.titleView = titleView;
        this.dialogText = dialogText;
    }
    public abstract void setTitleBarVisible(@Nullable Boolean titleBarVisible);

    public abstract void setContentVisible(@Nullable Boolean contentVisible);
}
