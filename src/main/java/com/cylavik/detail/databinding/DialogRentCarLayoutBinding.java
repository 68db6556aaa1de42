/*
 * Declares the binding for a dialog with a banner image and a close button that share one click
 * listener, plus a banner URL. The constructor keeps the two views, and the setters store the
 * listener and URL for the binding pass.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DialogRentCarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final SimpleDraweeView bannerImage;
    @Bindable
    protected String bannerUrl;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected DialogRentCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCloseImg
        , SimpleDraweeView bannerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The close view arrives as ivCloseImg and is exposed as closeImage.
        this.closeImage = ivCloseImg;
        this.bannerImage = bannerImage;
    }

    public abstract void setOnClickListener(@android.support.annotation.Nullable View.OnClickListener onClickListener);

    /**
     * The implementation stores this value in bannerUrl; the name differs from the field's.
     */
    public abstract void setImageUrl(@android.support.annotation.Nullable String imageUrl);






}
