/*
 * Abstract binding for a single small-image article row. It exposes one SimpleDraweeView and a
 * title TextView as public fields and keeps the bound articleItem, which a subclass fills by
 * implementing the abstract setArticleItem.
 */
package com.cylavik.discovery.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ArticleModel;

public abstract class ItemSingleImgSmallViewTypeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected ArticleModel.ArticleItemModel articleItem;

    protected ItemSingleImgSmallViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imageview, TextView titleview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageview;
        this.titleView = titleview;
    }
    public abstract void setArticleItem(@Nullable ArticleModel.ArticleItemModel ArticleItem);
}
