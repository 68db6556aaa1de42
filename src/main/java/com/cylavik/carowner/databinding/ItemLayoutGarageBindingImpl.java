/*
 * Renders one garage car card from a CarOwnerGarageModel.CarOwnerGarageInfo. setCarInfo stores the
 * item, marks bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under
 * a lock, copies the item's fields into locals, derives the visibilities and the default-car icon,
 * and then writes all views in one pass. A null item leaves strings null, numbers 0 and the flag
 * false, so the card shows as an empty, non-default entry of type 0.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.CarOwnerGarageModel;
import com.oblalor.android.view.RotateTextView;
import com.cylavik.carowner.BR;
import com.cylavik.carowner.R;

public class ItemLayoutGarageBindingImpl extends ItemLayoutGarageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id. It takes slot 8 of the 9 slots handed to mapBindings,
        // and slots 0 to 7 are tagged views.
        sViewsWithIds.put(R.id.view_divider, 8);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTitleText;
    /**
     * Starts as all ones, so the binding is pending until the constructor's invalidateAll sets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutGarageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemLayoutGarageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the default-car text, is kept in this class as mTitleText instead of being
        // passed to the base class.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (RotateTextView) bindings[2]
                , (View) bindings[8]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.typeLabel.setTag(null);
        this.carImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[6];
        this.mTitleText.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 is the item bit, so the 0x3 test in
            // executeBindings catches either one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCarInfo(@Nullable CarOwnerGarageModel.CarOwnerGarageInfo CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String carInfoMCarStatusShow = null;
        java.lang.String carInfoMCarPrice = null;
        java.lang.String carInfoMCarImageUrl = null;
        java.lang.String carInfoMCarTitle = null;
        java.lang.String carInfoMCarLabelText = null;
        java.lang.String carInfoMCarIsDefaultTextHint = null;
        int carInfoMCarIsDefaultTextColor = 0;
        int carInfoMCarType = 0;
        boolean carInfoMCarIsDefault = false;
        Drawable mTitleTextAndroidDrawableCarInfoMCarIsDefaultIconSelectedIconSelectNormal = null;
        int typeLabelVISIBILITYTypeLabelGONE = 0;
        int statusTextVISIBILITYStatusTextGONE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so every field comes from the same object.
        CarOwnerGarageModel.CarOwnerGarageInfo carInfo = mCarInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            if (carInfo != null) {
                carInfoMCarIsDefaultTextColor = carInfo.mCarIsDefaultTextColor;
                carInfoMCarImageUrl = carInfo.mCarImageUrl;
                carInfoMCarIsDefault = carInfo.mCarIsDefault;
                carInfoMCarStatusShow = carInfo.mCarStatusShow;
                carInfoMCarPrice = carInfo.mCarPrice;
                carInfoMCarIsDefaultTextHint = carInfo.mCarIsDefaultTextHint;
                carInfoMCarLabelText = carInfo.mCarLabelText;
                carInfoMCarType = carInfo.mCarType;
                carInfoMCarTitle = carInfo.mCarTitle;
            }

            dirtyFlags |= ((carInfoMCarIsDefault) ? (128L) : (64L));
            // Chooses the left icon for the default-car text: icon_selected when mCarIsDefault is
            // true, otherwise icon_select_normal. The icon is loaded through the view's resources.
            mTitleTextAndroidDrawableCarInfoMCarIsDefaultIconSelectedIconSelectNormal = getDrawableFromResource(this.mTitleText, ((carInfoMCarIsDefault) ? (R.drawable.icon_selected) : (R.drawable.icon_select_normal)));
            // isEmpty counts null and the empty string alike. For example, a status of "" or null
            // hides the status text with GONE, while any non-empty status shows it.
            boolean androidTextTextUtilsIsEmptyCarInfoMCarStatusShow = TextUtils.isEmpty(carInfoMCarStatusShow);
            // the type label is only shown for car type 0
            boolean carInfoMCarTypeIsZero = carInfoMCarType == 0;
            dirtyFlags |= ((androidTextTextUtilsIsEmptyCarInfoMCarStatusShow) ? (32L) : (16L));
            dirtyFlags |= ((carInfoMCarTypeIsZero) ? (8L) : (4L));
            // A type of 0, including the 0 that a null item yields, shows the type label; any
            // other type hides it with GONE.
            typeLabelVISIBILITYTypeLabelGONE = ((carInfoMCarTypeIsZero) ? (View.VISIBLE) : (View.GONE));
            statusTextVISIBILITYStatusTextGONE = ((androidTextTextUtilsIsEmptyCarInfoMCarStatusShow) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.typeLabel.setVisibility(typeLabelVISIBILITYTypeLabelGONE);
            DraweeViewBindingAdapter.loadImage(this.carImage, carInfoMCarImageUrl, 0, null, null);
            TextViewBindingAdapter.setDrawableLeft(this.mTitleText, mTitleTextAndroidDrawableCarInfoMCarIsDefaultIconSelectedIconSelectNormal);
            // The default-car text gets mCarIsDefaultTextHint together with the drawable set just
            // before. Its color comes straight from mCarIsDefaultTextColor, so that value must be
            // a color int, not a resource id.
            TextViewBindingAdapter.setText(this.mTitleText, carInfoMCarIsDefaultTextHint);
            this.mTitleText.setTextColor(carInfoMCarIsDefaultTextColor);
            TextViewBindingAdapter.setText(this.labelText, carInfoMCarLabelText);
            TextViewBindingAdapter.setText(this.titleText, carInfoMCarTitle);
            TextViewBindingAdapter.setText(this.priceText, carInfoMCarPrice);
            TextViewBindingAdapter.setText(this.statusText, carInfoMCarStatusShow);
            this.statusText.setVisibility(statusTextVISIBILITYStatusTextGONE);
        }
    }
}
