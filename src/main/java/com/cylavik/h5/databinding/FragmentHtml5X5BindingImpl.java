/*
 * Binds the X5 page layout's views by slot and keeps the included error layout in step. A static
 * table places the error_layout include inside slot 1 with its binding in slot 2, and maps the
 * titlebar, webview and button ids to slots 3 to 5. mapBindings fills a six-slot array that the
 * private constructor casts into the base fields; the root in slot 0 and the frame in slot 1 are
 * kept privately. Dirty flags, guarded by this object's lock, use 0x1 for a change in the error
 * layout and 0x2 for a full invalidation. executeBindings only rebinds the child.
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

public class FragmentHtml5X5BindingImpl extends FragmentHtml5X5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the frame, the error include, the title bar, the web view and the
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The error_layout layout is included inside slot 1, with its binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[]{"error_layout"},
            new int[]{2},
            new int[]{com.oblalor.android.haoche_c.R.layout.error_layout});
        // For example, the titlebar id maps to slot 3, which the constructor casts to TitleBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.h5.R.id.titlebar, 3);
        sViewsWithIds.put(com.cylavik.h5.R.id.webview, 4);
        sViewsWithIds.put(com.cylavik.h5.R.id.back_to_browser_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentHtml5X5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover slots 0 to 5, as read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHtml5X5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the error layout is the only observed field, with local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[2]
            , (com.torsavex.awesome.hybrid.webview.expend.TitleBar) bindings[3]
            , (com.torsavex.awesome.hybrid.webivewx5.WebViewX5) bindings[4]
            );
        // The root is kept privately and, with the frame, has its tag cleared; setRootTag then
        // tags the root with this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and asks for the first rebind.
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
            // Pending while any own flag is set or the error layout has pending bindings.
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
        // Every variable id is accepted and nothing is stored, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The error binding receives the same lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the error layout, is observed; other ids return false.
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a BR._all change marks 0x1 and is reported as handled.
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
        // Flags are read and zeroed in one locked step; the snapshot goes unused, and only the
        // error layout's bindings run.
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
