/*
 * Concrete binding for the car-list tab layout. The constructor maps the views with ids into an
 * array, passes its slots to the parent, tags the root and marks everything dirty. All binding
 * state is one dirty-flag word: invalidateAll sets it and requests a rebind, and
 * hasPendingBindings tests it. executeBindings clears the word without touching any view, because
 * the layout binds nothing.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of layout_fragment_im_carlist_tab; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class LayoutFragmentImCarlistTabBindingImpl extends LayoutFragmentImCarlistTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view with this id in slot 1 and tv_tab in slot 2. The private
        // constructor casts those same slots, so the numbers here and there must match.
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.tv_tab, 2);
    }

    public LayoutFragmentImCarlistTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root, and slots 1 and 2 for the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutFragmentImCarlistTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        // Sets the flag word to 0x1 and requests a rebind. This replaces the all-ones value that
        // the field initializer wrote just after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so the isSelected value can only be given through
        // setIsSelected.
        return false;
    }

    @Override
    public void setIsSelected(@Nullable Object isSelected) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.mIsSelected = isSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run right after super returns, so the word is all ones only until
     * invalidateAll in the constructor leaves it at 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
