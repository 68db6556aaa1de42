/*
 * Declares the bindable inputs of a middle car card: car details, a collected flag, option text, a
 * visibility switch and one shared click listener. It also exposes final references to the card's
 * five views. The Impl subclass turns those inputs into the picture, price, collect icon, option
 * label and card visibility.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;

public abstract class RtcRoomMiddleCarLayoutBinding extends ViewDataBinding {

    @Bindable
    protected RtcCarInfo.CarInfoModel mCarInfo;

    /**
     * A boxed Boolean, so callers may pass null; the Impl treats null as not collected.
     */
    @Bindable
    protected Boolean mIsCollect;

    @Bindable
    protected String mOptionText;

    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * Primitive, so it starts as false, and the Impl hides the card when it is false; the card
     * stays gone until setShowCar(true) is called.
     */
    @Bindable
    protected boolean mShowCar;

    protected RtcRoomMiddleCarLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivCarPic, android.widget.ImageView ivCollect
        , android.widget.LinearLayout llMiddleCar
        , android.widget.TextView tvCarOption, android.widget.TextView tvCarPrice) {
        super(bindingComponent, root, localFieldCount);
        this.ivCarPic = ivCarPic;
        this.ivCollect = ivCollect;
        this.llMiddleCar = llMiddleCar;
        this.tvCarOption = tvCarOption;
        this.tvCarPrice = tvCarPrice;
    }

    public abstract void setCarInfo(@Nullable RtcCarInfo.CarInfoModel carInfo);

    public abstract void setIsCollect(@Nullable Boolean isCollect);

    public abstract void setOptionText(@Nullable String optionText);

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    public abstract void setShowCar(boolean showCar);

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarPic;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.LinearLayout llMiddleCar;
    @NonNull
    public final android.widget.TextView tvCarOption;
    @NonNull
    public final android.widget.TextView tvCarPrice;

}
