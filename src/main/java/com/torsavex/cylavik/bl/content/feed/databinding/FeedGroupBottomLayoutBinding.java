/*
 * Exposes the two frames of the group bottom layout: flParent is the root and flGroup is the frame
 * registered by id. A subclass supplies both after mapping the inflated views.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedGroupBottomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flGroup;
    @NonNull
    public final FrameLayout flParent;

    protected FeedGroupBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flGroup, FrameLayout flParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flGroup = flGroup;
        this.flParent = flParent;
    }
}
