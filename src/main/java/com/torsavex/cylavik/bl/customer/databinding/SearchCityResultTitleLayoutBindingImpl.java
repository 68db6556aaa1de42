/*
 * Concrete binding for the title bar layout: it maps five views into slots 1 to 5 and holds one
 * variable, the click listener. A setter call sets dirty bit 0x1 and a full invalidation sets 0x2.
 * executeBindings puts the listener on llBack whenever either bit is set. Inside
 * search_city_layout, SearchCityLayoutBindingImpl invalidates this binding and runs its passes.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.BR;
import com.torsavex.cylavik.bl.customer.R;

/**
 * Keeps the variables of search_city_result_title_layout; onClickListener is set on ll_back.
 */
public class SearchCityResultTitleLayoutBindingImpl extends SearchCityResultTitleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor. Slot 0 is the root, so the
        // array holds six entries.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.native_title_bar_layout, 2);
        sViewsWithIds.put(R.id.iv_search_back, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.ll_back, 5);
    }

    public SearchCityResultTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchCityResultTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never given an observable to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.oblalor.android.view.ClearEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Its own bit, distinct from the setter's 0x1; the 0x3 mask in executeBindings accepts
            // either one.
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
        // Only BR.onClickListener is accepted and other ids return false. A value that is not an
        // OnClickListener throws ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told now, but llBack changes only in the pass that requestRebind
        // schedules.
        notifyPropertyChanged(BR.onClickListener);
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
            // Taken and cleared under the lock, so a listener set during the pass marks 0x1 again
            // and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when dirty bit 0x1, 0x2 or both are set. A null listener is passed on as null
            // and replaces whatever listener llBack had.
            this.llBack.setOnClickListener(onClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
