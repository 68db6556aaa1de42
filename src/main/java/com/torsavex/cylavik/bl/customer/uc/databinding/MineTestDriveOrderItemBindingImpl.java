/*
 * Implements the binding for one mine_test_drive_order_item row. A static table maps six view ids
 * to slots 1 through 6 of the bindings array, and the constructor casts those slots and passes
 * them to the superclass. setModel stores the TestDriverOrder, sets bit 0x1, notifies BR.model and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings only clears the flags, so
 * hasPendingBindings is true just between a change and the next rebind pass. Each access to
 * mDirtyFlags is made under synchronized(this).
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.TestDriverOrder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Keeps the variables of mine_test_drive_order_item; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class MineTestDriveOrderItemBindingImpl extends MineTestDriveOrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Slot 0 of the bindings array is the root, so these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_car_icon, 1);
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.rl_order_other, 3);
        sViewsWithIds.put(R.id.tv_car_title, 4);
        sViewsWithIds.put(R.id.tv_evaluate, 5);
        sViewsWithIds.put(R.id.tv_status_desc, 6);
    }

    public MineTestDriveOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the six mapped ids plus the root slot, so the highest index, 6,
        // fits exactly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MineTestDriveOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared for that id in the layout; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending 0x1 becomes 0x2; either value keeps a rebind
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock, but the result can be stale as soon as the lock
            // is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A value that is not a TestDriverOrder throws ClassCastException, while null passes
            // and clears the model.
            setModel((TestDriverOrder) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can try elsewhere.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TestDriverOrder model) {
        this.model = model;
        synchronized(this) {
            // OR keeps any 0x2 already pending from invalidateAll, giving 0x3 until
            // executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to the base class; with no observed fields there is nothing extra to
        // register.
        super.setLifecycleOwner(lifecycleOwner);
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
     * The all-ones start is replaced by 0x2 in the constructor, because field initializers run
     * after the super constructor returns and before invalidateAll is called.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
