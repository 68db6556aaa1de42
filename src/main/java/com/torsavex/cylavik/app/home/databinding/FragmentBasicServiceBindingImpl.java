/*
 * Connects an inflated fragment_basic_service view tree to the FragmentBasicServiceBinding fields.
 * The static table gives each id view a slot, mapBindings fills an array of eight slots, and the
 * constructor hands slots 1 to 7 to the superclass. The layout has no variables, so the dirty flag
 * is the only state. It is set when the binding is made or invalidated, and cleared when
 * executeBindings runs.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.app.home.R;

/**
 * Binds R.layout.fragment_basic_service: the views with ids, no variables.
 */
public class FragmentBasicServiceBindingImpl extends FragmentBasicServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout. The id views therefore take slots 1 to 7, and
        // mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.super_title_bar, 1);
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.ll_title_back, 3);
        sViewsWithIds.put(R.id.title_back_img, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.shadow, 6);
        sViewsWithIds.put(R.id.basic_ll, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * 0x1, which stands for a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBasicServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBasicServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. For example,
        // basic_ll was mapped to slot 7, so bindings[7] is passed first as a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the layout tag on the root
        // view with a link to this binding.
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
        // Reads the flag under the same lock the writers use. Any nonzero value means a rebind is
        // still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so executing only clears the flag. After that, hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
