/*
 * Abstract binding for an article-content image item. It exposes the SimpleDraweeView as imageView
 * and keeps the bindable contentItem, which the concrete subclass stores in setContentItem and
 * turns into an image load.
 */
package com.cylavik.discovery.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ArticleContentItemModel;

public abstract class ItemContentImageViewTypeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView imageView;

    @Bindable
    protected ArticleContentItemModel contentItem;

    protected ItemContentImageViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = content;
    }
    public abstract void setContentItem(@Nullable ArticleContentItemModel ContentItem);
}
