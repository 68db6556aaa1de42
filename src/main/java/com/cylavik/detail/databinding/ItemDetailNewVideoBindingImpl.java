/*
 * Binds a two-item video row by handing firstVideo and secondVideo to two included
 * recommended-video bindings. Each setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under the lock, calls setModel on each child whose model
 * changed, then flushes the pending bindings of both children. invalidateAll and
 * hasPendingBindings also reach into both children, and when a child reports a change,
 * onFieldChange marks this row dirty.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

public class ItemDetailNewVideoBindingImpl extends ItemDetailNewVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // There are three slots. Slot 0, the root, includes the item layout twice, and the two
        // copies land in slots 1 and 2 as child bindings.
        sIncludes.setIncludes(0, new String[] {"item_detail_new_recommend_video", "item_detail_new_recommend_video"},
            new int[] {1, 2},
            new int[] {com.cylavik.detail.R.layout.item_detail_new_recommend_video, com.cylavik.detail.R.layout.item_detail_new_recommend_video});
        sViewsWithIds = null;
    }

    public ItemDetailNewVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailNewVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves local fields 0 and 1 for the two child bindings, and
        // onFieldChange tells them apart by that index.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (ItemDetailNewRecommendVideoBinding) bindings[1]
            , (ItemDetailNewRecommendVideoBinding) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 forces both models to be pushed again. The children are invalidated too, so
                // their own views are rebuilt as well as this row.
                mDirtyFlags = 0x10L;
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
        // The row counts as pending if either child still has unbound changes, even when its own
        // bits are zero.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((ItemDetailNewRecommendVideoBinding) variable, fieldId);
            case 1 :
                return onChangeSecondItem((ItemDetailNewRecommendVideoBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstItem(ItemDetailNewRecommendVideoBinding binding, int fieldId) {
        // Only a whole-binding change (BR._all) in a child sets its bit and returns true. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(ItemDetailNewRecommendVideoBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFirstVideo(@Nullable com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel FirstVideo) {
        this.firstVideo = FirstVideo;
        synchronized(this) {
            // 0x8 is the firstVideo bit. The secondItem mask 0x14 does not include it, so this
            // setter leaves the second child alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstVideo);
        super.requestRebind();
    }
    @Override
    public void setSecondVideo(@Nullable com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel SecondVideo) {
        this.secondVideo = SecondVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondVideo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel secondVideo = this.secondVideo;
        com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel firstVideo = this.firstVideo;
        // 0x18 is firstVideo (0x8) or full rebind (0x10). Example: after only setSecondVideo the
        // bits are 0x4, so 0x4 & 0x18 is 0 and firstItem keeps its model, while 0x4 & 0x14 is 0x4
        // and secondItem gets the new one.
        if ((dirtyFlags & 0x18L) != 0) {

            this.firstItem.setModel(firstVideo);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.secondItem.setModel(secondVideo);
        }
        // The children are flushed here on every pass, whatever bits were set, so a model just
        // given to a child reaches its views within this same call.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): secondVideo
        flag 3 (0x8L): firstVideo
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the firstVideo and secondVideo ids. Other ids return false and change
        // nothing.
        if (BR.firstVideo == variableId) {
            setFirstVideo((com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel) variable);
        }
        else if (BR.secondVideo == variableId) {
            setSecondVideo((com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
