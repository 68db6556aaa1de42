/*
 * Declares the module-title binding: three TextViews fixed at construction, plus a HeadModel and a
 * click listener that the implementation stores and turns into text, visibility and a listener on
 * moreText.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.HeadModel;

public abstract class LayoutOwnerModuleTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected HeadModel mHeadModel;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The view order is moreText, subTitleText, titleText; the implementation passes slots 3, 2
     * and 1 in that order.
     */
    protected LayoutOwnerModuleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moreText
        , TextView subTitleText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreText = moreText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    public abstract void setHeadModel(@Nullable HeadModel HeadModel);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
