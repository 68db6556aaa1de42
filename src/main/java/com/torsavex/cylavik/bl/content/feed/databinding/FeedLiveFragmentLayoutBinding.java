/*
 * Base binding for the live fragment layout; it exposes its single FeedLiveCardView child as a
 * final field and declares no bindable variables.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.view.FeedLiveCardView;

public abstract class FeedLiveFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FeedLiveCardView feedLiveCardView;

    protected FeedLiveFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FeedLiveCardView feedLiveCardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedLiveCardView = feedLiveCardView;
    }
}
