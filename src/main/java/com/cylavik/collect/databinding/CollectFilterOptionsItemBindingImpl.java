/*
 * Shows a FavFilterItemModel's btnName in the item's single text view, which is also the root
 * view. setFilterItemModel, or setVariable with BR.model, stores the model and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings acts when either bit is set and pushes the name into the
 * text, or null when the model is null.
 */
package com.cylavik.collect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.BR;
import com.cylavik.collect.model.FavFilterItemModel;

public class CollectFilterOptionsItemBindingImpl extends CollectFilterOptionsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is registered by id; the single view is found through its binding tag.
        sViewsWithIds = null;
    }

    public CollectFilterOptionsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 is enough because the root text view is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CollectFilterOptionsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, so optionText and the root view are the same object.
        super(bindingComponent, root, 0
            , (com.cylavik.framework.core.views.AutoFitTextView) bindings[0]
            );
        // Clears the plain tag that mapBindings used to find this view; setRootTag then records
        // the binding on the root.
        this.optionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it replaces a pending 0x1, but mask 0x3
                // below covers both bits, so the name is still applied.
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
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setFilterItemModel((FavFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItemModel(@Nullable FavFilterItemModel FilterItemModel) {
        this.mFilterItemModel = FilterItemModel;
        // The bit is ORed under the lock that executeBindings uses to take and clear the flags, so
        // an update arriving mid-pass stays pending for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told at once; the text itself changes in the rebind
        // requested next.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.collect.model.FavFilterItemModel filterItemModel = mFilterItemModel;
        java.lang.String filterItemModelBtnName = null;

        // For example, a model with btnName "Near me" sets that text, and a null model yields
        // null, which clears it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (filterItemModel != null) {
                    // read filterItemModel.btnName
                    filterItemModelBtnName = filterItemModel.btnName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, filterItemModelBtnName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
