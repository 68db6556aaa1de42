/*
 * Builds the small mind view binding: mapBindings fills five slots from the layout's roots, with
 * ivIcon, tvTitle and rightIcon found by id and ivBg and llTitleContent found by tag. The private
 * constructor casts the slots into the parent's fields, clears the tags it used, and marks the
 * binding dirty. The only state is one dirty flag, read and written under the instance lock.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeGoldMindViewSmallBindingImpl extends ViewHomeGoldMindViewSmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 come from ids; slots 0 and 1 are left for the two tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rightIcon, 4);
    }

    public ViewHomeGoldMindViewSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 covers slots 0 through 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewHomeGoldMindViewSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root while ivBg takes slot 0; for example, R.id.rightIcon
        // maps to 4, so bindings[4] is cast to ImageSwitchView and passed fourth.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.home.widget.ImageSwitchView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the two views that were found by tag.
        this.ivBg.setTag(null);
        this.llTitleContent.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding dirty, and requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag; the views are left as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
