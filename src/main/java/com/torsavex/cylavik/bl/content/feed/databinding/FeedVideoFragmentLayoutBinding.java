/*
 * Declares the binding for the feed video fragment layout. It holds the close image, the embedded
 * video card view and a preview row, plus the preview model variable that an implementing class
 * turns into images, text and visibilities.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.view.FeedVideoCardView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FeedVideoFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView close;
    @NonNull
    public final FeedVideoCardView feedVideoCardView;
    @NonNull
    public final LinearLayout preLl;
    /**
     * May be null; the implementation then hides the preview row and all of its images.
     */
    @Bindable
    protected FeedItemModel.FeedPreviewModel mPreviewModel;

    protected FeedVideoFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView close, FeedVideoCardView feedVideoCardView, LinearLayout preLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.feedVideoCardView = feedVideoCardView;
        this.preLl = preLl;
    }

    public abstract void setPreviewModel(@Nullable FeedItemModel.FeedPreviewModel PreviewModel);

}
