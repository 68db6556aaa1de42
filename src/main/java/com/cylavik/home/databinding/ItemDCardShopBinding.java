/*
 * Declares the views and bindable variables of a shop card layout and leaves the flow from
 * variables to views to its generated subclass, which passes in views already resolved from the
 * layout.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.view.CarItemCloseLayer;

/**
 * 卡片模版(门店)
 */
public abstract class ItemDCardShopBinding extends ViewDataBinding {

    /**
     * Overlay whose visibility the subclass drives from mVisible.
     */
    @NonNull
    public final CarItemCloseLayer closeLayer;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView desc1View;
    @NonNull
    public final TextView desc2View;
    @NonNull
    public final TextView descDivider;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected HomeDRecommendCardListModel.HomeRecommendCardItem mItem;
    /**
     * There is no abstract setter for this flag here, so only code that knows the concrete
     * subclass can assign it; the subclass stores it without requesting a rebind.
     */
    @Bindable
    protected Boolean mShopFlag;
    @Bindable
    protected Boolean mCloseFlag;
    /**
     * Assigned through setVisible; the subclass treats a null value as false when it unboxes it.
     */
    @Bindable
    protected Boolean mVisible;

    /**
     * Only stores the view references; the local field count goes to ViewDataBinding unchanged.
     */
    protected ItemDCardShopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CarItemCloseLayer closeLayer
            , FrameLayout frameLayout
            , LinearLayout linearLayout
            , TextView desc1View
            , TextView desc2View
            , TextView descDivider
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayer = closeLayer;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.desc1View = desc1View;
        this.desc2View = desc2View;
        this.descDivider = descDivider;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable HomeDRecommendCardListModel.HomeRecommendCardItem item);

    public abstract void setVisible(@Nullable Boolean visible);

}
