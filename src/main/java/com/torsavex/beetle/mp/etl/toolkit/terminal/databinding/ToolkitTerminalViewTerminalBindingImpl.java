/*
 * Constructs the terminal binding by mapping ten views into slots, casting them into the
 * superclass constructor and invalidating once. The layout has no variables, so mDirtyFlags holds
 * just one bit for a pending pass, and executeBindings resets it without writing to any view. Flag
 * access is locked on the binding instance.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

public class ToolkitTerminalViewTerminalBindingImpl extends ToolkitTerminalViewTerminalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 come from these ids. Slots 0 and 1, the terminalPage root and terminalHint,
        // are not listed and are found through their binding tags, so the array has ten slots.
        sViewsWithIds.put(R.id.v_guide, 2);
        sViewsWithIds.put(R.id.group_selector, 3);
        sViewsWithIds.put(R.id.btn_log, 4);
        sViewsWithIds.put(R.id.btn_net, 5);
        sViewsWithIds.put(R.id.btn_track, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.iv_min, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public ToolkitTerminalViewTerminalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ToolkitTerminalViewTerminalBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // For example, btnLog reads bindings[4] from btn_log, terminalHint reads bindings[1] from
        // its tag, and terminalPage reads bindings[0].
        super(bindingComponent, roots[0], 0
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (ViewPager) bindings[9]
            );
        // Both views found by tag have their binding tags cleared after mapping.
        this.terminalHint.setTag(null);
        this.terminalPage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag 0x1 marks a pass as pending before requestRebind schedules it.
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
            // Clearing the bits is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
