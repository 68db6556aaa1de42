/*
 * Binds the empty or failed-load holder layout, which declares no variables. A static table maps
 * five view ids to slots in the array that mapBindings fills, with slot 0 holding the root
 * FrameLayout. The private constructor hands those slots to the superclass as typed views. With no
 * expressions to evaluate, the dirty-flag cycle is kept only for the rebind protocol:
 * invalidateAll sets one bit and schedules a rebind, and executeBindings just clears it.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewFeedAssortmentEmptyHolderBindingImpl extends ViewFeedAssortmentEmptyHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array where mapBindings stores that view; slots 1
        // to 5 are used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.iv_load_failed, 2);
        sViewsWithIds.put(R.id.iv_load_empty, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.refresh_button, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ViewFeedAssortmentEmptyHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root in slot 0 plus the five id entries, so every index read
        // below stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFeedAssortmentEmptyHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked. Slots are passed in the
        // superclass parameter order rather than in index order, so 3 comes before 2 and 5 before
        // 4.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root tag comes before setRootTag, which attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variables exist, so the object is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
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
     * The all-ones starting value marks everything dirty until the constructor's invalidateAll
     * narrows it to the single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
