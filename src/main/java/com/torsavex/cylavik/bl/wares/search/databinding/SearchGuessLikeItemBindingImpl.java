/*
 * Implements the guess-like item binding. It maps two views with ids into slots 1 and 2 and stores
 * iconUrl and name as they are set. Each setter marks its own dirty bit, notifies its property and
 * requests a rebind.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.search.BR;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Keeps the variables of search_guess_like_item; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchGuessLikeItemBindingImpl extends SearchGuessLikeItemBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guess_like_ll, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
    }

    public SearchGuessLikeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchGuessLikeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is iconUrl, 0x2 is name and 0x4 is a full rebind.
            mDirtyFlags = 0x4L;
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
        // Accepts BR.iconUrl and BR.name, both cast to String. Any other id returns false and
        // leaves the variables unchanged.
        if (BR.iconUrl == variableId) {
            setIconUrl((String) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        this.mIconUrl = iconUrl;
        synchronized(this) {
            // Setting bit 0 makes hasPendingBindings return true until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconUrl);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            // Uses bit 1 for name, separate from iconUrl's bit 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit, so the stored strings reach no view here. Callers read them back
        // through the getters.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
