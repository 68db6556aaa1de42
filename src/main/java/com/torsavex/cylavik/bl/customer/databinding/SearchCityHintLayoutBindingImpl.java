/*
 * Binds the city hint layout. Four setters each set one bit (selectCityDes 0x1, titleDesc 0x2,
 * selectCityName 0x4, showDistrict 0x8), and 0x10 is the full refresh. executeBindings derives the
 * texts and visibilities from those values. An empty city name or title falls back to a fixed
 * Chinese default text. The description line is shown only when a name is present. The district
 * chooser is shown only when a name is present and showDistrict is true.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.BR;

public class SearchCityHintLayoutBindingImpl extends SearchCityHintLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SearchCityHintLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchCityHintLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 0 is the root, 1 is tvLocCityDesc, 2 is the unnamed city-name
        // TextView, 3 is tvChooseDistrict and 4 is titleDes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleDes.setTag(null);
        this.tvChooseDistrict.setTag(null);
        this.tvLocCityDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings contains 0x10, so this bit refreshes every
                // view.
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
        if (BR.selectCityDes == variableId) {
            setSelectCityDes((java.lang.String) variable);
        }
        else if (BR.titleDes == variableId) {
            // The BR.titleDes id routes to setTitleDesc, which stores into the titleDesc field.
            setTitleDesc((java.lang.String) variable);
        }
        else if (BR.selectCityName == variableId) {
            setSelectCityName((java.lang.String) variable);
        }
        else if (BR.showDistrict == variableId) {
            // The Boolean is auto-unboxed into setShowDistrict(boolean), so a null variable throws
            // NullPointerException.
            setShowDistrict((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSelectCityDes(@Nullable java.lang.String selectCityDes) {
        this.selectCityDes = selectCityDes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectCityDes);
        super.requestRebind();
    }
    public void setSelectCityName(@Nullable java.lang.String selectCityName) {
        this.selectCityName = selectCityName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectCityName);
        super.requestRebind();
    }
    public void setShowDistrict(boolean showDistrict) {
        this.showDistrict = showDistrict;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showDistrict);
        super.requestRebind();
    }
    public void setTitleDesc(@Nullable java.lang.String titleDesc) {
        this.titleDesc = titleDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleDes);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectCityDes = this.selectCityDes;
        java.lang.String titleDesc = this.titleDesc;
        java.lang.String selectCityName = this.selectCityName;
        boolean showDistrict = this.showDistrict;
        boolean titleDescEmpty = false;
        boolean selectCityNameEmpty = false;
        int tvLocCityDescVisibility = 0;
        int tvChooseDistrictVisibility = 0;
        java.lang.String titleDesText = null;
        java.lang.String cityNameText = null;

        // TextUtils.isEmpty is true for both null and "", so either one makes titleDes use its
        // default text.
        if ((dirtyFlags & 0x12L) != 0) {

                // read TextUtils.isEmpty(titleDesc)
                titleDescEmpty = android.text.TextUtils.isEmpty(titleDesc);
                if((dirtyFlags & 0x12L) != 0) {
                    if(titleDescEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Mask 0x1c covers a name change, a showDistrict change or a full refresh, because both
        // visibility results below depend on whether the name is empty.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read TextUtils.isEmpty(selectCityName)
                selectCityNameEmpty = android.text.TextUtils.isEmpty(selectCityName);
                if((dirtyFlags & 0x14L) != 0) {
                    if(selectCityNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(selectCityNameEmpty) {
                            // Unlike the other branch bits, 0x800 (name not empty) is read further
                            // down: it decides whether showDistrict is consulted at all.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    boolean selectCityNameNotEmpty = !selectCityNameEmpty;
                    if((dirtyFlags & 0x14L) != 0) {
                        if(selectCityNameNotEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read !TextUtils.isEmpty(selectCityName) ? View.VISIBLE : View.GONE
                    tvLocCityDescVisibility = (selectCityNameNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read TextUtils.isEmpty(selectCityName) ? "选择您的所在城市" : selectCityName
                cityNameText = (selectCityNameEmpty) ? "选择您的所在城市" : selectCityName;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read TextUtils.isEmpty(titleDesc) ? "支持全国购车，将为您展示本地车源和可购买的异地车源。" : titleDesc
                titleDesText = (titleDescEmpty) ? "支持全国购车，将为您展示本地车源和可购买的异地车源。" : titleDesc;
        }
        boolean notShowDistrict = false;

        // With an empty name this stays false, but that causes no harm, since hideChooseDistrict
        // is then true anyway.
        if ((dirtyFlags & 0x800L) != 0) {

                // read !showDistrict
                notShowDistrict = !showDistrict;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read TextUtils.isEmpty(selectCityName) ? true : !showDistrict
                boolean hideChooseDistrict = (selectCityNameEmpty) ? true : notShowDistrict;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(hideChooseDistrict) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                tvChooseDistrictVisibility = (hideChooseDistrict) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cityNameText);
            // The visibility of tvLocCityDesc follows the city name, while its text comes from
            // selectCityDes under mask 0x11.
            this.tvLocCityDesc.setVisibility(tvLocCityDescVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDes, titleDesText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvChooseDistrict.setVisibility(tvChooseDistrictVisibility);
        }
        // The description text is written whenever selectCityDes changes, even while the view is
        // hidden because the name is empty.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocCityDesc, selectCityDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
