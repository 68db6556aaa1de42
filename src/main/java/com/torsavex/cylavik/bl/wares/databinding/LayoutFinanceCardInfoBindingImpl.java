/*
 * Connects the views of the finance card info layout to the base binding and stores two variables,
 * a list-info model and a click listener, without writing either to a view. The public constructor
 * walks the view tree once using sViewsWithIds. The private constructor hands the mapped views to
 * the superclass, then tags the root and marks everything dirty. Dirty state lives in mDirtyFlags
 * under this object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of layout_finance_card_info; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class LayoutFinanceCardInfoBindingImpl extends LayoutFinanceCardInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot in the bindings array, and slot 0 is left for the root, so
        // these four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.rl_root, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
    }

    public LayoutFinanceCardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slot 0 plus the four mapped slots; adding an id to the static map
        // means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutFinanceCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in the static map: recycler_view is slot 1, so
        // bindings[1] becomes the RecyclerView. Changing a put without its cast hands the wrong
        // view to the superclass or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 stands for the whole layout, because no expression reads any variable that
            // would need a finer flag.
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
        // Returns false for every id, so the model and the listener can only be stored through
        // their typed setters.
        return false;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel model) {
        // Only keeps the reference; nothing is marked dirty and no rebind is asked for, so the
        // views do not change.
        this.mModel = model;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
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
     * The field initializer runs after the superclass constructor returns, so the all-ones value
     * lasts only until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
