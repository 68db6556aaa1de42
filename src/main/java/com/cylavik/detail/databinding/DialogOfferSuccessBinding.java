/*
 * Declares the views and bindable values of an offer-success dialog layout. The constructor keeps
 * four of the views as public fields, and the result model and click listener are stored by the
 * setters and read back during binding.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.OfferResultModel;

public abstract class DialogOfferSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView subtitleView;
    /**
     * The model whose titleIcon, title, label and btnText fields feed the dialog's image and
     * texts.
     */
    @Bindable
    protected OfferResultModel result;
    /**
     * One listener shared by every clickable view in the dialog.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected DialogOfferSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , LinearLayout llSuscribe
        , TextView actionButton
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }
    public abstract void setResult(@Nullable OfferResultModel Result);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
