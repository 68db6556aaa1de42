/*
 * Binds a row holding two included recommendation-car layouts and hands each one its own item.
 * setFirstItem raises bit 0x8, setSecondItem raises 0x4, and invalidateAll raises 0x10 and also
 * invalidates both children. executeBindings passes an item to firstCar or secondCar only when
 * that item's bit or 0x10 is up. It then always runs both children's pending bindings in the same
 * pass. Changes reported by the children set bits 0x1 and 0x2, which keep hasPendingBindings true.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemDetailNewRecommendBindingImpl extends ItemDetailNewRecommendBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_detail_new_recommend_car", "item_detail_new_recommend_car"},
        new int[] {1, 2}, new int[] {R.layout.item_detail_new_recommend_car, R.layout.item_detail_new_recommend_car});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemDetailNewRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailNewRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves field ids 0 and 1 for the two child bindings, which
        // onFieldChange tells apart.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.cylavik.detail.databinding.ItemDetailNewRecommendCarBinding) bindings[1]
            , (com.cylavik.detail.databinding.ItemDetailNewRecommendCarBinding) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full refresh redraws both cards even if no item has
        // changed.
        firstCar.invalidateAll();
        secondCar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because the children's bindings run
        // inside this binding's pass.
        if (firstCar.hasPendingBindings()) {
            return true;
        }
        if (secondCar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCar(((ItemDetailNewRecommendCarBinding) object), fieldId);
            case 1 :
                return onChangeSecondCar(((ItemDetailNewRecommendCarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCar(ItemDetailNewRecommendCarBinding FirstCar, int fieldId) {
        // Only the _all field id marks bit 0x1; other ids return false. executeBindings does not
        // test this bit, since it runs the children every time anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCar(ItemDetailNewRecommendCarBinding SecondCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFirstItem(@Nullable DetailRecommendCarModel.RecommendCarItem FirstItem) {
        this.firstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstItem);
        super.requestRebind();
    }
    @Override
    public void setSecondItem(@Nullable DetailRecommendCarModel.RecommendCarItem SecondItem) {
        this.secondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailRecommendCarModel.RecommendCarItem secondItem = this.secondItem;
        DetailRecommendCarModel.RecommendCarItem firstItem = this.firstItem;
        // 0x18 means firstItem changed or a full refresh, and 0x14 means secondItem changed or a
        // full refresh. For example, setSecondItem alone gives flags 0x4, which passes 0x14 but
        // not 0x18, so the first card keeps its item.
        long secondItemDirty = 0x14L & dirtyFlags;
        if ((dirtyFlags & 0x18L) != 0) {
                this.firstCar.setItem(firstItem);
        }
        if (secondItemDirty != 0) {
                this.secondCar.setItem(secondItem);
        }
        // Runs each child's pending bindings here, so items just set are applied in this same pass
        // instead of waiting for the children's own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.firstCar);
        ViewDataBinding.executeBindingsOn(this.secondCar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.firstItem == variableId) {
            setFirstItem((DetailRecommendCarModel.RecommendCarItem) variable);
        }
        else if (BR.secondItem == variableId) {
            setSecondItem((DetailRecommendCarModel.RecommendCarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
