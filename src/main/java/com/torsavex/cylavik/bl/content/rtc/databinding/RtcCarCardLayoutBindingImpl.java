/*
 * Binds one car card layout to a car-info model and a "collected" flag. The public constructor
 * gathers the layout's views into a 14-slot array, passes seven of them to the superclass and
 * keeps seven privately, then marks everything dirty. Each setter records its value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and writes only the affected values into the views. Bit 0x1 tracks the model, 0x2 the
 * flag and 0x4 a full refresh, so the masks 0x5 and 0x6 each mean "this input changed or
 * everything must refresh".
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcCarCardLayoutBindingImpl extends RtcCarCardLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes the array slot for the four views that have ids but no bound values (slots 10 to 13).
     * Slots 0 to 9 hold the views the constructor reads for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.carItem, 10);
        sViewsWithIds.put(R.id.pic_rl, 11);
        sViewsWithIds.put(R.id.collect_iv, 12);
        sViewsWithIds.put(R.id.btnView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvClueTag;
    @NonNull
    private final android.widget.LinearLayout llStatus;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView sdvCarStatusIcon;
    @NonNull
    private final android.widget.TextView tvCarStatusDes;
    @NonNull
    private final android.widget.TextView tvPriceUnit;
    @NonNull
    private final android.widget.ImageView ivCollect;

    public RtcCarCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, one for each index 0 to 13 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RtcCarCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type stored in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardBtnView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the bound views, which mapBindings used to locate them, so the tags
        // are free for other use.
        this.ivCarPic.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClueTag = (android.widget.TextView) bindings[2];
        this.tvClueTag.setTag(null);
        this.llStatus = (android.widget.LinearLayout) bindings[3];
        this.llStatus.setTag(null);
        this.sdvCarStatusIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.sdvCarStatusIcon.setTag(null);
        this.tvCarStatusDes = (android.widget.TextView) bindings[5];
        this.tvCarStatusDes.setTag(null);
        this.tvPriceUnit = (android.widget.TextView) bindings[8];
        this.tvPriceUnit.setTag(null);
        this.ivCollect = (android.widget.ImageView) bindings[9];
        this.ivCollect.setTag(null);
        this.tvCarBrand.setTag(null);
        this.tvCarPrice.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x4 falls in both 0x5 and 0x6, so every
                // branch of executeBindings runs on the next pass.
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
        if (BR.carInfo == variableId) {
            setCarInfoModel((com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel) variable);
        }
        else if (BR.isCollect == variableId) {
            setCollected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarInfoModel(@Nullable com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel CarInfoModel) {
        this.mCarInfo = CarInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setCollected(boolean isCollect) {
        this.mIsCollect = isCollect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCollect);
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
            mDirtyFlags = 0;
        }
        java.lang.String carInfoClueTag = null;
        java.lang.String carInfoMThumbImg = null;
        java.lang.String carInfoCarStatusIcon = null;
        java.lang.String carInfoMTitle = null;
        com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel carInfo = mCarInfo;
        int clueTagTextviewVisibility = 0;
        java.lang.String carInfoClueId = null;
        java.lang.String carInfoCarStatusDes = null;
        java.lang.String carInfoPriceShowValue = null;
        java.lang.String carInfoPriceShowUnit = null;
        boolean carInfoProxyCarStatus = false;
        boolean isCollect = mIsCollect;
        int carInfoCarStatus = 0;
        int carInfoCarStatusProxy3 = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsCollectCompatGetDrawableIvCollectContextRtcCardCollectSelectRtcCardCollectNormal = null;
        // carInfo != null
        boolean carInfoJavaLangObjectNull = false;

        // Bits 0x8 through 0x400 exist only in the local copy and record which branch of each
        // condition was taken. 0x10 gates the carStatus read below. Example: a non-null model sets
        // 0x10, while a null model sets 0x8 and skips that read.
        if((dirtyFlags & 0x5L) != 0) {
            if(carInfo != null) {
                // read carInfo.clueTag
                carInfoClueTag = carInfo.clueTag;
                // read carInfo.mThumbImg
                carInfoMThumbImg = carInfo.mThumbImg;
                // read carInfo.carStatusIcon
                carInfoCarStatusIcon = carInfo.carStatusIcon;
                // read carInfo.mTitle
                carInfoMTitle = carInfo.mTitle;
                // read carInfo.clueId
                carInfoClueId = carInfo.clueId;
                // read carInfo.carStatusDes
                carInfoCarStatusDes = carInfo.carStatusDes;
                // read carInfo.priceShowValue
                carInfoPriceShowValue = carInfo.priceShowValue;
                // read carInfo.priceShowUnit
                carInfoPriceShowUnit = carInfo.priceShowUnit;
            }
            carInfoJavaLangObjectNull = (carInfo) != (null);
            if(carInfoJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // A null or empty clueTag hides the tag view. For example, "" gives GONE, while any
            // non-empty text gives VISIBLE.
            if(android.text.TextUtils.isEmpty(carInfoClueTag)) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // isEmpty(carInfo.clueTag) ? View.GONE : View.VISIBLE
            clueTagTextviewVisibility = ((android.text.TextUtils.isEmpty(carInfoClueTag)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The drawable is fetched from the view's own context each time the flag changes or a full
        // refresh runs.
        if((dirtyFlags & 0x6L) != 0) {
            if(isCollect) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // isCollect ? R.drawable.rtc_card_collect_select : R.drawable.rtc_card_collect_normal
            androidxDatabindingViewDataBindingSafeUnboxIsCollectCompatGetDrawableIvCollectContextRtcCardCollectSelectRtcCardCollectNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCollect.getContext(), isCollect ? R.drawable.rtc_card_collect_select : R.drawable.rtc_card_collect_normal);
        }
        // 0x10 is set only when the model is non-null, so carStatus is read only from a real
        // model.
        if((dirtyFlags & 0x10L) != 0) {
            if(carInfo != null) {
                // read carInfo.carStatus
                carInfoCarStatus = carInfo.carStatus;
            }
            // carInfo.carStatus == 1
            carInfoProxyCarStatus = (carInfoCarStatus) == (1);
        }
        // The status row is VISIBLE only when the model is non-null and carStatus equals 1. A null
        // model, status 0 or status 2 all give GONE.
        if((dirtyFlags & 0x5L) != 0) {
            if(carInfoJavaLangObjectNull && carInfoProxyCarStatus) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // carInfo != null ? carInfo.carStatus == 1 : false
            carInfoCarStatusProxy3 = ((carInfoJavaLangObjectNull) ? (carInfoProxyCarStatus) : (false))
            ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // All views derived from the model are rewritten together. With a null model the texts
        // become null and both image loads receive a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llStatus.setVisibility(carInfoCarStatusProxy3);
            // The car picture passes clueId as the last argument, while the status icon below
            // passes null there.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carInfoMThumbImg, 0, null, carInfoClueId);
            this.tvClueTag.setVisibility(clueTagTextviewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClueTag, carInfoClueTag);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.sdvCarStatusIcon, carInfoCarStatusIcon, 0, null, null);
            // The status description goes through setHtmlText, while the other texts use plain
            // setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvCarStatusDes, carInfoCarStatusDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarBrand, carInfoMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carInfoPriceShowValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUnit, carInfoPriceShowUnit);
        }
        // The background is set only when the collected bit or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCollect, androidxDatabindingViewDataBindingSafeUnboxIsCollectCompatGetDrawableIvCollectContextRtcCardCollectSelectRtcCardCollectNormal);
        }
    }
    // dirty flags: 0x1 carInfo, 0x2 isCollect, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
