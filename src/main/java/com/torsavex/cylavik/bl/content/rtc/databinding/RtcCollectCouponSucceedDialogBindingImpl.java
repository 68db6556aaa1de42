/*
 * Fills the coupon-collected dialog from one RtcCollectCouponModel: the title, car name, end time,
 * coupon value, coupon name and button text as text, and five images through the shared Drawee
 * adapter. setModel sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the flags, copies every model field into locals, and pushes all of them to the views in
 * one block. A null model still runs that block, so every view receives null. The click listener
 * is stored without dirtying anything.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;

public class RtcCollectCouponSucceedDialogBindingImpl extends RtcCollectCouponSucceedDialogBinding
        {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views have ids but no bound values; they take slots 12 to 15 and get no tag
        // clearing below.
        sViewsWithIds.put(R.id.cloes_iv, 12);
        sViewsWithIds.put(R.id.coupon_fl, 13);
        sViewsWithIds.put(R.id.coupon_des, 14);
        sViewsWithIds.put(R.id.btn_fl, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView11;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView9;

    public RtcCollectCouponSucceedDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 11 for the root and the views with bound values, 12 to 15 for the
        // id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RtcCollectCouponSucceedDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's public handles are picked out by slot, for example ivCarPic from slot 6 and
        // titleTv from slot 2; these indexes must match the layout's view order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each view holding a bound value has its tag cleared once it has been located.
        this.ivCarPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleTv.setTag(null);
        this.tvCarBrand.setTag(null);
        this.tvCarMsg.setTag(null);
        setRootTag(root);
        // Starts with the full-redraw bit so the first pass binds every view, even with a null
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-redraw bit; executeBindings tests 0x5, which covers it as well
                // as the model bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only model and onClickListener are accepted; other ids return false without touching
        // state.
        if (BR.model == variableId) {
            setModel((RtcCollectCouponModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RtcCollectCouponModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed so that a pending full redraw from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // No dirty bit is set here, so a new listener alone starts no rebind.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock lets a setter that runs during this pass
            // schedule a fresh one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel model = mModel;
        java.lang.String modelButtonIcon = null;
        java.lang.String modelCouponEndTime = null;
        java.lang.String modelCarImage = null;
        java.lang.String modelButtonGuide = null;
        java.lang.String modelCarTitle = null;
        java.lang.String modelBackgroundFront = null;
        java.lang.String modelButtonText = null;
        java.lang.String modelBackground = null;
        java.lang.String modelTitle = null;
        java.lang.String modelCouponValue = null;
        java.lang.String modelCouponName = null;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x5 = 0x1, so the model is read; a
        // state of 0x2 alone would give 0 and leave the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // When the model is null the locals stay null and are still written out below,
                // clearing the plain texts.
                if (model != null) {
                    // read model.buttonIcon
                    modelButtonIcon = model.buttonIcon;
                    // read model.couponEndTime
                    modelCouponEndTime = model.couponEndTime;
                    // read model.carImage
                    modelCarImage = model.carImage;
                    // read model.buttonGuide
                    modelButtonGuide = model.buttonGuide;
                    // read model.carTitle
                    modelCarTitle = model.carTitle;
                    // read model.backgroundFront
                    modelBackgroundFront = model.backgroundFront;
                    // read model.buttonText
                    modelButtonText = model.buttonText;
                    // read model.background
                    modelBackground = model.background;
                    // read model.title
                    modelTitle = model.title;
                    // read model.couponValue
                    modelCouponValue = model.couponValue;
                    // read model.couponName
                    modelCouponName = model.couponName;
                }
        }
        // Same mask as the read block, so views are written only when the locals were refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each image view is loaded through bindSrcWithCarId with the same trailing 0, null,
            // null arguments; only the source string differs.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, modelCarImage, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView1, modelBackground, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelButtonText);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView11, modelButtonGuide, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView3, modelBackgroundFront, 0, null, null);
            // The coupon value goes through the HTML text adapter, unlike the plain setText calls
            // around it.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.mboundView4, modelCouponValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelCouponName);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView9, modelButtonIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarBrand, modelCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarMsg, modelCouponEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
