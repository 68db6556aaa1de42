/*
 * Declares the bound LiveListItemModel and final references to a SimpleDraweeView, a LinearLayout
 * and two AppCompatTextViews. A subclass such as LayoutLiveListLivingBindingImpl finds these views
 * and passes them in through the constructor.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;

public abstract class LayoutLiveListLivingBinding extends ViewDataBinding {

    /**
     * Written through setItem in the subclass, which also flags a rebind. The model itself is not
     * observed.
     */
    @Bindable
    protected LiveListItemModel mItem;
    @NonNull
    public final SimpleDraweeView draweeIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView onlineCountText;

    @NonNull
    public final AppCompatTextView playTextView;

    protected LayoutLiveListLivingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView draweeIcon
        , LinearLayout container
        , AppCompatTextView onlineCountText
        , AppCompatTextView playTextView
    ) {
        // The local field count comes from the subclass; LayoutLiveListLivingBindingImpl passes 0
        // because nothing in the model is registered for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeIcon = draweeIcon;
        this.container = container;
        this.onlineCountText = onlineCountText;
        this.playTextView = playTextView;
    }

    public abstract void setItem(@Nullable LiveListItemModel item);
}
