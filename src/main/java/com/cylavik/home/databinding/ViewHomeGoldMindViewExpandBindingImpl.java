/*
 * Maps the expand layout into an eighteen-slot array: the views with ids take slots 11 to 17 from
 * the table, and the other eleven are found by tag in slots 0 to 10. The private constructor casts
 * each slot into the parent's fields, clears the tags it used, and marks the binding dirty. There
 * are no variables, so the dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings is the binding's only state.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeGoldMindViewExpandBindingImpl extends ViewHomeGoldMindViewExpandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot entries start at 11 because slots 0 to 10 are taken by views located through
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBgLeft, 11);
        sViewsWithIds.put(R.id.ivTitleBgCenter, 12);
        sViewsWithIds.put(R.id.ivTitleBgRight, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.v_title_place_holder, 15);
        sViewsWithIds.put(R.id.ivLocationIcon, 16);
        sViewsWithIds.put(R.id.tvAddress, 17);
    }

    public ViewHomeGoldMindViewExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 18 is the highest slot, 17 for tvAddress, plus one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
    }
    private ViewHomeGoldMindViewExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, R.id.ivTitleBgLeft maps to 11, and bindings[11] is passed as the seventh
        // argument, ivTitleBgLeft.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        // There are eleven clears, one for each tag-found slot from 0 to 10; views found by id
        // such as tvTitle keep their tags.
        this.ivContentBg.setTag(null);
        this.ivContentImg.setTag(null);
        this.ivIconLoc0.setTag(null);
        this.ivIconLoc1.setTag(null);
        this.ivTitleLoc0.setTag(null);
        this.ivTitleLoc1.setTag(null);
        this.layoutTitleBg.setTag(null);
        this.llAddress.setTag(null);
        this.llTitleContent.setTag(null);
        this.tvDescLoc0.setTag(null);
        this.tvDescLoc1.setTag(null);
        // Ties the binding to every root in the array.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the lock, then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a pass of executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
