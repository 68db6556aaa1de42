/*
 * Concrete binding for search_sug_item_layout that finds the two views that have ids and tracks
 * whether the model variable changed. Construction fills a bindings array through mapBindings,
 * passes slots 1 and 2 to the parent constructor, tags the root, and then invalidates everything.
 * setVariable and setModel set a bit in mDirtyFlags and request a rebind. executeBindings clears
 * the flags without touching any view, so the model is stored but never pushed into the layout.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.BR;

/**
 * Keeps the variables of search_sug_item_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchSugItemLayoutBindingImpl extends SearchSugItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
        // match the indices cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.light_text_view, 1);
        sViewsWithIds.put(R.id.layout_combination, 2);
    }

    public SearchSugItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, one more than the highest slot (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchSugItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[2]
            );
        // The tag on the root lets the static bind find this binding again. invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which is separate from the 0x1 bit that setModel uses. Any nonzero
            // value keeps hasPendingBindings true until executeBindings clears it.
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
        // Only BR.model is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.api.SearchService.CarEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.api.SearchService.CarEntity model) {
        // The field is written before the notification, so listeners that call getModel inside
        // notifyPropertyChanged see the new value.
        this.mModel = model;
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
