/*
 * Binds a single message String to the toast's TextView. setToastMsg, or setVariable with
 * BR.toastMsg, stores the text, sets bit 0x1, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and copies the message into
 * terminalHint. The constructor's full invalidation makes the first pass write the text.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.beetle.mp.etl.toolkit.terminal.BR;

public class ToolkitTerminalViewToastBindingImpl extends ToolkitTerminalViewToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because the only view, terminalHint, is the root found through its
        // binding tag in a one-slot array.
        sViewsWithIds = null;
    }

    public ToolkitTerminalViewToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ToolkitTerminalViewToastBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[0]
            );
        // Clears that binding tag once the view is mapped.
        this.terminalHint.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces any pending bits, which forces the
                // message write on the next pass.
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
            // Only BR.toastMsg is handled; other ids return false. A value that is not a String
            // throws ClassCastException at the cast.
            if (BR.toastMsg == variableId) {
                setToastMsg((String) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void setToastMsg(@Nullable String ToastMsg) {
        this.mToastMsg = ToastMsg;
        synchronized(this) {
            // OR keeps a pending full-refresh bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toastMsg);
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
            // Taking and zeroing the bits in one locked step lets a setter that arrives during the
            // update schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toastMsg = mToastMsg;

        // For example, bits 0x1 after a setter or 0x2 after construction both match 0x3, so the
        // text is set; bits 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.terminalHint, toastMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toastMsg
        flag 1 (0x2L): null
    flag mapping end*/
}
