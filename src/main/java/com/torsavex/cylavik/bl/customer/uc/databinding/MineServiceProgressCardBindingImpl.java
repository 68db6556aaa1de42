/*
 * Shows one car service progress task on a card by writing its taskDesc and taskStateDesc into two
 * text views. setItemModel marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x4.
 * executeBindings applies the text when either bit is set. The click listener is only stored, and
 * nothing in this binding attaches it to a view.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineServiceProgressCardBindingImpl extends MineServiceProgressCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_card, 3);
        sViewsWithIds.put(R.id.item_ll, 4);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTaskDesc;
    @NonNull
    private final android.widget.TextView tvTaskState;

    public MineServiceProgressCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: the root, the two text views and the two layouts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineServiceProgressCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTaskDesc = (android.widget.TextView) bindings[1];
        this.tvTaskDesc.setTag(null);
        this.tvTaskState = (android.widget.TextView) bindings[2];
        this.tvTaskState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.itemModel == variableId) {
            setItemModel((com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel.CarServiceProgressTask) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel.CarServiceProgressTask ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock keeps any change made during binding for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel.CarServiceProgressTask itemModel = this.itemModel;
        java.lang.String itemModelTaskDesc = null;
        java.lang.String itemModelTaskStateDesc = null;

        // Mask 0x5 covers a model change (0x1) and a full rebind (0x4). Example: a model with
        // taskDesc "Wash" and a null taskStateDesc sets the first text to "Wash" and clears the
        // second; a null model clears both.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemModel != null) {
                    // read itemModel.taskDesc
                    itemModelTaskDesc = itemModel.taskDesc;
                    // read itemModel.taskStateDesc
                    itemModelTaskStateDesc = itemModel.taskStateDesc;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskDesc, itemModelTaskDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskState, itemModelTaskStateDesc);
        }
    }

}
