/*
 * Holds the views of a salesman module: a tag flow layout, an avatar, two icons, an info layout,
 * name, phone and shop texts, a QR code image and a description. It declares bindable slots for
 * the salesman model, his WeChat info and a title. The constructor fixes the view references once.
 * The three abstract setters hand data to the subclass that fills these views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

/**
 * Field names here have no m prefix, unlike most bindings in this package.
 */
public abstract class LayoutModuleNewSalesmanBinding extends ViewDataBinding {
    /**
     * A nested model type from SalesmanInfoModel, set independently of salesman. A caller can
     * therefore update the WeChat details without replacing the whole salesman model.
     */
    @Bindable
    protected SalesmanInfoModel.SalemanWeiXinModel weiXinInfo;
    @Bindable
    protected SalesmanInfoModel salesman;
    @Bindable
    protected String title;
    /**
     * A custom flow layout used for the tag area; its child views are managed through that class,
     * not through fields here.
     */
    @NonNull
    public final FlowLayoutWithFixdCellHeight tagLayout;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final SimpleDraweeView qrCode;
    @NonNull
    public final TextView descText;

    /**
     * spareLayout at the sixth position is accepted but not stored. The positional order must be
     * kept so nameText lands in the right field.
     */
    protected LayoutModuleNewSalesmanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayoutWithFixdCellHeight tagLayout, SimpleDraweeView avatar, ImageView iconOne
        , ImageView iconTwo, LinearLayout infoLayout, LinearLayout spareLayout
        , TextView nameText, TextView phoneText, TextView shopText
        , SimpleDraweeView qrCode, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.avatar = avatar;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.shopText = shopText;
        this.qrCode = qrCode;
        this.descText = descText;
    }
    /**
     * All three setters accept null. Whether a missing model hides views or leaves old values is
     * up to the implementation.
     */
    public abstract void setWeiXinInfo(@Nullable SalesmanInfoModel.SalemanWeiXinModel weiXinInfo);
    public abstract void setSalesman(@Nullable SalesmanInfoModel salesman);
    public abstract void setTitle(@Nullable String title);
}
