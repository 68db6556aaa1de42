/*
 * Binds the login loading layout, which has no variables and no observable fields, so a binding
 * pass only clears the dirty flag. A static table maps three view ids to slots 1 to 3 of the array
 * that mapBindings fills. The constructor hands those slots and the root to the base class, then
 * invalidates to request the first pass.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.cylavik.mp.uc.R;

public class LoginLoadingLayoutBindingImpl extends LoginLoadingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers must match the casts in the private constructor: 1 is group_ll, 2 is
        // iv_loading and 3 is tv_loading. Slot 0 is the root, which is why mapBindings is asked
        // for 4 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.group_ll, 1);
        viewIdMap.put(R.id.iv_loading, 2);
        viewIdMap.put(R.id.tv_loading, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings is true before the first pass; invalidateAll sets it to 1
     * and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public LoginLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private LoginLoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; bindings[0] is the root and is passed as rootLayout, while
        // bindings[1] arrives as blackLayer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, though no variable is stored.
        return true;
    }
}
