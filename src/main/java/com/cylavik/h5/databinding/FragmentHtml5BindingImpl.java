/*
 * Binds the H5 page layout's views by slot and keeps the included error layout in step. A static
 * table places the error_layout include inside slot 1 with its binding in slot 2, and maps twelve
 * view ids to slots 3 to 14. mapBindings fills a fifteen-slot array that the private constructor
 * casts into the base fields; the root LinearLayout in slot 0 and the frame in slot 1 are kept
 * privately here. Dirty flags, guarded by this object's lock, use 0x1 for a change in the error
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

public class FragmentHtml5BindingImpl extends FragmentHtml5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root, the frame, the error include and twelve views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The error_layout layout sits inside slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[]{"error_layout"},
            new int[]{2},
            new int[]{com.oblalor.android.haoche_c.R.layout.error_layout});
        // Each id maps to the slot the constructor reads. For example, the webview id maps to slot
        // 13, which is cast to FixComWebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.h5.R.id.super_title_bar, 3);
        sViewsWithIds.put(com.cylavik.h5.R.id.title_bar_layout, 4);
        sViewsWithIds.put(com.cylavik.h5.R.id.ll_title_back, 5);
        sViewsWithIds.put(com.cylavik.h5.R.id.title_back_img, 6);
        sViewsWithIds.put(com.cylavik.h5.R.id.right_container, 7);
        sViewsWithIds.put(com.cylavik.h5.R.id.title_right_img, 8);
        sViewsWithIds.put(com.cylavik.h5.R.id.title_right_txt, 9);
        sViewsWithIds.put(com.cylavik.h5.R.id.title_text, 10);
        sViewsWithIds.put(com.cylavik.h5.R.id.shadow, 11);
        sViewsWithIds.put(com.cylavik.h5.R.id.load_progress, 12);
        sViewsWithIds.put(com.cylavik.h5.R.id.webview, 13);
        sViewsWithIds.put(com.cylavik.h5.R.id.back_to_browser_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The frame that holds the included error layout, taken from slot 1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentHtml5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must match the highest slot plus one, since the casts below read slots 0 to
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHtml5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes the error layout the single observed field. The casts follow
        // the base constructor's parameter order, not the slot order, so a reordered layout needs
        // both lists updated.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (com.cylavik.framework.core.views.SuperTitleBar) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.oblalor.android.view.FixComWebView) bindings[13]
            );
        // The root stays private here and, like the frame, has its tag cleared; setRootTag then
        // tags the root with this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests the first rebind, replacing the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is absorbed into the full
                // invalidation.
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has any flag set or the error layout still has pending work.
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
        // No variables are declared, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error binding shares the same lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the error layout; other ids are not handled.
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a BR._all change marks 0x1 and returns true; other field ids return false.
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
        // The flags are taken and zeroed under one lock; the snapshot is not read afterward, and
        // only the error layout's bindings are executed.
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
