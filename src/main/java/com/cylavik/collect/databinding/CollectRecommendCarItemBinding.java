/*
 * Abstract binding base for an item layout holding one SimpleDraweeView and a bindable
 * FavoriteRecommendItemModel. The constructor stores the image view, and subclasses implement
 * setModel to accept a model that may be null.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.collect.model.FavoriteRecommendItemModel;

public abstract class CollectRecommendCarItemBinding extends ViewDataBinding {

    @Bindable
    protected FavoriteRecommendItemModel model;
    @NonNull
    public final SimpleDraweeView imageView;
    protected CollectRecommendCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setModel(@Nullable FavoriteRecommendItemModel model);
}
