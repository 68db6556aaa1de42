/*
 * Shows a ParameterModel in a row with a label, a value, a pop icon and an expand icon. The texts
 * come from mLabel and mValue, the pop icon is visible only when mPop is non-null, and the expand
 * icon only when extend is non-null. setParameterModel sets dirty bit 0x1, invalidateAll sets 0x2,
 * and executeBindings applies the model when either bit is set, clearing the flags under the lock.
 * Two extra layouts found by id are handed to the parent but never written.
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
import com.cylavik.detail.R;

public class ItemCarDetailsParametersNewBindingImpl extends ItemCarDetailsParametersNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // ll_lab and view_ll have no binding expressions, so they are located by id into slots 5
        // and 6; slots 0 to 4 come from binding tags.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_lab, 5);
        viewIds.put(R.id.view_ll, 6);
    }

    /**
     * Seven slots are mapped, matching the highest slot index of 6.
     */
    public ItemCarDetailsParametersNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    /**
     * Stores the model, then sets bit 0x1 under the lock before requesting a rebind, so the new
     * model is applied on the next pass.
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
     * Reports pending work until executeBindings resets the flags to zero.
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
     * Sets the flags to exactly 0x2, the full-rebind bit, which passes the 0x3 test and makes
     * every bound view be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 4 are the tagged root RelativeLayout, two text views and two icons; slots 5 and 6
     * are the layouts found by id. No field is observed.
     */
    private ItemCarDetailsParametersNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[6]
            );
        // Only the tagged views have their mapping tags cleared; the two layouts found by id are
        // not touched here.
        this.extendIcon.setTag(null);
        this.popIcon.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, so with no model both icons start GONE.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a setter that runs during the pass
     * schedules a new pass instead of being dropped.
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

        // Bit 0x1 or 0x2 triggers a full recompute; nothing is read when the flags are 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four reads are skipped and the locals stay null, which
                // hides both icons.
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
            // Branch bits record the null tests: 0x20 or 0x10 for mPop, and 0x8 or 0x4 for extend.
            // Only the 0x3 mask is tested afterwards.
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

            // Worked case: with mPop null and extend set, popIcon becomes GONE and extendIcon
            // VISIBLE; labelView shows mLabel and valueView shows mValue.
            this.extendIcon.setVisibility(extendIconVisibility);
            this.popIcon.setVisibility(popIconVisibility);
            TextViewBindingAdapter.setText(this.labelView, parameterModelMLabel);
            TextViewBindingAdapter.setText(this.valueView, parameterModelMValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Accepts only BR.parameterModel; for any other id the method returns false and the binding is
     * unchanged.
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
