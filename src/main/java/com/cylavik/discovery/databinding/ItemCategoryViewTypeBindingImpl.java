/*
 * Binds a CategoryItemModel to a layout whose root LinearLayout holds one TextView, writing the
 * model's name into nameView. setModel stores the model, sets bit 0x1 in mDirtyFlags and asks for
 * a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags
 * under the object lock and pushes the name only when either bit is set. The constructor calls
 * invalidateAll so the first pass writes the text even before any model is set.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.CategoryItemModel;

public class ItemCategoryViewTypeBindingImpl extends ItemCategoryViewTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCategoryViewTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: 0 is the root LinearLayout and 1 the TextView. Both are found
        // by their binding tags, so sIncludes and sViewsWithIds stay null, and the private
        // constructor then clears those tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCategoryViewTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: model changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them, because bit 0x2 alone already
                // makes executeBindings reread the model.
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setModel(@Nullable CategoryItemModel Model) {
        // The field is written before the flag is set, so the pass that the rebind request
        // triggers reads the new model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.discovery.BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        CategoryItemModel model = this.model;
        java.lang.String modelName = null;

        // dirty flag values
        long modelDirtyFlags = dirtyFlags & 0x3L;
        if (modelDirtyFlags != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
        }

        if (modelDirtyFlags != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted. Any other id returns false and leaves the state
        // unchanged, and a value of another type fails the cast.
        if (com.cylavik.discovery.BR.model == variableId) {
            setModel((CategoryItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
