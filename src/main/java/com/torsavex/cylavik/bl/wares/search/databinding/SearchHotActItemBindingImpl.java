/*
 * Backs the search_hot_act_item binding. The public constructor looks up the two views with ids,
 * casts them to View and hands them to the parent, then marks everything dirty so a first rebind
 * is scheduled. The imageUrl variable arrives through setVariable or setImageUrl, which store it,
 * set a dirty bit, notify observers and request a rebind. executeBindings only clears the bits,
 * and every read or write of mDirtyFlags takes the lock on this binding.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.BR;

/**
 * Keeps the variables of search_hot_act_item; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchHotActItemBindingImpl extends SearchHotActItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills; slots 1 and 2 are used
        // here, so the array is sized 3 and slot 0 is not read by the constructor.
        sViewsWithIds.put(R.id.image_ad, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public SearchHotActItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup runs before the private constructor, so the parent receives views that are
        // already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchHotActItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        setRootTag(root);
        // Java runs the field initializer before this body, so invalidateAll replaces the all-ones
        // start value of mDirtyFlags with 0x2 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh and 0x1 for a changed imageUrl; the plain
            // assignment drops any pending 0x1, which the full refresh covers.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the BR.imageUrl id is accepted; a non-String value for it throws ClassCastException
        // on the cast below.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            // After construction the flags read 0x2; this makes them 0x3, and executeBindings
            // brings them back to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
