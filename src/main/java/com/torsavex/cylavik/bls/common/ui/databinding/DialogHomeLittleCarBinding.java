/*
 * Holds eight views from a dialog layout and three bindable values: a
 * CityService.PlateCityPopupModel, a click listener and a CityService.RecommendCity. A subclass
 * fills the fields and implements the three abstract setters.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.CityService;

public abstract class DialogHomeLittleCarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llChangeCity;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvChangeNow;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTitle;
    /**
     * The values are protected so the implementing class can read them during binding; callers
     * change them only through the setters below.
     */
    @Bindable
    protected CityService.PlateCityPopupModel mPlateCityPopup;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected CityService.RecommendCity mRecommendCity;

    /**
     * The views are passed positionally, in alphabetical order of field name, so a subclass must
     * supply them in exactly this order.
     */
    protected DialogHomeLittleCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llChangeCity
        , LinearLayout llClose
        , LinearLayout llInfo
        , RelativeLayout rlRoot
        , TextView tvChangeNow
        , TextView tvCityName
        , TextView tvHint
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChangeCity = llChangeCity;
        this.llClose = llClose;
        this.llInfo = llInfo;
        this.rlRoot = rlRoot;
        this.tvChangeNow = tvChangeNow;
        this.tvCityName = tvCityName;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }
    public abstract void setPlateCityPopup(@Nullable CityService.PlateCityPopupModel PlateCityPopup);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    public abstract void setRecommendCity(@Nullable CityService.RecommendCity RecommendCity);
}
