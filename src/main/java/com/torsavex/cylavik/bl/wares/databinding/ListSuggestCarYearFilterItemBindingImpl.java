/*
 * Binds a ListSuggestFilterItemModel to a car-year filter row: the subtitle shows nValue.subTitle,
 * and the row is VISIBLE only when both the model and its nValue are non-null. Setting the model
 * or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock, uses bit 0x10 to remember that the model was non-null before it tests
 * nValue, and writes the two views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListSuggestCarYearFilterItemBindingImpl extends ListSuggestCarYearFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the tag container, located by id; the other slots come from binding tags.
        sViewsWithIds.put(R.id.tag_ll, 2);
    }

    public ListSuggestCarYearFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 row container, 1 subtitle, 2 tag container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListSuggestCarYearFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.subTitle.setTag(null);
        this.suggestLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and replaces any pending bits.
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
        // Only BR.model is recognised; other ids return false.
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks a model change; either 0x1 or 0x2 triggers the work in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change made during
            // this pass gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model = mModel;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue modelnValue = null;
        java.lang.String modelNValueSubTitle = null;
        boolean modelEqualsNull = false;
        boolean modelNValueEqualsNull = false;
        // Starts true so the row defaults to GONE whenever the model is null.
        boolean modelOrNValueEqualsNull = true;
        int suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (Model != null) {
                    // read model.nValue
                    modelnValue = Model.nValue;
                }


                // read model == null
                modelEqualsNull = (Model) == (null);
            // 0x10 means the model is non-null and 0x20 that it is null; the 0x10 bit gates the
            // nValue null test that follows.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelEqualsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (modelnValue != null) {
                    // read model.nValue.subTitle
                    modelNValueSubTitle = modelnValue.subTitle;
                }
        }

        // model.nValue == null is only read when model is not null
        modelNValueEqualsNull = (dirtyFlags & 0x10L) != 0 && (modelnValue) == (null);

        // Example: a model with a null nValue gives modelEqualsNull false, sets bit 0x10, and
        // makes modelNValueEqualsNull true, so modelOrNValueEqualsNull is true and the row is
        // GONE. With both non-null, the result is false and the row is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model == null ? true : model.nValue == null
                if (!modelEqualsNull) {
                    // Reached only for a non-null model, where the nValue test decides; for a null
                    // model the initial true stands.
                    modelOrNValueEqualsNull = modelNValueEqualsNull;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelOrNValueEqualsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (model == null || model.nValue == null) ? View.GONE : View.VISIBLE
                suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = ((modelOrNValueEqualsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Writes the subtitle and row visibility only on a model change or a full invalidation;
        // tagLl is never written.
        if ((dirtyFlags & 0x3L) != 0) {

            // set view text to subTitle, modelNValueSubTitle
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelNValueSubTitle);
            // set view visibility to this.suggestLl, suggestLlandroidVisibilityGoneInt0VISIBLEInt8
            this.suggestLl.setVisibility(suggestLlandroidVisibilityGoneInt0VISIBLEInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
