/*
 * Fills the coupon-unavailable dialog from a model, plus a button background and button text that
 * are set separately. Each of the three setters ORs its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, then runs three independent blocks, each guarded
 * by its own bit plus the full-redraw bit 0x10. So a change to the button text redraws only
 * tvOption, while a model change rewrites the images and texts but leaves the button alone. The
 * click listener is stored without dirtying anything.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;

public class RtcCollectCouponUnavailableDialogBindingImpl extends RtcCollectCouponUnavailableDialogBinding
        {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views take slots 11 to 14 and hold no bound values, so their tags are not
        // cleared below.
        sViewsWithIds.put(R.id.coupon_fl, 11);
        sViewsWithIds.put(R.id.coupon_des, 12);
        sViewsWithIds.put(R.id.btn_fl, 13);
        sViewsWithIds.put(R.id.cloes_iv, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView10;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView8;

    public RtcCollectCouponUnavailableDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 10 for the root and the bound views, 11 to 14 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RtcCollectCouponUnavailableDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Public handles come from fixed slots, for example ivCarPic from 5 and tvOption from 9;
        // slots 6, 7 and 9 are texts bound below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.ivCarPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.facebook.drawee.view.SimpleDraweeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCarBrand.setTag(null);
        this.tvCarMsg.setTag(null);
        this.tvOption.setTag(null);
        setRootTag(root);
        // Sets the full-redraw bit so the first pass runs every block, including the ones for
        // still-null button values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the one bit shared by all three masks 0x11, 0x14 and 0x18.
                mDirtyFlags = 0x10L;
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
        // Four variables are recognised; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((RtcCollectCouponModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.btnBg == variableId) {
            setBtnBg((java.lang.String) variable);
        }
        else if (BR.btnText == variableId) {
            setBtnText((java.lang.String) variable);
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
            // Bit 0, tested only by the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stores the listener only; no bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setBtnBg(@Nullable java.lang.String BtnBg) {
        this.mBtnBg = BtnBg;
        synchronized(this) {
            // Bit 2, matched only by the 0x14 mask that loads mboundView8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.btnBg);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable java.lang.String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            // Bit 3, matched only by the 0x18 mask that sets tvOption.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.btnText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit a setter sets during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel model = mModel;
        // The button values are read on every pass but applied only when their bits match.
        java.lang.String btnBg = mBtnBg;
        java.lang.String btnText = mBtnText;
        java.lang.String modelCouponEndTime = null;
        java.lang.String modelCarImage = null;
        java.lang.String modelButtonGuide = null;
        java.lang.String modelCarTitle = null;
        java.lang.String modelBackgroundFront = null;
        java.lang.String modelBackground = null;
        java.lang.String modelCouponValue = null;
        java.lang.String modelCouponName = null;

        // Example: after setModel alone the flags are 0x1; 0x1 & 0x11 = 0x1 runs this block, while
        // 0x1 & 0x14 and 0x1 & 0x18 are both 0.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null model leaves all eight locals null, and those nulls are then written to
                // the views.
                if (model != null) {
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
                    // read model.background
                    modelBackground = model.background;
                    // read model.couponValue
                    modelCouponValue = model.couponValue;
                    // read model.couponName
                    modelCouponName = model.couponName;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, modelCarImage, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView1, modelBackground, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView10, modelButtonGuide, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView2, modelBackgroundFront, 0, null, null);
            // The coupon value uses the HTML text adapter; the other texts use plain setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.mboundView3, modelCouponValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarBrand, modelCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarMsg, modelCouponEndTime);
        }
        // Example: after setBtnBg the flags are 0x4, and 0x4 & 0x14 = 0x4, so only the background
        // image reloads.
        if ((dirtyFlags & 0x14L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView8, btnBg, 0, null, null);
        }
        // Example: setBtnText gives flags 0x8, and 0x8 & 0x18 = 0x8, so tvOption alone is updated.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOption, btnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): btnBg
        flag 3 (0x8L): btnText
        flag 4 (0x10L): null
    flag mapping end*/
}
