/*
 * Binds a recommended car to its item views. setCarModel and setCarTag store a value, set a dirty
 * bit and request a rebind; executeBindings takes the bits and refreshes only the views whose mask
 * they meet. The included small picture binding is a child: it is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this binding. Position and bottom
 * tags are stored without setting any bit.
 */
package com.oblalor.android.haoche_c.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.HotParamsBean;

import java.util.List;

public class ItemRecommendCarBindingImpl extends ItemRecommendCarBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots: 0 to 6 hold tagged views, 7 holds the picture binding included inside slot 1,
        // and 8 to 12 hold views found by id.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"layout_small_buy_car_picture"}, new int[] {7}, new int[] {R.layout.layout_small_buy_car_picture});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item, 8);
        sViewsWithIds.put(R.id.iv_new_tag, 9);
        sViewsWithIds.put(R.id.tv_car_brand, 10);
        sViewsWithIds.put(R.id.tv_car_msg_home, 11);
        sViewsWithIds.put(R.id.div_line, 12);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x20, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * The relative layout that hosts the included picture layout, held here rather than in the
     * base class.
     */
    private final android.widget.RelativeLayout pictureLayout;

    public ItemRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included picture binding, which onFieldChange receives as
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.oblalor.android.haoche_c.databinding.LayoutSmallBuyCarPictureBinding) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.oblalor.android.view.RotateTextView) bindings[2]
            );
        this.container.setTag(null);
        this.tagFlowLayout.setTag(null);
        this.pictureLayout = (android.widget.RelativeLayout) bindings[1];
        this.pictureLayout.setTag(null);
        this.priceText.setTag(null);
        this.firstPayText.setTag(null);
        this.priceLoanText.setTag(null);
        this.bottomTagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both masks that executeBindings tests (0x24 and 0x28), so every
                // bound view is refreshed.
                mDirtyFlags = 0x20L;
        }
        smallPictureBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smallPictureBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its BR id and returns false for an unknown id. The (int) cast unboxes an
     * Integer, so a null or non-Integer position throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        }
        else if (BR.carTag == variableId) {
            setCarTag((CarModel.Tag) variable);
        }
        else if (BR.bottomTags == variableId) {
            setBottomTags((CarModel.BottomTags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored only: it sets no dirty bit, requests no rebind, and executeBindings never reads it.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * Bit 0x4 meets mask 0x24, which refreshes the hot params, the picture model and the three
     * texts.
     */
    public void setCarModel(CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 meets mask 0x28, which refreshes bottomTagView.
     */
    public void setCarTag(CarModel.Tag CarTag) {
        this.mCarTag = CarTag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carTag);
        super.requestRebind();
    }
    /**
     * Stored only, like the position.
     */
    public void setBottomTags(CarModel.BottomTags BottomTags) {
        this.mBottomTags = BottomTags;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        smallPictureBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmallPictureBinding((LayoutSmallBuyCarPictureBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of the whole child (BR._all) sets bit 0x1. No mask tests that bit, and the
     * child is executed at the end of every pass regardless.
     */
    private boolean onChangeSmallPictureBinding(LayoutSmallBuyCarPictureBinding SmallPictureBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setCarModel with a first pay of "3" the bits are 0x4. Mask 0x24 is met,
     * isEmpty is false so 0x40 is added, the loan string is formatted with "3", and the tag block
     * (0x28) is skipped. With a null model or an empty first pay, 0x80 is added instead and the
     * loan view gets "".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so setters that run during the pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dsRecommendCarTag = null;
        List<HotParamsBean> dsCarHotParam = null;
        java.lang.String dsCarLicRoadHaul = null;
        java.lang.String dsCarCarPrice = null;
        boolean preLargePrice = false;
        java.lang.String dsCarFirstPay = null;
        CarModel carModel = mCarModel;
        CarModel.Tag carTag = mCarTag;
        java.lang.String loanText = null;

        if ((dirtyFlags & 0x24L) != 0) {
            if (carModel != null) {
                // read carModel.mPrice
                dsCarCarPrice = carModel.mPrice;
                // read carModel.getHotPamars()
                dsCarHotParam = carModel.getHotPamars();
                // read carModel.mFirstPay
                dsCarFirstPay = carModel.mFirstPay;
            }

            // Called outside the null check, so the helper also receives a null model.
            dsCarLicRoadHaul = CarModelUtil.buildLicenseRoadHaulText(carModel);

            // read TextUtils.isEmpty(carModel.mFirstPay)
            preLargePrice = TextUtils.isEmpty(dsCarFirstPay);
        if((dirtyFlags & 0x24L) != 0) {
            if(preLargePrice) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
        if ((dirtyFlags & 0x28L) != 0) {
        if(carTag != null) {
            // 	read carTag.title
            dsRecommendCarTag = carTag.title;
        }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                loanText = this.priceLoanText.getResources().getString(R.string.item_car_price_loan, dsCarFirstPay);
        }
        java.lang.String LoanCost = null;
        if ((dirtyFlags & 0x24L) != 0) {
            if(preLargePrice) {
                    LoanCost = "";
            }
            else {
                    LoanCost = loanText;
            }
        }

        // priceText receives the license and road-haul text, and firstPayText receives the model's
        // mPrice.
        if ((dirtyFlags & 0x24L) != 0) {
            OrderLabelBindingAdapter.bindHotParamTags(this.tagFlowLayout, dsCarHotParam);
            this.smallPictureBinding.setModel(carModel);
            TextViewBindingAdapter.setText(this.priceText, dsCarLicRoadHaul);
            TextViewBindingAdapter.setText(this.firstPayText, dsCarCarPrice);
            TextViewBindingAdapter.setText(this.priceLoanText, LoanCost);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.oblalor.android.view.binding.TextViewBindingAdapter.setTagText(this.bottomTagView, dsRecommendCarTag);
        }
        // The child runs last, after setModel above has handed it the new model.
        executeBindingsOn(smallPictureBinding);
    }
}
