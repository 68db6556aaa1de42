/*
 * Declares the bound LiveListItemModel and final references to a LinearLayout and two
 * AppCompatTextViews. A subclass such as LayoutLiveListEndBindingImpl finds these views and passes
 * them in through the constructor.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.liveroom.LiveListItemModel;

public abstract class LayoutLiveListEndBinding extends ViewDataBinding {

    /**
     * The subclass writes this field in setItem and reads it on each rebind; it is not observed
     * for changes.
     */
    @Bindable
    protected LiveListItemModel mItem;
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView onlineCountText;

    @NonNull
    public final AppCompatTextView playTextView;

    protected LayoutLiveListEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatTextView onlineCountText
        , AppCompatTextView playTextView
    ) {
        // _localFieldCount tells the base class how many observable fields may be registered.
        // LayoutLiveListEndBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.onlineCountText = onlineCountText;
        this.playTextView = playTextView;
    }

    public abstract void setItem(@Nullable LiveListItemModel item);
}
