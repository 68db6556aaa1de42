/*
 * Binds the text of one CollectCarOptionModel to a BorderTextView inside a root LinearLayout.
 * setModel sets bit 0x1 in mDirtyFlags and invalidateAll sets 0x4, and each then requests a
 * rebind. executeBindings takes a snapshot of the mask, clears it, and writes the text when either
 * bit is set.
 */
package com.cylavik.collect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.ui.BorderTextView;
import com.cylavik.collect.BR;
import com.cylavik.collect.model.CollectCarOptionModel;

public class CollectOptionBtnItemBindingImpl extends CollectOptionBtnItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CollectOptionBtnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both filled from binding tags: 0 the root layout and 1 the option view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CollectOptionBtnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (BorderTextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.optionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches the 0x5 test in executeBindings, so the first rebind writes the option
            // text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The model id is BR.model; BR.clickListener is also accepted.
        if (BR.model == variableId) {
            setModel((CollectCarOptionModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CollectCarOptionModel Model) {
        this.model = Model;
        // The bit is set under the same lock that executeBindings uses to read and clear the mask,
        // so a change made during a rebind is not dropped.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionModel);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectCarOptionModel model = this.model;
        String modelText = null;

        // Example: setModel(null) gives mask 0x1, modelText stays null, and the option view is
        // given null text. A model with text "A" shows "A".
        if ((dirtyFlags & 0x5L) != 0) {


            if (model != null) {
                // read model.text
                modelText = model.text;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.optionView, modelText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
