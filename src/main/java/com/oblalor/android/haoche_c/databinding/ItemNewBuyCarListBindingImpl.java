/*
 * Binds a new-car list row to a single CarModel. setCar stores the model and sets bit 0x1.
 * executeBindings then reads the model's fields, works out the loan text and the promote-tag
 * state, and writes all seven bound views in one block. Along the way it records each branch
 * choice as an extra bit in its local copy of the flags, and later steps test those bits to decide
 * which nested values to read, so the steps must stay in their order.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class ItemNewBuyCarListBindingImpl extends ItemNewBuyCarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.car_item, R.id.pic_rl and R.id.tv_car_brand take slots 8 to 10 of the eleven requested
     * below; the other slots come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.car_item, 8);
        sViewsWithIds.put(R.id.pic_rl, 9);
        sViewsWithIds.put(R.id.tv_car_brand, 10);
    }
    @NonNull
    private final android.widget.LinearLayout carItem;
    @NonNull
    private final android.widget.FrameLayout picFrame;
    @NonNull
    private final SimpleDraweeView picView;
    @NonNull
    private final android.widget.TextView tagView;

    public ItemNewBuyCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNewBuyCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's container is the car_item view from slot 8, while slot 0 is kept
        // privately as carItem.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.image.setTag(null);
        this.carItem = (android.widget.LinearLayout) bindings[0];
        this.carItem.setTag(null);
        this.picFrame = (android.widget.FrameLayout) bindings[2];
        this.picFrame.setTag(null);
        this.picView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.picView.setTag(null);
        this.tagView = (android.widget.TextView) bindings[4];
        this.tagView.setTag(null);
        this.priceText.setTag(null);
        this.firstPayText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes every 0x3 test in executeBindings, so a full pass rewrites
                // all views.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value of another type fails the cast.
        if (BR.z == variableId) {
            setCar((com.oblalor.android.network.model.CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCar(@Nullable com.oblalor.android.network.model.CarModel Car) {
        this.car = Car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.z);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits that a concurrent setCar sets for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.CarModel car = this.car;
        java.lang.String tagViewPromoteTagText = null;
        java.lang.String carMNewCarDes = null;
        java.lang.String carMThumbImg = null;
        java.lang.String tagViewPromoteTagIcon = null;
        java.lang.String tagTextResourcesGetStringItemCarPriceLoanCarMFirstPay = null;
        java.lang.String carMPrice = null;
        java.lang.String carMFirstPay = null;
        boolean carMFirstPayIsEmpty = false;
        java.lang.String carClueId = null;
        boolean carNull = false;
        boolean carNotNull = false;

        // Mask 0x3 is the car bit or invalidate-all. Here a null car adds 0x200, otherwise 0x100;
        // a non-null car adds 0x80, otherwise 0x40; an empty mFirstPay adds 0x20, otherwise 0x10.
        if ((dirtyFlags & 0x3L) != 0) {

                if (car != null) {
                    // read car.newCarDes
                    carMNewCarDes = car.newCarDes;
                    // read car.mPrice
                    carMPrice = car.mPrice;
                    // read car.getThumbImg()
                    carMThumbImg = car.getThumbImg();
                    // read car.mFirstPay
                    carMFirstPay = car.mFirstPay;
                    // read car.getClueId()
                    carClueId = car.getClueId();
                }
                // car == null
                carNull = car == null;
                // car != null
                carNotNull = car != null;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= carNull ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= carNotNull ? 0x80L : 0x40L;
            }
                // read TextUtils.isEmpty(car.mFirstPay)
                carMFirstPayIsEmpty = android.text.TextUtils.isEmpty(carMFirstPay);
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= carMFirstPayIsEmpty ? 0x20L : 0x10L;
            }
        }
        com.oblalor.android.network.model.CarModel.PromoteTag carPromoteTag = null;
        // car == null || car.promoteTag == null
        boolean carPromoteTagNull = false;
        // car != null && car.promoteTag != null
        boolean carPromoteTagNotNull = false;
        // Reached only for a non-null car (bit 0x100 or 0x80), so the tag is read from a real
        // model; the two booleans then say whether that tag is absent or present.
        if ((dirtyFlags & 0x180L) != 0) {
            if (car != null) {
                // read car.promoteTag
                carPromoteTag = car.promoteTag;
            }
            // read car.promoteTag == null
            carPromoteTagNull = (dirtyFlags & 0x100L) != 0 && carPromoteTag == null;
            // read car.promoteTag != null
            carPromoteTagNotNull = (dirtyFlags & 0x80L) != 0 && carPromoteTag != null;
        }
        // Bit 0x10 means mFirstPay is non-empty, so the loan string is formatted only in that
        // case.
        if ((dirtyFlags & 0x10L) != 0) {
            // read tagText.getResources().getString(R.string.item_car_price_loan, car.mFirstPay)
            tagTextResourcesGetStringItemCarPriceLoanCarMFirstPay = tagText.getResources().getString(R.string.item_car_price_loan, carMFirstPay);
        }
        // Settles both tag booleans for a null car, which skipped the tag read. Example for a null
        // car: bits 0x200, 0x40 and 0x20 are set, the loan text becomes empty, and the tag is
        // treated as absent.
        if ((dirtyFlags & 0x3L) != 0) {
            if(carMFirstPayIsEmpty) {
                    tagTextResourcesGetStringItemCarPriceLoanCarMFirstPay = "";
            }
            if (!carNotNull) {
                carPromoteTagNotNull = false;
            }
            if (carNull) {
                carPromoteTagNull = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A present tag adds 0x8 and 0x8000, an absent one 0x4 and 0x4000; the next step
                // adds 0x2000 for a null tag, otherwise 0x1000.
                dirtyFlags |= carPromoteTagNotNull ? (0x8L | 0x8000L) : (0x4L | 0x4000L);
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= carPromoteTagNull ? 0x2000L : 0x1000L;
            }
        }
        boolean carPromoteTagTextIsEmpty = false;
        // Mask 0x9008 is hit only when a tag exists: 0x8000 gates reading its icon, and 0x1000 or
        // 0x8 gate reading its text, which is then tested for emptiness.
        if ((dirtyFlags & 0x9008L) != 0) {
            if (car != null) {
                // read car.promoteTag
                carPromoteTag = car.promoteTag;
            }
            if ((dirtyFlags & 0x8000L) != 0 && carPromoteTag != null) {
                // read car.promoteTag.icon
                tagViewPromoteTagIcon = carPromoteTag.icon;
            }
            if ((dirtyFlags & 0x1008L) != 0) {
                if (carPromoteTag != null) {
                    // read car.promoteTag.text
                    tagViewPromoteTagText = carPromoteTag.text;
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read TextUtils.isEmpty(car.promoteTag.text)
                    carPromoteTagTextIsEmpty = android.text.TextUtils.isEmpty(tagViewPromoteTagText);
                }
            }
        }
        int picFrameVisibility = 0;
        // Without a tag, the text and icon become empty strings and a null tag counts as empty
        // text. Example: a car with promoteTag null gets 0x2000, empty text, and the frame set to
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!carPromoteTagNotNull) {
                tagViewPromoteTagText = "";
            }
            if (carPromoteTagNull) {
                carPromoteTagTextIsEmpty = true;
            }
            if (!carPromoteTagNotNull) {
                tagViewPromoteTagIcon = "";
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= carPromoteTagTextIsEmpty ? 0x800L : 0x400L;
            }
            // promote tag text empty ? GONE : VISIBLE
            picFrameVisibility = carPromoteTagTextIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // All seven views are written together whenever the car changes. The icon is still loaded
        // when a tag has empty text, even though the frame is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.image, carMThumbImg, 0, (java.lang.String) null, carClueId);
            this.picFrame.setVisibility(picFrameVisibility);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.picView, tagViewPromoteTagIcon, 0, (java.lang.String) null, (java.lang.String) null);
            com.cylavik.framework.core.views.TextViewBindingAdapter.setHtmlText(this.tagView, tagViewPromoteTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, carMNewCarDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPayText, carMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagTextResourcesGetStringItemCarPriceLoanCarMFirstPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): invalidate all
        higher flags: branch selections made inside executeBindings
    flag mapping end*/
}
