/*
 * Binds the dialog layout's views by slot and keeps the included error layout in step. A static
 * table places the error_layout include inside slot 1 with its binding in slot 2, and maps three
 * view ids to slots 3 to 5. mapBindings fills a six-slot array that the private constructor casts
 * into the base fields, with slot 0 as the root. A long of dirty flags, guarded by this object's
 * lock, uses 0x1 for a change in the error layout and 0x2 for a full invalidation. executeBindings
 * clears the flags and rebinds the child, since this layout has no expressions of its own.
 */
package com.cylavik.h5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.h5.BR;

public class DialogVrReportBindingImpl extends DialogVrReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the frame, the error include and the three views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // In slot 1 the error_layout layout is included, and its binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[]{"error_layout"},
            new int[]{2},
            new int[]{com.oblalor.android.haoche_c.R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.h5.R.id.load_progress, 3);
        sViewsWithIds.put(com.cylavik.h5.R.id.webview, 4);
        sViewsWithIds.put(com.cylavik.h5.R.id.back_to_browser_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public DialogVrReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the slots used in the table and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVrReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the error layout is the only observed field, with id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (com.oblalor.android.view.FixComWebView) bindings[4]
            );
        // The root and frame views have their tags cleared after mapping; setRootTag then tags the
        // root with this binding.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 and a rebind request, replacing the all-ones start value of the
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed into the full
                // invalidation.
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the child has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false.
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a change reported as BR._all sets 0x1 and counts as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. The snapshot is not consulted
        // afterward, and the only remaining work is running the error layout's pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
