/*
 * Binds a two-car recommendation row by delegating to two included car bindings. Each setter sets
 * one dirty bit (0x4 second car, 0x8 first car, 0x10 show flag) and requests a rebind, while
 * invalidateAll sets 0x20 and cascades to both children. executeBindings hands each changed value
 * to the matching child and sends the show flag to both. It then runs each child's pending
 * bindings so the whole row updates in one pass. hasPendingBindings and setLifecycleOwner likewise
 * reach both children.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class ItemHomeNewRecommendBindingImpl extends ItemHomeNewRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots; setIncludes at index 0 says the two
        // item_new_recommend_car includes sit under view 0 and fill slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_recommend_car", "item_new_recommend_car"},
            new int[] {1, 2},
            new int[] {R.layout.item_new_recommend_car,
                R.layout.item_new_recommend_car});
        sViewsWithIds = null;
    }

    public ItemHomeNewRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeNewRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 lets the two child bindings be observed as local fields 0 and
        // 1, which onFieldChange handles.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding) bindings[1]
            , (com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit, and every mask in executeBindings includes it,
                // so one invalidation resends both cars and the flag.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, because their own views are refreshed only by
        // their own bindings.
        firstCarBinding.invalidateAll();
        secondCarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the row even when this binding's own flags are
        // clear.
        if (firstCarBinding.hasPendingBindings()) {
            return true;
        }
        if (secondCarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.secondCar == variableId) {
            setSecondCar((com.oblalor.android.network.model.home.RecommendListModel.RecommendCar) variable);
        }
        else if (BR.firstCar == variableId) {
            setFirstCar((com.oblalor.android.network.model.home.RecommendListModel.RecommendCar) variable);
        }
        else if (BR.showFlag == variableId) {
            setShowFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondCar(com.oblalor.android.network.model.home.RecommendListModel.RecommendCar SecondCar) {
        this.mSecondCar = SecondCar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondCar);
        super.requestRebind();
    }
    @Override
    public void setFirstCar(com.oblalor.android.network.model.home.RecommendListModel.RecommendCar FirstCar) {
        this.mFirstCar = FirstCar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstCar);
        super.requestRebind();
    }
    @Override
    public void setShowFlag(java.lang.Boolean ShowFlag) {
        this.mShowFlag = ShowFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showFlag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstCarBinding.setLifecycleOwner(lifecycleOwner);
        secondCarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first car binding and 1 is the second; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCar((com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding) object, fieldId);
            case 1 :
                return onChangeSecondCar((com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCar(com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding FirstCar, int fieldId) {
        // Only a change of every property (BR._all) is recorded; returning true makes the base
        // class schedule a rebind, while false does not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCar(com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding SecondCar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean showFlag = mShowFlag;
        com.oblalor.android.network.model.home.RecommendListModel.RecommendCar firstCar = mFirstCar;
        com.oblalor.android.network.model.home.RecommendListModel.RecommendCar secondCar = mSecondCar;

        // 0x28 is the first-car bit 0x8 plus full refresh 0x20; after setFirstCar alone the flags
        // are 0x8, so this block runs and the 0x24 block does not.
        if ((dirtyFlags & 0x28L) != 0) {

                firstCarBinding.setData(firstCar);
        }
        // 0x30 is the show-flag bit 0x10 plus full refresh, and one change updates both children.
        if ((dirtyFlags & 0x30L) != 0) {

                firstCarBinding.setShowFlag(showFlag);
                secondCarBinding.setShowFlag(showFlag);
        }
        // 0x24 is the second-car bit 0x4 plus full refresh.
        if ((dirtyFlags & 0x24L) != 0) {

                secondCarBinding.setData(secondCar);
        }
        // Runs after the values above are handed over, so each child's views reflect the new data
        // within this same pass.
        executeBindingsOn(firstCarBinding);
        executeBindingsOn(secondCarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
