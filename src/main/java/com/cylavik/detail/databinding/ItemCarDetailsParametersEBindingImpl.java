/*
 * Renders a ParameterModel as a label/value row with two icons. mLabel and mValue fill the text
 * views, the pop icon shows only when mPop is non-null, and the expand icon shows only when extend
 * is non-null. setParameterModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings,
 * which runs after requestRebind, clears these bits under the lock and rewrites all four views if
 * either bit was set. All five views are found by binding tag and none by id.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.detail.ParameterModel;
import com.cylavik.detail.BR;

public class ItemCarDetailsParametersEBindingImpl extends ItemCarDetailsParametersEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    /**
     * Maps five tagged views: root layout at 0, label at 1, value at 2, expand icon at 3 and pop
     * icon at 4.
     */
    public ItemCarDetailsParametersEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    /**
     * Writes the model first, then ORs in bit 0x1 under the lock. A pass that is already running
     * keeps its snapshot, and the new bit triggers another pass.
     */
    @Override
    public void setParameterModel(@Nullable ParameterModel parameterModel) {
        this.parameterModel = parameterModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.parameterModel);
        super.requestRebind();
    }

    /**
     * Returns true until executeBindings has consumed the flags, for example right after
     * construction.
     */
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
     * Assignment instead of OR drops bit 0x1, but 0x2 alone passes the same 0x3 test, so every
     * view is still rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Slot order is fixed by mapping: slot 3 must be the expand icon and slot 4 the pop icon, or
     * the visibility rules below would apply to the wrong icons. No field is observed.
     */
    private ItemCarDetailsParametersEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
            );
        // Each cleared tag is the marker that was used to find that view during mapping.
        this.extendIcon.setTag(null);
        this.popIcon.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all views, so if no model is set both icons start GONE and
        // both texts are null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshotting and then clearing the flags keeps a setter that runs mid-pass from being lost;
     * its bit lands in the fresh flags and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParameterModel parameterModel = this.parameterModel;
        java.lang.String parameterModelMLabel = null;
        int extendIconVisibility = 0;
        ParameterModel.PopBean parameterModelMPop = null;
        java.lang.String parameterModelMValue = null;
        ParameterModel.Extend parameterModelExtend = null;
        boolean parameterModelMPopIsNull = false;
        boolean parameterModelExtendIsNull = false;
        int popIconVisibility = 0;

        // Entered on bit 0x1 or 0x2; flags of 0 skip all reads and leave every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves mPop and extend null, so both icons become GONE and both
                // texts are set to null.
                if (parameterModel != null) {
                    // read parameterModel.mLabel
                    parameterModelMLabel = parameterModel.mLabel;
                    // read parameterModel.mPop
                    parameterModelMPop = parameterModel.mPop;
                    // read parameterModel.mValue
                    parameterModelMValue = parameterModel.mValue;
                    // read parameterModel.extend
                    parameterModelExtend = parameterModel.extend;
                }


                // read parameterModel.mPop == null
                parameterModelMPopIsNull = (parameterModelMPop) == (null);
                // read parameterModel.extend == null
                parameterModelExtendIsNull = (parameterModelExtend) == (null);
            // Branch bits: 0x20 marks a null mPop and 0x10 a present one; 0x8 and 0x4 do the same
            // for extend.
            if((dirtyFlags & 0x3L) != 0) {
                if(parameterModelMPopIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(parameterModelExtendIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read parameterModel.mPop == null ? View.GONE : View.VISIBLE
                popIconVisibility = parameterModelMPopIsNull ? View.GONE : View.VISIBLE;
                // read parameterModel.extend == null ? View.GONE : View.VISIBLE
                extendIconVisibility = parameterModelExtendIsNull ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: with mPop set and extend null, popIcon becomes VISIBLE and extendIcon
            // GONE, and label and value are taken straight from mLabel and mValue.
            this.extendIcon.setVisibility(extendIconVisibility);
            this.popIcon.setVisibility(popIconVisibility);
            TextViewBindingAdapter.setText(this.labelView, parameterModelMLabel);
            TextViewBindingAdapter.setText(this.valueView, parameterModelMValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Accepts only BR.parameterModel. Other ids return false and change nothing, and a value of
     * the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.parameterModel == variableId) {
            setParameterModel((ParameterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
