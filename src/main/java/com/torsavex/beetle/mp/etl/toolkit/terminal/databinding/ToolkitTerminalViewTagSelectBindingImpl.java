/*
 * Builds the tag selection binding from an inflated tree. It maps nine views into slots, casts
 * each slot into the superclass constructor and then invalidates once. The layout has no
 * variables, so the dirty bit only tracks whether a pass is pending, and executeBindings clears it
 * without touching any view.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;
import com.torsavex.beetle.mp.etl.toolkit.terminal.widget.SideBar;

public class ToolkitTerminalViewTagSelectBindingImpl extends ToolkitTerminalViewTagSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 come from these ids; slot 0, the root ConstraintLayout, comes from its
        // binding tag, giving the nine-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tag_filter_layout, 2);
        sViewsWithIds.put(R.id.tag_filter, 3);
        sViewsWithIds.put(R.id.tag_filter_clear, 4);
        sViewsWithIds.put(R.id.tv_all, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.sidebar, 7);
        sViewsWithIds.put(R.id.tv_dialog, 8);
    }

    public ToolkitTerminalViewTagSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ToolkitTerminalViewTagSelectBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order. For example, tvTitle is the last parameter but
        // reads bindings[1], and rvList is second but reads bindings[6]; each cast must match the
        // view type at that id.
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (SideBar) bindings[7]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the root's binding tag once mapping is finished.
        this.clContent.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass, and requestRebind schedules it.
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
        // Stores nothing and reports true for every id.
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
            // Resetting the bits is all a pass does; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
