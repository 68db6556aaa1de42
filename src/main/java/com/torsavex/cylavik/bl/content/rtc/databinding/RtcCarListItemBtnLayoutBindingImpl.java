/*
 * Binds one list button item. All three views come from tagged slots, and the constructor clears
 * their tags and forces a full refresh. setIcon and setName set bits 0x1 and 0x2 and request a
 * rebind, while the car and button models are only stored. executeBindings then shows or hides the
 * container based on the name and loads the icon, each under its own mask that includes the
 * full-refresh bit 0x10.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;

public class RtcCarListItemBtnLayoutBindingImpl extends RtcCarListItemBtnLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RtcCarListItemBtnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RtcCarListItemBtnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.ll.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x12 and 0x11, so the next pass updates the name, the
                // visibility and the icon.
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
        if (BR.icon == variableId) {
            setIcon((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel) variable);
        }
        else if (BR.btnInfo == variableId) {
            setBtnInfo((com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.BtnInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable java.lang.String icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setCarInfo(@Nullable com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel carInfo) {
        this.mCarInfo = carInfo;
    }
    @Override
    public void setBtnInfo(@Nullable com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.BtnInfoModel btnInfo) {
        this.mBtnInfo = btnInfo;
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
        java.lang.String icon = mIcon;
        int nameEmptyViewGONEViewVISIBLE = 0;
        java.lang.String name = mName;

        if ((dirtyFlags & 0x12L) != 0) {

                // read TextUtils.isEmpty(name)
                nameEmptyViewGONEViewVISIBLE = ((android.text.TextUtils.isEmpty(name)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ll.setVisibility(nameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
        // A null icon passes a null URL to the image loader.
        if ((dirtyFlags & 0x11L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.icon, icon, 0, null, null);
        }
    }
    // dirty flags: 0x1 icon, 0x2 name, 0x10 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
