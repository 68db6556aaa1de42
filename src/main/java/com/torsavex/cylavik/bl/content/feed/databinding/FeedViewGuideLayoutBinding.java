/*
 * Holds direct references to the guide layout's two image views and its text view. No bindable
 * variables are declared, so nothing in the binding writes to these views.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedViewGuideLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tv;

    protected FeedViewGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGuide, ImageView ivIcon, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuide = ivGuide;
        this.ivIcon = ivIcon;
        this.tv = tv;
    }

}
