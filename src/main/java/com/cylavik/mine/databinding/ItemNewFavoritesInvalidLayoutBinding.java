/*
 * Declares the views and two bindable variables, a click handler and a NewFavoritesModel.DataBean,
 * for an item layout; a subclass implements both setters and performs the binding. The constructor
 * passes the root and local field count to ViewDataBinding and keeps the view references it
 * receives.
 */
package com.cylavik.mine.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.NewFavoritesModel;

public abstract class ItemNewFavoritesInvalidLayoutBinding extends ViewDataBinding {

    /**
     * The implementing binding reads this when a click arrives and does nothing while it is null.
     */
    @Bindable
    protected View.OnClickListener clickHandler;
    /**
     * The source of every text, image and visibility the item shows.
     */
    @Bindable
    protected NewFavoritesModel.DataBean bean;

    protected ItemNewFavoritesInvalidLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot, SimpleDraweeView ivPic, TextView tvAction, ImageView ivIcon, RelativeLayout picRl
        , SimpleDraweeView ivTag, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.ivPic = ivPic;
        this.tvAction = tvAction;
        this.ivIcon = ivIcon;
        this.ivTag = ivTag;
        this.tvTitle = tvTitle;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setBean(@Nullable NewFavoritesModel.DataBean bean);

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final SimpleDraweeView ivPic;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final SimpleDraweeView ivTag;

    @NonNull
    public final TextView tvTitle;

}
