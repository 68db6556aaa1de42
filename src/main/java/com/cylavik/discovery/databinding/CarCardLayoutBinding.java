/*
 * Declares the view handles and bindable variables for a car card. The card, its image and its tag
 * layout are exposed as final fields, while the card view type and the car source record are
 * protected variables set through the abstract setters. CarCardLayoutBindingImpl implements those
 * setters and pushes the values into the views.
 */
package com.cylavik.discovery.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.discovery.detail.itemtype.CarCardViewType;

public abstract class CarCardLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final SimpleDraweeView cardImage;
    @NonNull
    public final FlowLayoutWithFixdCellHeight tagLayout;
    // variables
    @Bindable
    protected CarCardViewType cardViewType;
    @Bindable
    protected ArticleDetailModel.Article.CarSources carSources;

    /**
     * Only stores the views it is handed; finding them in the inflated layout is done by the
     * subclass.
     */
    protected CarCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, SimpleDraweeView cardImage, FlowLayoutWithFixdCellHeight tagLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardImage = cardImage;
        this.tagLayout = tagLayout;
    }

    /**
     * Implementations record the value and schedule a rebind instead of updating views directly.
     */
    public abstract void setCardViewType(@Nullable CarCardViewType cardViewType);

    public abstract void setCarSources(@Nullable ArticleDetailModel.Article.CarSources carSources);

}
