/*
 * Binds a guide layout that has no bindable variables. It locates four views, slot 0 being the
 * root and slots 1 to 3 being found by id, and hands them to the base class. Each rebind pass only
 * clears a single dirty bit and writes nothing to the views. The constructor maps the view tree,
 * records the binding on the root and calls invalidateAll, which sets the flag and schedules the
 * first pass.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

public class LayoutGuideViewCarUpBindingImpl extends LayoutGuideViewCarUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root layout, which is why
        // the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_next_view, 1);
        sViewsWithIds.put(R.id.tv_guide_close, 2);
        sViewsWithIds.put(R.id.tv_guide_info, 3);
    }
    private long mDirtyFlags = -1L;

    public LayoutGuideViewCarUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: one slot for the root plus the three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutGuideViewCarUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1 goes
        // first and slot 0 (the root RelativeLayout) second, so the numbers in sViewsWithIds must
        // match these casts or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the plain tag of the root after mapping; setRootTag then stores this binding on
        // the root view.
        this.guideLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has; it just marks that a pass is pending.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock the setters use, so
            // hasPendingBindings turns false once a pass starts; there are no expressions, so
            // nothing else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
