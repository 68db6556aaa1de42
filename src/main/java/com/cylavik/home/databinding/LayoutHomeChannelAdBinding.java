/*
 * Declares the views and bindable variables for a two-row article strip: two text views, a first
 * and a second article, and the owning fragment. All three setters are abstract and are
 * implemented by the binding class that formats the rows and routes their clicks.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.Article;
import com.cylavik.home.HomeChannelFragment;

public abstract class LayoutHomeChannelAdBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView subtitleTv;
    @Bindable
    protected Article mArticle;
    @Bindable
    protected Article mSecondArticle;
    @Bindable
    protected HomeChannelFragment mChannelFragment;

    /**
     * Both text views come from the implementation already cast and are exposed as public final
     * fields.
     */
    protected LayoutHomeChannelAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , TextView subtitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
    }
    public abstract void setArticle(Article article);
    public abstract void setSecondArticle(Article secondArticle);
    public abstract void setChannelFragment(HomeChannelFragment channelFragment);
}
