/*
 * Implements the two-car row binding by tracking which inputs changed in a bit mask and forwarding
 * them to the two included car bindings. Setters and child-change callbacks set bits and request a
 * rebind. executeBindings takes a snapshot of the mask, clears it, pushes only the affected values
 * into the children and then runs the children's bindings. invalidateAll marks everything dirty,
 * both here and in the children.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.home.RecommendListModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemHomeNewRecommendBindingImpl extends ItemHomeNewRecommendBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bound views: index 0 is the root, and indexes 1 and 2 are the two includes of the
        // same car layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_new_recommend_car", "item_new_recommend_car"}, new int[] {1, 2},
                new int[] {R.layout.item_new_recommend_car, R.layout.item_new_recommend_car});
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 firstItem, 0x2 secondItem, 0x4 secondCar, 0x8 firstCar, 0x10 similarEnabled, 0x20 all
    private long mDirtyFlags = -1L;

    public ItemHomeNewRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor casts into the root
        // and the two child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeNewRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two children count as local fields 0 and 1, which is how onFieldChange tells them
        // apart.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (com.cylavik.home.databinding.ItemNewRecommendCarBinding) bindings[1]
                , (com.cylavik.home.databinding.ItemNewRecommendCarBinding) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push all three variables to both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing it replaces any partial bits, because "all"
                // already covers them.
                mDirtyFlags = 0x20L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this object has dirty bits or either child has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSecondCar(@Nullable RecommendListModel.RecommendCar SecondCar) {
        this.secondCar = SecondCar;
        synchronized(this) {
            // Each setter only records its bit and asks for a rebind; the child views change
            // later, in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondCar);
        super.requestRebind();
    }

    @Override
    public void setFirstCar(@Nullable RecommendListModel.RecommendCar FirstCar) {
        this.firstCar = FirstCar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstCar);
        super.requestRebind();
    }

    @Override
    public void setSimilarEnabled(@Nullable Boolean SimilarEnabled){
        this.similarEnabled = SimilarEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.similarEnabled);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.secondCar == variableId) {
            setSecondCar((RecommendListModel.RecommendCar) variable);
        } else if (BR.firstCar == variableId) {
            setFirstCar((RecommendListModel.RecommendCar) variable);
        } else if (BR.similarEnabled == variableId) {
            setSimilarEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) of a child marks it dirty; other field ids are
        // ignored here.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((com.cylavik.home.databinding.ItemNewRecommendCarBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((com.cylavik.home.databinding.ItemNewRecommendCarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(com.cylavik.home.databinding.ItemNewRecommendCarBinding FirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(com.cylavik.home.databinding.ItemNewRecommendCarBinding SecondItem, int fieldId) {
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
            // The mask is read and cleared under the lock, so a setter called while bindings run
            // queues a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecommendListModel.RecommendCar model2 = secondCar;
        RecommendListModel.RecommendCar model = firstCar;
        Boolean similarEnabled = this.similarEnabled;

        // 0x28 is firstCar or all. After only setSecondCar, the mask is 0x4: 0x4 & 0x28 and 0x4 &
        // 0x30 are both 0, and only 0x4 & 0x24 is non-zero, so just secondItem gets a new car.
        if ((dirtyFlags & 0x28L) != 0) {
            firstItem.setCar(model);
        }
        // 0x30 is similarEnabled or all, and the same value goes to both slots.
        if ((dirtyFlags & 0x30L ) != 0) {
            firstItem.setSimilarEnabled(similarEnabled);
            secondItem.setSimilarEnabled(similarEnabled);
        }
        if ((dirtyFlags & 0x24L ) != 0) {
            secondItem.setCar(model2);
        }
        // Child bindings run in the same pass, so their views reflect the values just set.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }
}
