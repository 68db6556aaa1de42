/*
 * Declares the views and two bindable variables, a click handler and a NewFavoritesModel.DataBean,
 * for a favorites item that includes a tag flow layout; a subclass supplies both setters and the
 * binding logic. The constructor passes the root and local field count to ViewDataBinding and
 * keeps the view references it receives.
 */
package com.cylavik.mine.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class ItemNewFavoritesLayoutBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected NewFavoritesModel.DataBean bean;

    protected ItemNewFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot, SimpleDraweeView ivPic, TextView tvPrice, FlowLayoutWithFixdCellHeight flowTags
        , RelativeLayout picRl, SimpleDraweeView ivTag, LinearLayout llTags, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.flowTags = flowTags;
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
    public final TextView tvPrice;

    /**
     * The binding only holds this flow layout reference; it fills no children here.
     */
    @NonNull
    public final FlowLayoutWithFixdCellHeight flowTags;

    @NonNull
    public final SimpleDraweeView ivTag;

    @NonNull
    public final TextView tvTitle;

}
