/*
 * Declares the binding for a school-article item: callers get an image view and a category text
 * view, and the Article bound to them is kept in a bindable field that subclasses update through
 * setArticle.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.Article;
import com.oblalor.android.view.BorderTextView;

public abstract class LayoutHomeSchoolItemBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;
    public final BorderTextView categoryView;
    @Bindable
    protected Article article;

    protected LayoutHomeSchoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imageView
        , BorderTextView categoryView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.categoryView = categoryView;
    }

    public abstract void setArticle(Article article);
}
