/*
 * Declares the views and the single option input of a VIP list row: a root layout, two images, and
 * a text container holding a title and a description. The subclass passes the views in through the
 * constructor and implements setOption.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.owner.OptionModel;

public abstract class ItemMyVipListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SimpleDraweeView firstImage;
    @NonNull
    public final SimpleDraweeView secondImage;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @Bindable
    protected OptionModel option;

    protected ItemMyVipListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout, SimpleDraweeView firstImage, SimpleDraweeView secondImage, LinearLayout textContainer, TextView titleText, TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Implemented by the subclass; a null option is allowed.
     */
    public abstract void setOption(@Nullable OptionModel option);

}
