/*
 * Holds the view references and bindable values for a recommendation pop-up: an image, a title
 * text, a close area and three containers, fed by a ListRecommendPopModel and a click listener.
 * The implementation supplies the six views in this parameter order and implements both setters.
 * The click listener is looked up when the close area is tapped.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutListEventBrowsePopBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivImg;
    /**
     * The content and image containers carry no bound values; the implementation locates them by
     * layout ID.
     */
    @NonNull
    public final RelativeLayout layoutContentContainer;
    @NonNull
    public final LinearLayout layoutImgContainer;
    @NonNull
    public final LinearLayout layoutPopClose;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvPopTitle;
    @Bindable
    protected ListRecommendPopModel recommendPopModel;
    /**
     * Not attached to a view directly; only taps on the close area reach it.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected LayoutListEventBrowsePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              SimpleDraweeView ivImg, RelativeLayout layoutContentContainer,
                                              LinearLayout layoutImgContainer, LinearLayout layoutPopClose,
                                              LinearLayout layoutRoot, TextView tvPopTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutImgContainer = layoutImgContainer;
        this.layoutPopClose = layoutPopClose;
        this.layoutRoot = layoutRoot;
        this.tvPopTitle = tvPopTitle;
    }

    public abstract void setRecommendPopModel(@Nullable ListRecommendPopModel recommendPopModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
