/*
 * Concrete binding for search_city_result_item: it maps three views into slots 1 to 3 and holds
 * one variable, the city name. Two dirty bits drive each pass: 0x1 for a new name and 0x2 for a
 * full invalidation. executeBindings writes the name into tvCityName when either bit is set.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.BR;
import com.torsavex.cylavik.bl.customer.R;

/**
 * Keeps the variables of search_city_result_item; searchCityName is shown in tv_city_name.
 */
public class SearchCityResultItemBindingImpl extends SearchCityResultItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so mapBindings needs four slots for these three ids.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.search_result_ll, 2);
        sViewsWithIds.put(R.id.tv_city_name, 3);
    }

    public SearchCityResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchCityResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses its own bit rather than 0x1, which tells a full invalidation apart from a
            // setter call; both bits fall inside the 0x3 mask.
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
        // Only BR.searchCityName is accepted and any other id returns false. A value that is not a
        // String throws ClassCastException on the cast.
        if (BR.searchCityName == variableId) {
            setSearchCityName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchCityName(@Nullable java.lang.String SearchCityName) {
        this.mSearchCityName = SearchCityName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new value at once, but the text view changes only on the later
        // pass that requestRebind asks for.
        notifyPropertyChanged(BR.searchCityName);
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
            // The flags are read and cleared under the lock, so a name set during this pass sets
            // 0x1 again and gets a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchCityName = mSearchCityName;
        // Example: after only setSearchCityName, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero.
        // After only invalidateAll it is 0x2, which is also nonzero. setText runs in both cases,
        // even when the name is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, searchCityName);
        }
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll lowers the field to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
