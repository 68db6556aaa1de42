/*
 * Declares the binding for a favorites filter button. It exposes the button's title text and holds
 * the FavFilterBtnModel, which is set through an abstract setter.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.FavFilterBtnModel;

public abstract class FavoriteFilterBtnLayoutBinding extends ViewDataBinding {

    /**
     * Shows the filter button model's title.
     */
    public final TextView titleView;

    @Bindable
    protected FavFilterBtnModel mFilterBtnModel;

    protected FavoriteFilterBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Null clears the title on the next bind.
     */
    public abstract void setFilterBtnModel(@Nullable FavFilterBtnModel filterBtnModel);

}
