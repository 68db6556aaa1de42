/*
 * Abstract binding that holds the recommend title text view, which a subclass passes in along with
 * the root view and its count of observable local fields.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoListRecommendTitleBinding extends ViewDataBinding {
    public final AppCompatTextView recommendTitle;

    protected LayoutVideoListRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView recommendTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendTitle = recommendTitle;
    }

}
