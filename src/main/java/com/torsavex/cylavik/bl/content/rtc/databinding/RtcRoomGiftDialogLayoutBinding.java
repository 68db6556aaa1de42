/*
 * Declares the gift dialog binding's two bindable inputs, an image URL and a click listener, and
 * final references to the dialog's four views. The Impl subclass supplies the setters and pushes
 * the values into those views.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RtcRoomGiftDialogLayoutBinding extends ViewDataBinding {

    @Bindable
    protected String mImageUrl;

    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the Impl passes
     * zero, so nothing here is observed for changes.
     */
    protected RtcRoomGiftDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , View buttonClick, com.facebook.drawee.view.SimpleDraweeView coverImage, View ivClose
        , android.widget.RelativeLayout llInfo) {
        super(bindingComponent, root, localFieldCount);
        this.buttonClick = buttonClick;
        this.coverImage = coverImage;
        this.ivClose = ivClose;
        this.llInfo = llInfo;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @NonNull
    public final View buttonClick;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final View ivClose;
    @NonNull
    public final android.widget.RelativeLayout llInfo;

}
