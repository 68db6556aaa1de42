/*
 * Binds a layout made of a LinearLayout root and two marketing views, one left and one right, and
 * exposes them as typed fields on the binding. The layout declares no bindable variables, so the
 * dirty-flag cycle is minimal: the constructor marks everything dirty and requests a rebind, and
 * executeBindings only clears the flag without touching any view.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.marketing.MarketingActiveLeftView;
import com.cylavik.home.widget.marketing.MarketingActiveRightView;

public class ViewHomeMarketingBindingImpl extends ViewHomeMarketingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids go to fixed slots of the bindings array, 1 for the left view and 2 for
        // the right; slot 0 is the root, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLeft, 1);
        sViewsWithIds.put(R.id.viewRight, 2);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1, so a
     * half-built binding never reports that it has no pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHomeMarketingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeMarketingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MarketingActiveLeftView) bindings[1]
            , (MarketingActiveRightView) bindings[2]
            );
        this.layoutRoot.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only clears the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
