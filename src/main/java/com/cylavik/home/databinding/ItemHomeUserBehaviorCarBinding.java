/*
 * Declares the views and the single bindable recommended-car model for a recommendation card, and
 * leaves the setter and the binding logic to a subclass. The subclass constructor passes in views
 * it has already looked up. Each view is kept in a public final field, so holders of the binding
 * can reach it directly without searching the view tree.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeUserBehaviorModel;

public abstract class ItemHomeUserBehaviorCarBinding extends ViewDataBinding {
    /**
     * The subclass reads this field when it binds, and setRecommendCar changes it.
     */
    @Bindable
    protected HomeUserBehaviorModel.BehaviorRecommendCar mRecommendCar;
    public final FrameLayout frameContent;
    public final SimpleDraweeView ivBottomDesc;
    public final SimpleDraweeView ivPicture;
    public final LinearLayout layoutBottomContent;
    public final RelativeLayout layoutRealContent;
    public final LinearLayout layoutRecommendLabel;


    public final TextView tvBottomDesc;
    public final TextView tvPrice;
    public final TextView tvPushTitle;

    protected ItemHomeUserBehaviorCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContent, SimpleDraweeView ivBottomDesc, SimpleDraweeView ivPicture
        , LinearLayout layoutBottomContent, RelativeLayout layoutRealContent, LinearLayout layoutRecommendLabel
        , TextView tvBottomDesc, TextView tvPrice, TextView tvPushTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContent = frameContent;
        this.ivBottomDesc = ivBottomDesc;
        this.ivPicture = ivPicture;
        this.layoutBottomContent = layoutBottomContent;
        this.layoutRealContent = layoutRealContent;
        this.layoutRecommendLabel = layoutRecommendLabel;
        this.tvBottomDesc = tvBottomDesc;
        this.tvPrice = tvPrice;
        this.tvPushTitle = tvPushTitle;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setRecommendCar(HomeUserBehaviorModel.BehaviorRecommendCar recommendCar);
}
