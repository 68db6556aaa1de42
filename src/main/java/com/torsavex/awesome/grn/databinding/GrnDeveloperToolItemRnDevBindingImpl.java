/*
 * Binds a GRNBundleInfo model to one developer-tool list row. The constructors map the row's views
 * into a five-slot array. Setting the model sets a dirty bit and requests a rebind, and
 * executeBindings later writes the model's printFormat() into the row's TextView. The only state
 * shared between threads is mDirtyFlags, and every read or write of it is done under
 * synchronized(this).
 */
package com.torsavex.awesome.grn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.BR;
import com.torsavex.awesome.grn.R;

public class GrnDeveloperToolItemRnDevBindingImpl extends GrnDeveloperToolItemRnDevBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers 2–4 are slots in the bindings array that the constructor reads. Slot 0 is
        // the root layout and slot 1 is the text view, which is found without an id entry here.
        sViewsWithIds.put(R.id.developerToolRNDevLL, 2);
        sViewsWithIds.put(R.id.developerToolRNDevEditBtn, 3);
        sViewsWithIds.put(R.id.developerToolRNDevDeleteBtn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GrnDeveloperToolItemRnDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four views passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GrnDeveloperToolItemRnDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped, so only setRootTag below leaves a tag on
        // this row.
        this.developerToolRNDevTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than ORing it. Bit 0x2 alone still passes
                // executeBindings' 0x3 mask, so the text is refreshed even when no model has been
                // set. It also replaces the all-ones starting value of the field.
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
        if (BR.model == variableId) {
            setBundleInfo((com.torsavex.awesome.grn.model.GRNBundleInfo) variable);
        }
        else {
            // A variable id other than BR.model is reported back as not set instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundleInfo(@Nullable com.torsavex.awesome.grn.model.GRNBundleInfo BundleInfo) {
        this.mBundleInfo = BundleInfo;
        synchronized(this) {
            // Bit 0x1 marks the model dirty. For example, flags 0x1 & 0x3 = 0x1, which is
            // non-zero, so the next executeBindings rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. A model set while binding runs
            // therefore sets a fresh bit, and its own requestRebind triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelPrintFormat = null;
        com.torsavex.awesome.grn.model.GRNBundleInfo bundleInfo = mBundleInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                if (bundleInfo != null) {
                    // read model.printFormat()
                    modelPrintFormat = bundleInfo.printFormat();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, modelPrintFormat stays null and the text view is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerToolRNDevTV, modelPrintFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
