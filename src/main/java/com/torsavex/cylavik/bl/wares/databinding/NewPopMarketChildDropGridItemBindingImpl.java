/*
 * Holds four variables of the drop grid item: index, selected, filter and itemCount. Each one has
 * its own dirty bit in mDirtyFlags: 0x1, 0x2, 0x4 and 0x8. invalidateAll sets 0x10, which is none
 * of those four bits. Every setter stores its value, ORs in its bit under the instance lock and
 * requests a rebind, and the index and selected setters also notify property observers.
 * setVariable routes BR ids to the first two setters, and executeBindings resets the flags to
 * zero.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.BR;

/**
 * Keeps the variables of new_pop_market_child_drop_grid_item; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class NewPopMarketChildDropGridItemBindingImpl extends NewPopMarketChildDropGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Four ids map to slots 1 to 4 and slot 0 is the root, hence the array size of 5 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.ll_item, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public NewPopMarketChildDropGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewPopMarketChildDropGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id map: iv is slot 1, ll_item slot 2, sub_title slot 3 and title slot
        // 4. Changing the map without changing these casts would wire the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any variable bits set earlier are dropped and only
            // 0x10 remains until executeBindings clears it.
            mDirtyFlags = 0x10L;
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
        // Only BR.index and BR.selected are handled; any other id returns false to tell the caller
        // this binding has no such variable. safeUnbox turns a null Integer into 0 and a null
        // Boolean into false.
        boolean variableSet = true;
        if (BR.index == variableId) {
            setIndex(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else if (BR.selected == variableId) {
            setSelected(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Example: setIndex followed by setSelected leaves mDirtyFlags at 0x1 | 0x2 = 0x3, and
            // hasPendingBindings returns true until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setItemCount(@Nullable int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the base is 0, so no observable
        // field is registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock the setters use to OR in their bits, so a write here
            // never interleaves with a setter's read-modify-write.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
