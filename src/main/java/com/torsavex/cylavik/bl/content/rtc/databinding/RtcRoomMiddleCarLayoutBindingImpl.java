/*
 * Renders a car card from five inputs and routes its two clickable views to one caller-supplied
 * listener. Each setter stores its value, ORs in its dirty bit (0x1 option text, 0x2 showCar, 0x4
 * listener, 0x8 carInfo, 0x10 isCollect) and requests a rebind, while 0x20 stands for a full
 * rebind. executeBindings snapshots and clears the bits under the lock, derives values only for
 * inputs whose own bit or the full bit is set, and then writes each affected view. The click
 * wrappers are attached once on the full pass and resolve the current listener at click time, so
 * changing the listener needs no view update.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;

public class RtcRoomMiddleCarLayoutBindingImpl extends RtcRoomMiddleCarLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each of the five views is located through its binding tag, as the setTag(null)
     * calls in the constructor reflect, with the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RtcRoomMiddleCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root card plus the picture, collect icon, price and option text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RtcRoomMiddleCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes llMiddleCar, so the showCar visibility applies to
        // the whole card.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCarPic.setTag(null);
        this.ivCollect.setTag(null);
        this.llMiddleCar.setTag(null);
        this.tvCarOption.setTag(null);
        this.tvCarPrice.setTag(null);
        setRootTag(root);
        // Source id 2 belongs to the option text and id 1 to the collect icon, as wired in
        // executeBindings; the field names do not follow these ids.
        mCallback1 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only the full-rebind bit set, every mask below (0x21, 0x22, 0x28, 0x30) is
                // nonzero, so the first pass fills all views and attaches both click wrappers.
                mDirtyFlags = 0x20L;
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
        if (BR.optionText == variableId) {
            setOptionText((String) variable);
        }
        else if (BR.showCar == variableId) {
            // Casting to the primitive unboxes the argument, so a null value here throws
            // NullPointerException rather than being read as false.
            setShowCar((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel) variable);
        }
        else if (BR.isCollect == variableId) {
            setIsCollect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarInfo(@Nullable RtcCarInfo.CarInfoModel CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    public void setIsCollect(@Nullable Boolean IsCollect) {
        this.mIsCollect = IsCollect;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCollect);
        super.requestRebind();
    }
    public void setOptionText(@Nullable String OptionText) {
        this.mOptionText = OptionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionText);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so this only stores the listener for
            // the click wrappers to read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setShowCar(boolean ShowCar) {
        this.mShowCar = ShowCar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCar);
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
        java.lang.String optionText = mOptionText;
        boolean showCar = mShowCar;
        java.lang.String carInfoMPrice = null;
        java.lang.Boolean isCollect = mIsCollect;
        int showCarViewVISIBLEViewGONE = 0;
        com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel carInfo = mCarInfo;
        java.lang.String carInfoMThumbImg = null;
        boolean textUtilsIsEmptyOptionText = false;
        boolean androidDatabindingSafeUnboxIsCollect = false;
        java.lang.String carInfoClueId = null;
        int optionTextViewGONEViewVISIBLE = 0;
        // Each mask pairs one input's bit with the full-rebind bit 0x20; for example 0x21 is set
        // when the option text changed or on a full rebind.
        long dirtyFlagsAndOptionText = dirtyFlags & 0x21L;
        long dirtyFlagsAndShowCar = dirtyFlags & 0x22L;
        long dirtyFlagsAndCarInfo = dirtyFlags & 0x28L;
        long dirtyFlagsAndIsCollect = dirtyFlags & 0x30L;
        android.graphics.drawable.Drawable isCollectIvCollectAndroidDrawableIcRtcMiddleCollectSelectIconIvCollectAndroidDrawableIcRtcMiddleCollectNormalIcon = null;

        // TextUtils.isEmpty treats null and a zero-length string alike, so both hide the option
        // label.
        if (dirtyFlagsAndOptionText != 0) {



                // read TextUtils.isEmpty(optionText)
                textUtilsIsEmptyOptionText = android.text.TextUtils.isEmpty(optionText);
            if((dirtyFlagsAndOptionText) != 0) {
                if(textUtilsIsEmptyOptionText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(optionText) ? View.GONE : View.VISIBLE
                optionTextViewGONEViewVISIBLE = ((textUtilsIsEmptyOptionText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: setShowCar(false) leaves the flags at 0x2, so 0x2 & 0x22 is nonzero, the value
        // becomes View.GONE, and the 0x22 check below hides the card while the other views are
        // untouched.
        if (dirtyFlagsAndShowCar != 0) {
            if((dirtyFlagsAndShowCar) != 0) {
                if(showCar) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read showCar ? View.VISIBLE : View.GONE
                showCarViewVISIBLEViewGONE = ((showCar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (dirtyFlagsAndCarInfo != 0) {


                // A null carInfo leaves the price, thumbnail and clue id null, and those nulls
                // still reach the picture and price views.
                if (carInfo != null) {
                    // read carInfo.mPrice
                    carInfoMPrice = carInfo.mPrice;
                    // read carInfo.mThumbImg
                    carInfoMThumbImg = carInfo.mThumbImg;
                    // read carInfo.clueId
                    carInfoClueId = carInfo.clueId;
                }
        }
        if (dirtyFlagsAndIsCollect != 0) {

                // A null isCollect keeps the default false, which selects the normal icon.
                if (isCollect != null) {
                    // read androidDatabindingSafeUnboxIsCollect
                    androidDatabindingSafeUnboxIsCollect = androidx.databinding.ViewDataBinding.safeUnbox(isCollect);
                }
            if((dirtyFlagsAndIsCollect) != 0) {
                if(androidDatabindingSafeUnboxIsCollect) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidDatabindingSafeUnboxIsCollect ? R.drawable.rtc_middle_collect_select_icon : R.drawable.rtc_middle_collect_normal_icon
                isCollectIvCollectAndroidDrawableIcRtcMiddleCollectSelectIconIvCollectAndroidDrawableIcRtcMiddleCollectNormalIcon = androidDatabindingSafeUnboxIsCollect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCollect.getContext(), R.drawable.rtc_middle_collect_select_icon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCollect.getContext(), R.drawable.rtc_middle_collect_normal_icon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Picture and price share the 0x28 mask, so replacing carInfo always refreshes both
            // together, and the clue id travels with the thumbnail URL to the image adapter.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carInfoMThumbImg, 0, null, carInfoClueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carInfoMPrice);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The wrappers never change, so they are attached only on the full-rebind pass.
            this.ivCollect.setOnClickListener(mCallback2);
            this.tvCarOption.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The chosen icon is set as the view's background, not its image source, and it is
            // fetched again on every pass where 0x30 applies.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCollect, isCollectIvCollectAndroidDrawableIcRtcMiddleCollectSelectIconIvCollectAndroidDrawableIcRtcMiddleCollectNormalIcon);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.llMiddleCar.setVisibility(showCarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarOption, optionText);
            // Text and visibility update together, so an empty string sets empty text and then
            // GONE.
            this.tvCarOption.setVisibility(optionTextViewGONEViewVISIBLE);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // Both cases forward to the same listener with the clicked view, so the listener tells the
        // option label from the collect icon by that view.
        switch(sourceId) {
            case 2: {
                // when select car
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // when like car
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
