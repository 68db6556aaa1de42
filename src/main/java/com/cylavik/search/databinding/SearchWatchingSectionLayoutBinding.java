/*
 * Abstract binding for a section layout, exposing its title TextView and the LinearLayout that
 * holds the section content. The subclass resolves both views from the inflated layout and passes
 * them to the constructor, which stores them as final fields for direct access.
 */
package com.cylavik.search.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SearchWatchingSectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView sectionTitle;

    protected SearchWatchingSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContainer, TextView sectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.sectionTitle = sectionTitle;
    }
}
