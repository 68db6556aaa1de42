/*
 * Declares the views of a report item layout and its two variables, a ReportModel.Item and a click
 * listener. The views are a clickable container, a RecyclerView and a name text. The subclass
 * fills texts from the item, hides the container when the item is null and forwards container
 * clicks.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ReportModel;

public abstract class LayoutReportCheckInfoNewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass writes the item's levelDesc here, while the item's name goes to a text view
     * that has no field in this class.
     */
    @NonNull
    public final TextView nameView;

    protected LayoutReportCheckInfoNewBinding(Object $component$, View $root$, int $localFieldCount$, LinearLayout container, RecyclerView recyclerView, TextView nameView) {
        super($component$, $root$, $localFieldCount$);
        this.container = container;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
    }

    @Bindable
    protected ReportModel.Item item;

    public abstract void setItem(@Nullable ReportModel.Item item);

    @Bindable
    protected View.OnClickListener clickListener;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
