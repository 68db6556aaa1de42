/*
 * Declares the views and bindable values for a hot series recommendation row: an image, a title
 * and a description view, plus a click handler, a HotRecommend model and two Boolean flags. The
 * subclass supplies the views to this constructor and implements the two abstract setters, which
 * mark their values dirty and request a rebind.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;

public abstract class LayoutDRowHotSeriesRecommendBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected HomeDRecommendCardListModel.HotRecommend mHotRecommend;
    @Bindable
    protected Boolean mShowBadge;
    @Bindable
    protected Boolean mShowTag;

    public final SimpleDraweeView imageView;
    public final TextView descView;
    public final TextView titleView;

    protected LayoutDRowHotSeriesRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imageView, TextView descView, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.descView = descView;
        this.titleView = titleView;
    }

    /**
     * In the implementation, the matching variable id is BR.model, not a name built from the
     * setter.
     */
    public abstract void setHotRecommend(HomeDRecommendCardListModel.HotRecommend hotRecommend);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
