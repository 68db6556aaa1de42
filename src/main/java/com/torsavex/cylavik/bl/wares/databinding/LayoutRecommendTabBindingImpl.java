/*
 * Fills the five view fields of the recommend tab binding from the layout and also keeps the root
 * LinearLayout in a private field. The public constructor maps a six-slot bindings array once. The
 * private one picks slots out of order to match the superclass parameters, clears the root's tag,
 * attaches the binding to the root and marks everything dirty. mDirtyFlags is set, read and
 * cleared under the lock on this object.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Recommend tab binding: no variables, so executeBindings has nothing to push.
 */
public class LayoutRecommendTabBindingImpl extends LayoutRecommendTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: tab_tv 1, recommend_recycler_view 2, tableLayout 3,
        // recommend_bg 4, tab_ll 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_tv, 1);
        sViewsWithIds.put(R.id.recommend_recycler_view, 2);
        sViewsWithIds.put(R.id.tableLayout, 3);
        sViewsWithIds.put(R.id.recommend_bg, 4);
        sViewsWithIds.put(R.id.tab_ll, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRecommendTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters come in field-name order, so the slots are read as 4, 2, 5, 1, 3.
        // For example, recommendBg is first but lives in slot 4, which is why bindings[4] is
        // passed first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        // Slot 0 holds the root, so the root element of this layout must be a LinearLayout for the
        // cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it; setRootTag then attaches the
        // binding to the root separately.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 covers the whole layout, because no expression reads a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the flag is read under the lock so it is seen
            // consistently with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable triggers this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // Flag Mapping:
    // flag 0 (0x1L): null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
