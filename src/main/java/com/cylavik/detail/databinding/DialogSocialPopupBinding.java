/*
 * Declares the binding for the social popup dialog: nine views exposed as public final fields and
 * two bindable inputs, an expert-document model and a click listener, both protected and with no
 * setters in this class.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

public abstract class DialogSocialPopupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView carImageView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView wxImageView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView expertImageView;
    @NonNull
    public final android.widget.TextView addFriendView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView newsView;
    @NonNull
    public final android.widget.TextView expertView;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.detail.CarSocialPopupModel.SocialExpertDocumentModel mExpertDocumentModel;
    /**
     * The subclass reads this at click time, not at bind time.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The subclass passes the nine views in this order after looking them up; each is stored as
     * is, and the first three arguments go to ViewDataBinding.
     */
    protected DialogSocialPopupBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.ImageView iconView
        , com.facebook.drawee.view.SimpleDraweeView carImageView
        , com.facebook.drawee.view.SimpleDraweeView wxImageView
        , com.facebook.drawee.view.SimpleDraweeView expertImageView
        , android.widget.TextView addFriendView
        , android.widget.TextView titleView
        , android.widget.TextView newsView
        , android.widget.TextView expertView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.carImageView = carImageView;
        this.wxImageView = wxImageView;
        this.expertImageView = expertImageView;
        this.addFriendView = addFriendView;
        this.titleView = titleView;
        this.newsView = newsView;
        this.expertView = expertView;
    }
}
