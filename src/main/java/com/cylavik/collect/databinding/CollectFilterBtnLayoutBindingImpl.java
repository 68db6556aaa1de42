/*
 * Binds a FavFilterBtnModel to the button text. setFilterBtnModel, or setVariable with BR.model,
 * stores the model, ORs in dirty bit 0x1 and requests a rebind. A later executeBindings copies the
 * model's title into the text view. Bit 0x2 marks the full refresh that the constructor requests
 * through invalidateAll, so the title is applied once even before any model is set.
 */
package com.cylavik.collect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.BR;
import com.cylavik.collect.model.FavFilterBtnModel;

public class CollectFilterBtnLayoutBindingImpl extends CollectFilterBtnLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so views are found only through their binding tags: the root at
        // slot 0 and the text at slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CollectFilterBtnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CollectFilterBtnLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag mapBindings used to find the text view, as for the root just above.
        this.btnText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending model bit. executeBindings tests the mask
                // 0x3, which covers both bits, so the title is still reapplied.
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
        // Only BR.model is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.model == variableId) {
            setFilterBtnModel((FavFilterBtnModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterBtnModel(@Nullable FavFilterBtnModel FilterBtnModel) {
        this.mFilterBtnModel = FilterBtnModel;
        synchronized(this) {
            // The bit is ORed under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the property change right away; the view itself
        // changes later, in the rebind requested next.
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
        java.lang.String filterBtnModelTitle = null;
        com.cylavik.collect.model.FavFilterBtnModel filterBtnModel = mFilterBtnModel;

        // Either the model bit or the full-refresh bit triggers a read. For example, a model
        // titled "All" yields "All", while a null model leaves the title null and the text is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (filterBtnModel != null) {
                    // read filterBtnModel.title
                    filterBtnModelTitle = filterBtnModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the update when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnText, filterBtnModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterBtnModel
        flag 1 (0x2L): null
    flag mapping end*/
}
