/*
 * Implements the two-card row: a LinearLayout root holding two includes of
 * collect_recommend_car_item. The row has no variables of its own and only forwards work to its
 * children. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on
 * to firstItem and then secondItem, and the children's change notices come back through
 * onFieldChange under local ids 0 and 1.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.collect.BR;
import com.cylavik.collect.R;

public class CollectRecommendCarLayoutBindingImpl extends CollectRecommendCarLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root, and the include table says layout 0 holds two includes
        // of the same card layout at indices 1 and 2, which the constructor casts to card
        // bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"collect_recommend_car_item", "collect_recommend_car_item"}
            , new int[] {1, 2}
            , new int[] {R.layout.collect_recommend_car_item,
                R.layout.collect_recommend_car_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public CollectRecommendCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectRecommendCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1 for the two child bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.cylavik.collect.databinding.CollectRecommendCarItemBinding) bindings[1]
            , (com.cylavik.collect.databinding.CollectRecommendCarItemBinding) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the children are invalidated too, otherwise their
                // cards would keep stale values.
                mDirtyFlags = 0x4L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so the row reports true until both cards have
        // flushed.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to both children so any lifecycle-aware binding inside a card
        // follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is firstItem and id 1 is secondItem; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((com.cylavik.collect.databinding.CollectRecommendCarItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((com.cylavik.collect.databinding.CollectRecommendCarItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(com.cylavik.collect.databinding.CollectRecommendCarItemBinding FirstItem, int fieldId) {
        // Only a whole-object notice (BR._all) sets bit 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(com.cylavik.collect.databinding.CollectRecommendCarItemBinding SecondItem, int fieldId) {
        // Same rule for the second card, using bit 0x2.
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
        // Each child runs its pending bindings in order, first card then second.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
