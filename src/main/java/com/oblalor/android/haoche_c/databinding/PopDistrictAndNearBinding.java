/*
 * Declares a district list popup binding: one bindable district text, references to the list
 * container, expandable list and title view, and one nested title layout binding. The constructor
 * registers the nested binding with setContainedBinding, and the subclass writes the district text
 * into titleView.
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
import android.widget.TextView;

/**
 * Binding for District view
 */
public abstract class PopDistrictAndNearBinding extends ViewDataBinding {
    @Bindable
    protected String mDistrictText;
    @NonNull
    public final ExpandableListView expandListView;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TitleLayoutCityAndDistrictBinding titleLayout;

    /**
     * The parameter order differs from the field order: listContainer comes first and titleView
     * third.
     */
    protected PopDistrictAndNearBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, ExpandableListView expandListView, TextView titleView, TitleLayoutCityAndDistrictBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.expandListView = expandListView;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
    }
    public abstract void setDistrictText(@Nullable String districtText);
}
