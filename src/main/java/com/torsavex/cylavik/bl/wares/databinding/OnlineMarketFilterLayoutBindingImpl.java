/*
 * Maps three views of the filter layout by id, accepts one variable, the filter bar model, and
 * keeps a dirty bit mask. Setting the model sets bit 0x1, notifies observers and asks for a
 * rebind, while invalidateAll sets the mask to 0x2. The scheduled executeBindings only clears the
 * mask, and hasPendingBindings reads that mask.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of online_market_filter_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class OnlineMarketFilterLayoutBindingImpl extends OnlineMarketFilterLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Ids map to binding slots 1 to 3, so mapBindings is asked for 4 slots to fit index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_filter, 1);
        sViewsWithIds.put(R.id.layout_filter_lable_container, 2);
        sViewsWithIds.put(R.id.layout_horizontal_qfilters, 3);
    }

    public OnlineMarketFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnlineMarketFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing is observed; each view is cast from its slot,
        // so a slot number changed above must change here too.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[2]
            , (HorizontalScrollView) bindings[3]
            );

        // Tags the root with this binding so later bind calls on the same view find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full rebind bit, one above the model bit 0x1; it replaces the all-ones
            // start value, so -1 becomes 2.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only the model id; any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.filterBarObservableModel == variableId) {
            setFilterBarObservableModel((FilterBarObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterBarObservableModel(@Nullable FilterBarObservableModel FilterBarObservableModel) {
        this.filterBarObservableModel = FilterBarObservableModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding, seen as an Observable, hear that the model changed.
        notifyPropertyChanged(BR.filterBarObservableModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
