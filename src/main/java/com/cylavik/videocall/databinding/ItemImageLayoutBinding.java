/*
 * Base class for an image item layout: it keeps the SimpleDraweeView reference and two bindable
 * fields, a PptItemModel and a click listener, that a subclass sets through setVariable.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemImageLayoutBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;

    protected ItemImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @Bindable
    protected com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel pptItem;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
}
