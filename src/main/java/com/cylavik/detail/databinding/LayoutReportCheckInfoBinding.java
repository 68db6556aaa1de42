/*
 * Declares the views of a report item layout and its two variables, a ReportModel.Item and a click
 * listener. The views are a clickable container, a RecyclerView, a flow layout and a description
 * text. The subclass shows the item's fields, hides the container when the item is null and
 * forwards container clicks to the listener.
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
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutReportCheckInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass fills this from the view with id report_desc_container.
     */
    @NonNull
    public final FlowLayoutWithFixdCellHeight flowLayout;
    @NonNull
    public final TextView descView;

    protected LayoutReportCheckInfoBinding(Object $component$, View $root$, int $localFieldCount$, LinearLayout container, RecyclerView recyclerView, FlowLayoutWithFixdCellHeight flowLayout, TextView descView) {
        super($component$, $root$, $localFieldCount$);
        this.container = container;
        this.recyclerView = recyclerView;
        this.flowLayout = flowLayout;
        this.descView = descView;
    }

    /**
     * A null item makes the subclass hide the container.
     */
    @Bindable
    protected ReportModel.Item item;

    public abstract void setItem(@Nullable ReportModel.Item item);

    @Bindable
    protected View.OnClickListener clickListener;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
