/*
 * Holds direct references to three views of a search result layout, which the subclass passes in
 * already located; there are no bindable variables, so callers update these views themselves.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.SearchSeriesCardView;

public abstract class LayoutSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adFixtop;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final SearchSeriesCardView seriesCardView;

    protected LayoutSearchResultBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout adFixtop, LinearLayout noDataLayout, SearchSeriesCardView seriesCardView) {
        super(_bindingComponent, _root, localFieldCount);
        this.adFixtop = adFixtop;
        this.noDataLayout = noDataLayout;
        this.seriesCardView = seriesCardView;
    }

}
