/*
 * Fills a name/value row from a ParameterItemModel. setParameterItem stores the model and marks
 * bit 0x1, invalidateAll marks bit 0x2, and executeBindings copies mName and mValue into the two
 * text views when either bit is set. No views are found by id and there are no included layouts,
 * so all three views come from binding tags. A null model writes null text to both views.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.detail.ParameterItemModel;
import com.cylavik.detail.BR;

public class ItemCarConfigInfoBindingImpl extends ItemCarConfigInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Maps the three tagged views (root layout at 0, name at 1, value at 2) and passes them to the
     * private constructor.
     */
    public ItemCarConfigInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    /**
     * Sets bit 0x1 under the lock before requesting a rebind, so the change cannot be lost between
     * the write and the scheduled executeBindings.
     */
    @Override
    public void setParameterItem(@Nullable ParameterItemModel parameterItem) {
        this.parameterItem = parameterItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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

    /**
     * Overwrites the flags with 0x2 rather than adding to them; this is enough because
     * executeBindings tests both bits with the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Passes 0 observed fields, so the model is read directly when bindings run and is never
     * watched for property changes.
     */
    private ItemCarConfigInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observed fields exist, so every notification is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and resets the flags in one locked step. For example, flags of 0x1 after
     * setParameterItem pass the 0x3 test and both texts are rewritten, while flags of 0 leave the
     * views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParameterItemModel parameterItem = this.parameterItem;
        java.lang.String parameterItemMName = null;
        java.lang.String parameterItemMValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (parameterItem != null) {
                    // read parameterItem.mName
                    parameterItemMName = parameterItem.mName;
                    // read parameterItem.mValue
                    parameterItemMValue = parameterItem.mValue;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, parameterItemMName);
            TextViewBindingAdapter.setText(this.valueView, parameterItemMValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Returns true only for BR.parameterItem; other ids leave the binding unchanged and return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.parameterItem == variableId) {
            setParameterItem((ParameterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
