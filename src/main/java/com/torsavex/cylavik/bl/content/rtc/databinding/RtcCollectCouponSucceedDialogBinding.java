/*
 * Declares the view handles and bindable state for the coupon-collected dialog layout, and the
 * factories that inflate it. The constructor only stores the views it is handed. A subclass
 * supplies setModel and fills the views from the model. inflate creates the layout through the
 * data binding library, so the returned object is ready for setModel.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcCollectCouponSucceedDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout btnFl;

    @NonNull
    public final ImageView cloesIv;

    @NonNull
    public final LinearLayout couponDes;

    @NonNull
    public final FrameLayout couponFl;

    @NonNull
    public final SimpleDraweeView ivCarPic;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvCarBrand;

    @NonNull
    public final TextView tvCarMsg;

    /**
     * Read by executeBindings in the subclass; a null model leaves every bound value null.
     */
    @Bindable
    protected RtcCollectCouponModel mModel;

    /**
     * Held for the layout's click handling; in the subclass, setting it does not by itself trigger
     * a rebind.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected RtcCollectCouponSucceedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout btnFl, ImageView cloesIv, LinearLayout couponDes, FrameLayout couponFl,
        SimpleDraweeView ivCarPic, TextView titleTv, TextView tvCarBrand, TextView tvCarMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFl = btnFl;
        this.cloesIv = cloesIv;
        this.couponDes = couponDes;
        this.couponFl = couponFl;
        this.ivCarPic = ivCarPic;
        this.titleTv = titleTv;
        this.tvCarBrand = tvCarBrand;
        this.tvCarMsg = tvCarMsg;
    }

    public abstract void setModel(@Nullable RtcCollectCouponModel model);

    @NonNull
    public static RtcCollectCouponSucceedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcCollectCouponSucceedDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<RtcCollectCouponSucceedDialogBinding>inflateInternal(inflater, R.layout.rtc_collect_coupon_succeed_dialog, null, false, component);
    }
}
