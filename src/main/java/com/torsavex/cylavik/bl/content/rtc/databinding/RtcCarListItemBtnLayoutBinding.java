/*
 * Declares the icon image, container and name text of one list button item, plus four bindable
 * inputs: icon URL, name, car model and button model. Subclasses must implement setters for the
 * icon, the name and the button model.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcCarListItemBtnLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView name;
    @Bindable
    protected String mIcon;
    @Bindable
    protected String mName;
    @Bindable
    protected RtcCarInfo.CarInfoModel mCarInfo;
    @Bindable
    protected RtcCarInfo.BtnInfoModel mBtnInfo;

    /**
     * The views arrive already resolved and are kept as public final fields for direct access.
     */
    protected RtcCarListItemBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             SimpleDraweeView icon, LinearLayout ll, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.ll = ll;
        this.name = name;
    }

    public abstract void setIcon(@Nullable String icon);

    public abstract void setName(@Nullable String name);

    public abstract void setBtnInfo(@Nullable RtcCarInfo.BtnInfoModel btnInfo);
}
