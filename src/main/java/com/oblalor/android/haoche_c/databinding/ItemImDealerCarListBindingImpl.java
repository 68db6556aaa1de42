/*
 * Fills a dealer car list item from an ImDealerCarModel. The constructor maps seven views and
 * clears the binding tags of the five it updates. setModel stores the car, sets bit 0x2 and
 * requests a rebind. executeBindings then reads name, image, down payment and price from the model
 * and pushes them into the image view and three text views. The full-refresh bit 0x4 from
 * invalidateAll triggers the same update.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class ItemImDealerCarListBindingImpl extends ItemImDealerCarListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_info and tv_video have no binding expression, so they are found by id into slots 5
        // and 6, and the constructor leaves their tags alone.
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_video, 6);
    }

    public ItemImDealerCarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots, indices 0 through 6, covering the root, the image and five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImDealerCarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.carImage.setTag(null);
        this.mRootLayout.setTag(null);
        this.tvFirstDownPayment.setTag(null);
        this.tvCarTitle.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh and bit 0x2 the model change; the 0x6 mask below
                // accepts either.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.flag goes to setIsOnSale and BR.carInfo to setModel; the primitive cast unboxes, so a
        // null or non-Boolean value for flag throws.
        if (BR.flag == variableId) {
            setIsOnSale((boolean) variable);
        }
        else if (BR.carInfo == variableId) {
            setModel((com.oblalor.android.network.model.owner.ImDealerCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOnSale(boolean Flag) {
        this.mFlag = Flag;
    }
    @Override
    public void setModel(com.oblalor.android.network.model.owner.ImDealerCarModel CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carInfo);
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
        com.oblalor.android.network.model.owner.ImDealerCarModel carInfo = mCarInfo;
        java.lang.String carInfoMCarName = null;
        java.lang.String carInfoMCarImg = null;
        java.lang.String carInfoMCarFirstPrice = null;
        java.lang.String carInfoMCarPrice = null;

        // Runs for a model change or full refresh; after setModel alone the flags are 0x2, and 0x2
        // & 0x6 is non-zero.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all four values stay null and are still pushed, so the image
                // and texts receive null.
                if (carInfo != null) {
                    // read carInfo.mCarName
                    carInfoMCarName = carInfo.mCarName;
                    // read carInfo.mCarImg
                    carInfoMCarImg = carInfo.mCarImg;
                    // read carInfo.mCarFirstPrice
                    carInfoMCarFirstPrice = carInfo.mCarFirstPrice;
                    // read carInfo.mCarPrice
                    carInfoMCarPrice = carInfo.mCarPrice;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Loaded with fixed defaults for the remaining arguments; only the image URL comes
            // from the model.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImage, carInfoMCarImg, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstDownPayment, carInfoMCarFirstPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarTitle, carInfoMCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, carInfoMCarPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
