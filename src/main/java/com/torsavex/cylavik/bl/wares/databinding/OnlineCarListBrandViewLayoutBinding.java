/*
 * Declares the views of a brand card in the car list: three image views, a top corner frame, the
 * content and bottom layouts, a count text and a divider. It also holds two bindable inputs, the
 * brand model and a click listener. Subclasses implement both setters; only the model has a getter
 * here.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.ListTopBrandModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class OnlineCarListBrandViewLayoutBinding extends ViewDataBinding {
    /**
     * Null until setBrandModel is called; getBrandModel returns it as stored.
     */
    @Bindable
    protected ListTopBrandModel mBrandModel;
    @NonNull
    public final SimpleDraweeView bigImage;
    @NonNull
    public final SimpleDraweeView brandImage;
    @NonNull
    public final SimpleDraweeView carImage;
    @NonNull
    public final FrameLayout flTopCorner;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final View viewDividerCorner;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * The views must be passed in this parameter order; each one is kept in a final field.
     */
    protected OnlineCarListBrandViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView bigImage
        , SimpleDraweeView brandImage
        , SimpleDraweeView carImage
        , FrameLayout flTopCorner
        , LinearLayout llContent
        , RelativeLayout rlBottom
        , TextView tvNum
        , View viewDividerCorner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImage = bigImage;
        this.brandImage = brandImage;
        this.carImage = carImage;
        this.flTopCorner = flTopCorner;
        this.llContent = llContent;
        this.rlBottom = rlBottom;
        this.tvNum = tvNum;
        this.viewDividerCorner = viewDividerCorner;
    }
    public abstract void setBrandModel(@Nullable ListTopBrandModel BrandModel);
    @Nullable
    public ListTopBrandModel getBrandModel() {
        return mBrandModel;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

}
