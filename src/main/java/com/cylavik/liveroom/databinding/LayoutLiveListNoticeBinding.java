/*
 * Declares the view fields and the bindable item for a notice row: a root container and one text
 * view, with the item setter left to the implementing class.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLiveListNoticeBinding extends ViewDataBinding {

    public final android.widget.LinearLayout layoutRoot;
    public final androidx.appcompat.widget.AppCompatTextView tvPlayText;
    /**
     * Written through setItem, which also marks the binding dirty; assigning the field directly
     * would skip the rebind.
     */
    @Bindable
    protected com.oblalor.android.network.model.liveroom.LiveListItemModel item;


    protected LayoutLiveListNoticeBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.LinearLayout layoutRoot
        , androidx.appcompat.widget.AppCompatTextView tvPlayText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvPlayText = tvPlayText;
    }

    public abstract void setItem(com.oblalor.android.network.model.liveroom.LiveListItemModel item);
}
