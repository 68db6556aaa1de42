/*
 * Declares the five views of a pop-up card: a root container, a white left frame, a cover image
 * and two text views for a title and a price description, with no bindable variables.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLiveListPopBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout frameLeftWhite;
    public final com.facebook.drawee.view.SimpleDraweeView imagePopCover;
    public final android.widget.RelativeLayout layoutRoot;
    public final android.widget.TextView tvPopInfoTitle;
    public final android.widget.TextView tvPopPriceDesc;


    /**
     * Stores the views exactly as the subclass passes them; this parameter order fixes the cast
     * order the implementing constructor must use.
     */
    protected LayoutLiveListPopBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.RelativeLayout frameLeftWhite
        , com.facebook.drawee.view.SimpleDraweeView imagePopCover
        , android.widget.RelativeLayout layoutRoot
        , android.widget.TextView tvPopInfoTitle
        , android.widget.TextView tvPopPriceDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLeftWhite = frameLeftWhite;
        this.imagePopCover = imagePopCover;
        this.layoutRoot = layoutRoot;
        this.tvPopInfoTitle = tvPopInfoTitle;
        this.tvPopPriceDesc = tvPopPriceDesc;
    }
}
