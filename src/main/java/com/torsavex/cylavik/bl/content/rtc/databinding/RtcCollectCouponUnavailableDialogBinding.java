/*
 * Declares view handles and bindable state for the coupon-unavailable dialog, and the factories
 * that inflate it. Besides the model, it carries a button background source and button text as
 * separate values, each with its own setter, so the button can change without replacing the model.
 * The concrete binding implements the three abstract setters and moves their values into the
 * views.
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

public abstract class RtcCollectCouponUnavailableDialogBinding extends ViewDataBinding {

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
    public final TextView tvCarBrand;

    @NonNull
    public final TextView tvCarMsg;

    @NonNull
    public final TextView tvOption;

    @Bindable
    protected RtcCollectCouponModel mModel;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Source string for the button background image, bound apart from the model.
     */
    @Bindable
    protected String mBtnBg;

    /**
     * Button caption, bound apart from the model, so in the subclass a new caption rebinds only
     * the caption view.
     */
    @Bindable
    protected String mBtnText;

    protected RtcCollectCouponUnavailableDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout btnFl, ImageView cloesIv, LinearLayout couponDes, FrameLayout couponFl,
        SimpleDraweeView ivCarPic, TextView tvCarBrand, TextView tvCarMsg, TextView tvOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFl = btnFl;
        this.cloesIv = cloesIv;
        this.couponDes = couponDes;
        this.couponFl = couponFl;
        this.ivCarPic = ivCarPic;
        this.tvCarBrand = tvCarBrand;
        this.tvCarMsg = tvCarMsg;
        this.tvOption = tvOption;
    }

    public abstract void setModel(@Nullable RtcCollectCouponModel model);

    public abstract void setBtnBg(@Nullable String btnBg);

    public abstract void setBtnText(@Nullable String btnText);

    @NonNull
    public static RtcCollectCouponUnavailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcCollectCouponUnavailableDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching: the caller places the returned root view.
        return ViewDataBinding.<RtcCollectCouponUnavailableDialogBinding>inflateInternal(inflater, R.layout.rtc_collect_coupon_unavailable_dialog, null, false, component);
    }
}
