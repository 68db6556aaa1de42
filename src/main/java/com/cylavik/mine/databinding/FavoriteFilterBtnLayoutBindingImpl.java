/*
 * Binds a filter button by writing the model's title into the title text. setFilterBtnModel marks
 * 0x1 and invalidateAll marks 0x2. executeBindings takes and clears those bits under the lock and
 * updates the text when either is set.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.FavFilterBtnModel;
import com.cylavik.mine.BR;

public class FavoriteFilterBtnLayoutBindingImpl extends FavoriteFilterBtnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; both views are bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavoriteFilterBtnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the root layout and slot 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FavoriteFilterBtnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the title starts from the model, or empty when none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the pending bits; 0x2 falls inside the 0x3 mask, so the
                // title is written.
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
        // BR.model is the layout's name for the filter button model.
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
            // Marks the model changed; requestRebind below schedules the update rather than
            // applying it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered, so nothing marks this binding dirty
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.oblalor.android.network.model.favorite.FavFilterBtnModel filterBtnModel = mFilterBtnModel;
        java.lang.String filterBtnModelTitle = null;


        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the title stays null and the text view is cleared.
                if (filterBtnModel != null) {
                    // read filterBtnModel.title
                    filterBtnModelTitle = filterBtnModel.title;
                }
        }
        // A new model and a full refresh both take this path, so the same title is written either
        // way.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterBtnModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterBtnModel
        flag 1 (0x2L): null
    flag mapping end*/
}
