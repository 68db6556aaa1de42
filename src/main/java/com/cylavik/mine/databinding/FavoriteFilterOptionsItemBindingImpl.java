/*
 * Binds one filter option item by writing the model's btnName into the single AutoFitTextView,
 * which is slot 0 of the bindings array. setItemModel and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings then clears the bits under the lock and rewrites the text
 * whenever either bit was set.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class FavoriteFilterOptionsItemBindingImpl extends FavoriteFilterOptionsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The single bound view is located without a resource-id table.
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 itemModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FavoriteFilterOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FavoriteFilterOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylavik.framework.core.views.AutoFitTextView) bindings[0]
            );
        this.btnText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit. executeBindings treats it the same as a model change because
                // both fall inside mask 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, so the caller knows this layout
        // has no such variable.
        if (BR.model == variableId) {
            setItemModel((com.oblalor.android.network.model.favorite.FavFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(com.oblalor.android.network.model.favorite.FavFilterItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. Setting it under the lock keeps it from being
            // lost if executeBindings is clearing flags at the same moment.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called mid-pass schedules a new pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelBtnName = null;
        com.oblalor.android.network.model.favorite.FavFilterItemModel itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.btnName
                    itemModelBtnName = itemModel.btnName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves itemModelBtnName null, so the text is set to null rather than
            // left as before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnText, itemModelBtnName);
        }
    }
}
