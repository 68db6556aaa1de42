/*
 * Declares the binding for an ad item whose root is one SimpleDraweeView, plus a bindable image
 * URL. The subclass implements setImageUrl to store the URL and trigger a rebind that loads it.
 */
package com.cylavik.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemAdLayoutBinding extends ViewDataBinding {
    @Bindable
    protected String mImageUrl;
    @NonNull
    public final SimpleDraweeView imageView;

    public abstract void setImageUrl(@Nullable String imageUrl);

    protected ItemAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
