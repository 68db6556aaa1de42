/*
 * Abstract binding for a multi-image article row. Three SimpleDraweeViews and a title TextView are
 * exposed as public fields, and articleItem holds the bound ArticleItemModel. The constructor also
 * receives the image container LinearLayout but keeps no field for it. The subclass fills
 * articleItem through setArticleItem.
 */
package com.cylavik.discovery.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ArticleModel;

public abstract class ItemMultiImgViewTypeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView imageFirst;

    @NonNull
    public final SimpleDraweeView imageSecond;

    @NonNull
    public final SimpleDraweeView imageThird;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected ArticleModel.ArticleItemModel articleItem;

    protected ItemMultiImgViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imgFirst, SimpleDraweeView imgSecond, SimpleDraweeView imgThird, LinearLayout llImg
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imgFirst;
        this.imageSecond = imgSecond;
        this.imageThird = imgThird;
        this.titleView = title;
    }
    public abstract void setArticleItem(@Nullable ArticleModel.ArticleItemModel ArticleItem);
}
