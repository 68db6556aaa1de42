/*
 * Declares the base binding for one browsed-car list item. It exposes five views to callers: the
 * title text, car picture, tag flow layout, top-left tag layout and extra price text. It also
 * holds three bindable values: the item position, a flag for showing browse times, and the
 * BrowseModel.BrowseCar being shown. MineBrowseCarItemLayoutBindingImpl implements the setters and
 * turns these values into text, images, visibility and a top margin.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseModel;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MineBrowseCarItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView carTitleTv;
    @NonNull
    public final SimpleDraweeView ivCarPic;
    @NonNull
    public final FlowLayoutWithFixdCellHeight layoutTag;
    @NonNull
    public final FunctionTagsLayout leftTopIv;
    @NonNull
    public final TextView tvPriceExtraDes;
    /**
     * Boxed so it can be null. The implementation unboxes null as 0, which makes the item count as
     * the first one.
     */
    @Bindable
    protected Integer mPos;
    @Bindable
    protected boolean mIsShowBrowseTimes;
    @Bindable
    protected BrowseModel.BrowseCar mBrowseCar;

    protected MineBrowseCarItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carTitleTv
                                             , SimpleDraweeView ivCarPic, FlowLayoutWithFixdCellHeight layoutTag, FunctionTagsLayout leftTopIv
                                             , TextView tvPriceExtraDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carTitleTv = carTitleTv;
        this.ivCarPic = ivCarPic;
        this.layoutTag = layoutTag;
        this.leftTopIv = leftTopIv;
        this.tvPriceExtraDes = tvPriceExtraDes;
    }

    public abstract void setPos(@Nullable Integer pos);

    public abstract void setShowBrowseTimes(boolean showBrowseTimes);

    public abstract void setBrowseCar(@Nullable BrowseModel.BrowseCar browseCar);

}
