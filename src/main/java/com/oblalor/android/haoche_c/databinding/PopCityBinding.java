/*
 * Declares a simpler city popup binding with bindable title text, two nullable visibility flags,
 * final references to the popup's views and one nested title layout binding. The constructor
 * stores the references and passes the nested binding to setContainedBinding, which ties it to
 * this binding as its parent. The subclass implements the three setters and the view updates.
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

public abstract class PopCityBinding extends ViewDataBinding {
    @Bindable
    protected String mTitleText;
    @Bindable
    protected Boolean mTitleLayoutVisible;
    @Bindable
    protected Boolean mContentVisible;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ExpandableListView expandListView;
    @NonNull
    public final SideBar sidebar;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDialog;

    /**
     * listContainer is the view that the content flag shows or hides. The subclass passes 1 as the
     * local field count, for the single nested binding.
     */
    protected PopCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, TextView confirm, RelativeLayout contentLayout, ExpandableListView expandListView, SideBar sidebar, TitleLayoutBinding titleLayout, TextView tvCity, TextView tvDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.confirm = confirm;
        this.contentLayout = contentLayout;
        this.expandListView = expandListView;
        this.sidebar = sidebar;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.tvCity = tvCity;
        this.tvDialog = tvDialog;
    }
    /**
     * Each implementation sets a dirty bit and requests a rebind rather than touching views
     * directly.
     */
    public abstract void setTitleText(@Nullable String titleText);
    public abstract void setTitleLayoutVisible(@Nullable Boolean titleLayoutVisible);
    public abstract void setContentVisible(@Nullable Boolean contentVisible);
}
