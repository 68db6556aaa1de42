/*
 * Binds the sample-select layout to one String title. setTitle or setVariable stores the value,
 * sets a dirty bit and asks for a rebind, and executeBindings later copies the stored title into
 * tvTitle. The constructor resolves four views, passes them to the superclass and invalidates
 * everything, so the first pass writes the title even if it was never set. Every access to
 * mDirtyFlags holds the lock on this binding.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.terminal.BR;
import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

public class ToolkitTerminalViewSampleSelectBindingImpl extends ToolkitTerminalViewSampleSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only v_deliver and rv_list are found by id, in slots 2 and 3 of the four-slot array.
        // Slots 0 and 1 hold the root and the title, which are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_deliver, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    public ToolkitTerminalViewSampleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ToolkitTerminalViewSampleSelectBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        // Clears the binding tags left on the two tagged views once mapping is done.
        this.clContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and replaces any pending bits. The 0x3 mask in
                // executeBindings makes it rewrite the title.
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
            // Only BR.title is accepted; any other id returns false and changes nothing. A value
            // that is not a String fails the cast with ClassCastException.
            if (BR.title == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps a pending full-refresh bit, so both reasons survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
            // Reading and clearing under one lock means a setter that arrives during the view
            // update sets a fresh bit and requests another rebind, instead of having its bit
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // For example, after construction the bits are 0x2 and after setTitle alone they are 0x1;
        // either value matches 0x3, so setText runs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
