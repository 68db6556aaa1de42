/*
 * Declares the binding for a live-end state item: a root LinearLayout, a state TextView and a
 * bindable NewCarDetailModel.SameTagLive, with no setter declared here.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.liveroom.NewCarDetailModel;

public abstract class ItemDetailLiveEndStateBinding extends ViewDataBinding {

    @Bindable
    protected NewCarDetailModel.SameTagLive mSameTagLive;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView stateTextView;

    /**
     * Stores the two views handed in by the caller. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemDetailLiveEndStateBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, TextView stateTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.stateTextView = stateTextView;
    }
}
