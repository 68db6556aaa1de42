/*
 * Declares the views and variables of a flaw section: a container, an indicator text and a
 * ViewPager, plus a flawExpanded flag and a description string. The subclass switches which child
 * views are visible from the flag and shows the description. setClickListener is declared here,
 * but there is no field for it to store into.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LayoutReportFlawInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView flawIndicator;
    @NonNull
    public final ViewPager flawPager;

    protected LayoutReportFlawInfoBinding(Object $component$, View $root$, int $localFieldCount$, LinearLayout container, TextView flawIndicator, ViewPager flawPager) {
        super($component$, $root$, $localFieldCount$);
        this.container = container;
        this.flawIndicator = flawIndicator;
        this.flawPager = flawPager;
    }

    /**
     * Defaults to false, so until it is set the subclass lays out the views as for false.
     */
    @Bindable
    protected boolean flawExpanded;
    @Bindable
    protected String flawDesc;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setFlawExpanded(boolean flawExpanded);

    public abstract void setFlawDesc(@Nullable String flawDesc);
}
