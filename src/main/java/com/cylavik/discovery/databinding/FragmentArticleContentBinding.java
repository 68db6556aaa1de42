/*
 * Declares the views and bindable variables of the article content layout. The like icon, recycler
 * view, author view and title view are public final fields. The article, like state, click
 * listener and like count are protected variables assigned through abstract setters. The static
 * inflate methods create the binding for fragment_article_content, and
 * FragmentArticleContentBindingImpl implements the setters.
 */
package com.cylavik.discovery.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.ArticleDetailModel;

public abstract class FragmentArticleContentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView authorView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    protected ArticleDetailModel.Article article;
    /**
     * Observable, so the implementation can redraw the like icon when the value changes without
     * the setter being called again.
     */
    @Bindable
    protected android.databinding.ObservableBoolean likeState;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    /**
     * Also observable; its Integer is shown with a fixed suffix in the like-count text.
     */
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> likeCount;

    protected FragmentArticleContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView likeIcon, android.support.v7.widget.RecyclerView recyclerView, android.widget.TextView authorView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeIcon = likeIcon;
        this.recyclerView = recyclerView;
        this.authorView = authorView;
        this.titleView = titleView;
    }

    @NonNull
    public static FragmentArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArticleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return (FragmentArticleContentBinding) ViewDataBinding.inflateInternal(inflater, com.cylavik.discovery.R.layout.fragment_article_content, null, false, bindingComponent);
    }

    public abstract void setArticle(@Nullable ArticleDetailModel.Article article);

    public abstract void setLikeState(@Nullable android.databinding.ObservableBoolean likeState);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setLikeCount(@Nullable ObservableField<Integer> likeCount);

}
