/*
 * Generated binding for self_brand_mind_view_layout. It maps the layout into four slots and wraps
 * the included store layout as a child binding. Bits in mDirtyFlags track the model and the click
 * listener. Invalidation, pending-binding checks, the lifecycle owner and executeBindings all pass
 * on to the included binding, so the child is refreshed whenever this one is.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;
import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of self_brand_mind_view_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SelfBrandMindViewLayoutBindingImpl extends SelfBrandMindViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Slot table: 0 is the root, 1 is the included self_brand_mind_store_layout (declared
        // under the root, index 0), 2 is ll_self_brand_mind and 3 is recycler_view_desc; the size
        // 4 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"self_brand_mind_store_layout"},
            new int[] {1},
            new int[] {R.layout.self_brand_mind_store_layout});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_self_brand_mind, 2);
        sViewsWithIds.put(R.id.recycler_view_desc, 3);
    }

    public SelfBrandMindViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelfBrandMindViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings are cast in slot order 1, 2, 3 and must stay in step with the tables above.
        super(bindingComponent, root, 1
            , (SelfBrandMindStoreLayoutBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );

        setContainedBinding(this.layoutStoreInfo);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 is the model, 0x2 the listener and 0x4 invalidate-all. This assignment
            // replaces the flags rather than ORing them, and it runs in the constructor, so the
            // all-ones initial value lasts only until then.
            mDirtyFlags = 0x4L;
        }
        layoutStoreInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's own
        // flags are 0.
        if (layoutStoreInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.model and BR.onClickListener; a value of another type makes the
        // cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((SelfBrandMindModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SelfBrandMindModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the model property, then schedules a rebind, whose executeBindings
        // only reaches the included binding.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutStoreInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field id, so no change in an observed object marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags first, then runs the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStoreInfo);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
