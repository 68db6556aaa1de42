/*
 * Binds one car list row: it finds the row's views, records which of its three variables changed
 * as bits in a dirty mask, and on each binding pass turns the car info, status icon and status
 * text into text, images, colours and visibility. Setters store a value, set its bit and request a
 * rebind; executeBindings later takes and clears the mask, derives extra bits for each boolean it
 * computes, and uses them to skip work whose inputs did not change. Bits 0x1, 0x2 and 0x4 stand
 * for the icon, car info and status text, and 0x8 for a full refresh.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;

public class RtcCarListItemLayoutBindingImpl extends RtcCarListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 14 to 16, after the
        // slots 0 to 13 that hold bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carItem, 14);
        sViewsWithIds.put(R.id.pic_rl, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Together with rootLayout, these bound views have no public field; only this class sets their
     * visibility or text.
     */
    @NonNull
    private final android.widget.LinearLayout collectContainer;
    @NonNull
    private final android.widget.LinearLayout btnListContainer;
    @NonNull
    private final android.widget.TextView clueTagView;

    /**
     * The row root is scanned into 17 slots, one for each index the private constructor reads.
     */
    public RtcCarListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RtcCarListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no variable is observed for inner changes, so only the setters
        // trigger rebinding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.carStatusDes.setTag(null);
        this.carStatusIcon.setTag(null);
        this.carStatusLl.setTag(null);
        this.collectLl.setTag(null);
        this.ivCarPic.setTag(null);
        this.layoutTag.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectContainer = (android.widget.LinearLayout) bindings[10];
        this.collectContainer.setTag(null);
        this.btnListContainer = (android.widget.LinearLayout) bindings[13];
        this.btnListContainer.setTag(null);
        this.clueTagView = (android.widget.TextView) bindings[2];
        this.clueTagView.setTag(null);
        this.tvCarBrand.setTag(null);
        this.tvCarMsg.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvCarPriceSub.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view, including the fixed
        // price-sub colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole mask with 0x8 rather than or-ing it in, since a full refresh covers
        // every other bit.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call until executeBindings clears the mask.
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
        if (BR.carStatusIcon == variableId) {
            setCarStatusIcon((String) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((RtcCarInfo.CarInfoModel) variable);
        }
        else if (BR.carStatusDes == variableId) {
            setCarStatusDes((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarStatusIcon(@Nullable String CarStatusIcon) {
        // The value is stored before its bit is set and the rebind requested, so the pass
        // triggered here reads the new value.
        this.mCarStatusIcon = CarStatusIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carStatusIcon);
        super.requestRebind();
    }
    @Override
    public void setCarInfo(@Nullable RtcCarInfo.CarInfoModel CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setCarStatusDes(@Nullable String CarStatusDes) {
        this.mCarStatusDes = CarStatusDes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carStatusDes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter called during this pass sets
        // a fresh bit and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carStatusIcon = mCarStatusIcon;
        com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel carInfo = mCarInfo;
        java.lang.String carStatusDes = mCarStatusDes;
        java.lang.String carInfoClueTag = null;
        java.lang.String carInfoMTitle = null;
        boolean carInfoIsCollect = false;
        java.lang.String carInfoClueId = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.HotParamsBean> carInfoHotPamars = null;
        java.lang.String carInfoMThumbImg = null;
        java.lang.String carInfoMFirstPay = null;
        java.lang.String carInfoDesc = null;
        java.lang.String carInfoMPrice = null;
        boolean carInfoJavaLangObjectNull = false;
        boolean carStatusEqualsConstant1 = false;
        int androidTextTextUtilsIsEmptyCarInfoClueTagViewGONEViewVISIBLE = 0;
        int carInfoBtnInfoModelListUtilEmptyViewGONEViewVISIBLE = 0;
        boolean androidTextTextUtilsIsEmptyCarStatusDes = false;
        boolean androidTextTextUtilsIsEmptyCarStatusIcon = false;
        boolean carInfoCollectModelJavaLangObjectNull = false;
        java.lang.String carInfoCollectModelSelectIcon = null;
        java.lang.String carInfoCollectModelUnSelectIcon = null;
        int carStatusDesTextColor = 0;
        int carStatusLlVisibility = 0;
        int collectContainerVisibility = 0;

        // 0xa is car info or full refresh. All car info fields are read together; when carInfo is
        // null they keep their defaults, so texts bind to null and the status compare sees 0.
        if ((dirtyFlags & 0xaL) != 0) {
            int carInfoCarStatus = 0;
            java.util.List<com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.BtnInfoModel> carInfoBtnInfoModelList = null;


            if (carInfo != null) {
                carInfoClueTag = carInfo.clueTag;
                carInfoMTitle = carInfo.mTitle;
                carInfoIsCollect = carInfo.isCollect();
                carInfoBtnInfoModelList = carInfo.btnInfoModelList;
                carInfoDesc = carInfo.desc;
                carInfoMFirstPay = carInfo.mFirstPay;
                carInfoMThumbImg = carInfo.mThumbImg;
                carInfoClueId = carInfo.clueId;
                carInfoHotPamars = carInfo.hotPamars;
                carInfoCarStatus = carInfo.carStatus;
                carInfoMPrice = carInfo.mPrice;
            }
            // Each boolean computed below also records its outcome as a pair of bits that gate
            // later blocks; for example isCollect true adds 0x20000 and false adds 0x10000.
            if((dirtyFlags & 0xaL) != 0) {
                if(carInfoIsCollect) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read carInfo == null
                carInfoJavaLangObjectNull = (carInfo) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(carInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read TextUtils.isEmpty(carInfo.clueTag)
                boolean androidTextTextUtilsIsEmptyCarInfoClueTag = android.text.TextUtils.isEmpty(carInfoClueTag);
                // read EmptyUtil.isEmpty(carInfo.btnInfoModelList)
                boolean carInfoBtnInfoModelListUtilEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(carInfoBtnInfoModelList);
                // read carInfo.carStatus == 1
                carStatusEqualsConstant1 = (carInfoCarStatus) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidTextTextUtilsIsEmptyCarInfoClueTag) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(carInfoBtnInfoModelListUtilEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(carStatusEqualsConstant1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(carInfo.clueTag) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyCarInfoClueTagViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyCarInfoClueTag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read EmptyUtil.isEmpty(carInfo.btnInfoModelList) ? View.GONE : View.VISIBLE
                carInfoBtnInfoModelListUtilEmptyViewGONEViewVISIBLE = ((carInfoBtnInfoModelListUtilEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xd covers the icon, the status text and a full refresh, since the status row's
        // visibility depends on both strings.
        if ((dirtyFlags & 0xdL) != 0) {



                // read TextUtils.isEmpty(carStatusDes)
                androidTextTextUtilsIsEmptyCarStatusDes = android.text.TextUtils.isEmpty(carStatusDes);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidTextTextUtilsIsEmptyCarStatusDes) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Icon emptiness is only read when the status text is empty (0x80), matching the && below;
        // with text present the flag stays false and the row stays visible.
        if ((dirtyFlags & 0x80L) != 0) {

                // read TextUtils.isEmpty(carStatusIcon)
                androidTextTextUtilsIsEmptyCarStatusIcon = android.text.TextUtils.isEmpty(carStatusIcon);
        }
        // 0x34000 is isCollect true, isCollect false or carInfo non-null, so the collect model is
        // read whenever car info was rebound.
        if ((dirtyFlags & 0x34000L) != 0) {
            com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CollectModel carInfoCollectModel = null;


            if (carInfo != null) {
                // read carInfo.collectModel
                carInfoCollectModel = carInfo.collectModel;
            }


                // read carInfo.collectModel == null
                carInfoCollectModelJavaLangObjectNull = (dirtyFlags & 0x4000L) != 0 && carInfoCollectModel == null;
            // One icon is read, chosen by which isCollect bit was set above, and only when the
            // model exists.
            if ((dirtyFlags & 0x20000L) != 0 && carInfoCollectModel != null) {
                    // read carInfo.collectModel.selectIcon
                    carInfoCollectModelSelectIcon = carInfoCollectModel.selectIcon;
            }
            if ((dirtyFlags & 0x10000L) != 0 && carInfoCollectModel != null) {
                    // read carInfo.collectModel.unSelectIcon
                    carInfoCollectModelUnSelectIcon = carInfoCollectModel.unSelectIcon;
            }
        }
        // 0x100 means carStatus is not 1; only then does the colour depend on isExplain, with true
        // giving argb_ff8f96a0 and false common_black.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean carInfoIsExplain = false;


            if (carInfo != null) {
                // read carInfo.isExplain
                carInfoIsExplain = carInfo.isExplain;
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(carInfoIsExplain) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read carInfo.isExplain ? @color/argb_ff8f96a0 : @color/common_black
                carStatusDesTextColor = ((carInfoIsExplain) ? (getColorFromResource(this.carStatusDes, R.color.argb_ff8f96a0)) : (getColorFromResource(this.carStatusDes, R.color.common_black)));
        }
        if ((dirtyFlags & 0xdL) != 0) {


                // read TextUtils.isEmpty(carStatusDes) && TextUtils.isEmpty(carStatusIcon)
                boolean carStatusDesAndIconEmpty = androidTextTextUtilsIsEmptyCarStatusDes && androidTextTextUtilsIsEmptyCarStatusIcon;
            if((dirtyFlags & 0xdL) != 0) {
                if(carStatusDesAndIconEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read carStatusDes and carStatusIcon both empty ? View.GONE : View.VISIBLE
                carStatusLlVisibility = ((carStatusDesAndIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // carStatus 1 overrides the explain-based colour with common_green_light2; for example
        // carStatus 1 with isExplain true still ends green.
        if ((dirtyFlags & 0xaL) != 0) {


                // read carInfo.carStatus == 1 ? @color/common_green_light2 : carStatusDesTextColor
            if (carStatusEqualsConstant1) {
                carStatusDesTextColor = getColorFromResource(this.carStatusDes, R.color.common_green_light2);
            }
                // read carInfo == null || carInfo.collectModel == null
                boolean collectHidden = carInfoJavaLangObjectNull || carInfoCollectModelJavaLangObjectNull;
                // read carInfo.isCollect() ? carInfo.collectModel.selectIcon : carInfo.collectModel.unSelectIcon
            if (carInfoIsCollect) {
                carInfoCollectModelUnSelectIcon = carInfoCollectModelSelectIcon;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(collectHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read collectHidden ? View.GONE : View.VISIBLE
                collectContainerVisibility = ((collectHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Values derived from car info are pushed only when car info changed or on a full refresh;
        // a status text change alone keeps the current text colour.
        if ((dirtyFlags & 0xaL) != 0) {

            this.carStatusDes.setTextColor(carStatusDesTextColor);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.collectLl, carInfoCollectModelUnSelectIcon, 0, null, null);
            // The car picture also receives clueId, while the collect icon above gets null for it.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carInfoMThumbImg, 0, null, carInfoClueId);
            com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter.bindTags(this.layoutTag, carInfoHotPamars);
            this.collectContainer.setVisibility(collectContainerVisibility);
            this.btnListContainer.setVisibility(carInfoBtnInfoModelListUtilEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clueTagView, carInfoClueTag);
            this.clueTagView.setVisibility(androidTextTextUtilsIsEmptyCarInfoClueTagViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarBrand, carInfoMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarMsg, carInfoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carInfoMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPriceSub, carInfoMFirstPay);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The status text goes through setHtmlText, on its own bit 0x4 or a full refresh.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.carStatusDes, carStatusDes);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.carStatusIcon, carStatusIcon, 0, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is reapplied when either status string changes.
            this.carStatusLl.setVisibility(carStatusLlVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full refresh sets this colour, since it depends on no variable.
            this.tvCarPriceSub.setTextColor(getColorFromResource(tvCarPriceSub, R.color.common_orange_light7));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
