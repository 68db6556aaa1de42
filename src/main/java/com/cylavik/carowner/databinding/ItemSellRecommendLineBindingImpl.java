/*
 * Fills a two-cell row by handing a left and a right SellRecommendCarModel to two included car
 * bindings. Setting a model marks one bit and schedules a rebind. executeBindings takes the bits,
 * passes each changed model to its child binding, then runs both children in the same pass.
 * invalidateAll and hasPendingBindings also reach into both children, so the row and its cells are
 * refreshed and reported as one unit.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.carowner.BR;

public class ItemSellRecommendLineBindingImpl extends ItemSellRecommendLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the car layout twice; include indexes 1 and 2 place the two
        // child bindings in binding slots 1 and 2, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"item_sell_recommend_car", "item_sell_recommend_car"},
            new int[] {1, 2},
            new int[] {com.cylavik.carowner.R.layout.item_sell_recommend_car, com.cylavik.carowner.R.layout.item_sell_recommend_car});
        sViewsWithIds = null;
    }

    public ItemSellRecommendLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout plus the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSellRecommendLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one per nested binding, which onFieldChange handles as
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.cylavik.carowner.databinding.ItemSellRecommendCarBinding) bindings[1]
            , (com.cylavik.carowner.databinding.ItemSellRecommendCarBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both masks in executeBindings (0x14 and 0x18), so both
                // models are pushed again on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty flags, so each is invalidated separately.
        leftCarBinding.invalidateAll();
        rightCarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass still owed in either cell counts as pending for the whole row.
        if (leftCarBinding.hasPendingBindings()) {
            return true;
        }
        if (rightCarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRightCar(@Nullable com.oblalor.android.network.model.owner.SellRecommendCarModel RightCar) {
        this.rightCarModel = RightCar;
        synchronized(this) {
            // Example: with only this bit set, 0x4 & 0x14 is nonzero and 0x4 & 0x18 is zero, so
            // only the right cell receives a model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightCar);
        super.requestRebind();
    }
    @Override
    public void setLeftCar(@Nullable com.oblalor.android.network.model.owner.SellRecommendCarModel LeftCar) {
        this.leftCarModel = LeftCar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leftCar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftCarBinding((com.cylavik.carowner.databinding.ItemSellRecommendCarBinding) object, fieldId);
            case 1 :
                return onChangeRightCarBinding((com.cylavik.carowner.databinding.ItemSellRecommendCarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftCarBinding(com.cylavik.carowner.databinding.ItemSellRecommendCarBinding LeftCarBinding, int fieldId) {
        // Only a whole-object change of the child (BR._all) marks its bit and returns true to tell
        // the base class a rebind is needed; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightCarBinding(com.cylavik.carowner.databinding.ItemSellRecommendCarBinding RightCarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps bits set by setters during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.SellRecommendCarModel rightCarModel = this.rightCarModel;
        com.oblalor.android.network.model.owner.SellRecommendCarModel leftCarModel = this.leftCarModel;
        if ((dirtyFlags & 0x14L) != 0) {

            // A null model is passed through unchanged; what the cell shows for it is decided by
            // the cell's own binding.
            this.rightCarBinding.setSellRecommendCar(rightCarModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.leftCarBinding.setSellRecommendCar(leftCarModel);
        }
        // Runs each child's pending bindings right after its model is assigned, so the cells
        // reflect the new models within this pass.
        ViewDataBinding.executeBindingsOn(leftCarBinding);
        ViewDataBinding.executeBindingsOn(rightCarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftCarBinding
        flag 1 (0x2L): rightCarBinding
        flag 2 (0x4L): rightCarModel
        flag 3 (0x8L): leftCarModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the right and left car ids; other ids are reported as not set, and
        // a wrongly typed value throws ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.rightCar == variableId) {
            setRightCar((com.oblalor.android.network.model.owner.SellRecommendCarModel) variable);
        }
        else if (com.cylavik.carowner.BR.leftCar == variableId) {
            setLeftCar((com.oblalor.android.network.model.owner.SellRecommendCarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
