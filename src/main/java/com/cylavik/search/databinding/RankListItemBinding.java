/*
 * Declares the data-binding contract for one car row in a ranking: a one-based position string, a
 * car model, and the row container and divider views that SearchRankAdapter wires and toggles.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.SearchRankModel;

public abstract class RankListItemBinding extends ViewDataBinding {

    @Bindable
    protected String position;

    @Bindable
    protected SearchRankModel.CarRankModel carRankModel;

    public final LinearLayout container;
    public final View divider;

    protected RankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.divider = divider;
    }

    /**
     * Expected as a one-based string such as "1"; the implementation compares it by text to pick
     * the number colour.
     */
    public abstract void setPosition(String position);

    public abstract void setCarRankModel(SearchRankModel.CarRankModel carRankModel);
}
