/*
 * Wires up a config row whose layout has no binding expressions. The three child views are found
 * by id and the root container by tag, and executeBindings only clears the dirty flags. Nothing is
 * ever written to the views by this binding, so any content comes from code outside it through the
 * public view fields.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.R;

public class ItemCarDetailInfoConfigNewBindingImpl extends ItemCarDetailInfoConfigNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The icon, description and add views are located by id into slots 1 to 3; slot 0 is the
        // root container.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_icon_config, 1);
        viewIds.put(R.id.tv_desc_config, 2);
        viewIds.put(R.id.tv_is_add, 3);
    }

    public ItemCarDetailInfoConfigNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Only containerLayout carries a mapping tag, so it is the only view whose tag is cleared.
     */
    private ItemCarDetailInfoConfigNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
            );
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There are no variables, so there is nothing to apply; clearing the flags lets
     * hasPendingBindings report false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
