/*
 * Declares the article detail binding, which exposes only contentLayout and an abstract
 * setArticle. The static inflate methods create it for fragment_article_detail, using the default
 * component unless one is given.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.network.model.ArticleDetailModel;

public abstract class FragmentArticleDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    protected FragmentArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the returned
        // root.
        return (FragmentArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, com.cylavik.discovery.R.layout.fragment_article_detail, null, false, bindingComponent);
    }

    public abstract void setArticle(@Nullable ArticleDetailModel.Article article);

}
