/*
 * Writes a task's taskDesc and taskStateDesc into two TextViews. setTask sets bit 0x1 and requests
 * a rebind, while invalidateAll assigns 0x4 to force a full pass. executeBindings takes the flags
 * under lock and rewrites both texts when either bit is present. setClickListener only stores
 * mClickListener and sets no dirty bit, and no view is given a listener here.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutOwnerCarServiceProgressBindingImpl extends LayoutOwnerCarServiceProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views fill slots 3 and 4; the constructor passes slot 4 as itemLayout and
        // slot 3 as cardLayout.
        sViewsWithIds.put(R.id.ll_card, 3);
        sViewsWithIds.put(R.id.item_ll, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView taskDescText;
    @NonNull
    private final android.widget.TextView taskStateText;

    public LayoutOwnerCarServiceProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are the tagged container and the two TextViews, and 3 and 4 are found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerCarServiceProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root container is kept privately because no public field exposes it.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.taskDescText = (android.widget.TextView) bindings[1];
        this.taskDescText.setTag(null);
        this.taskStateText = (android.widget.TextView) bindings[2];
        this.taskStateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x5, so this forces both texts to be written.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException at the cast.
        if (BR.task == variableId) {
            setTask((com.oblalor.android.network.model.owner.CarServiceProgressModel.CarServiceProgressTask) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.oblalor.android.network.model.owner.CarServiceProgressModel.CarServiceProgressTask Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }
    /**
     * Stores the listener without setting a dirty bit or requesting a rebind.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so bits set by a concurrent
        // setTask are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.CarServiceProgressModel.CarServiceProgressTask mTask = this.mTask;
        java.lang.String mTaskTaskDesc = null;
        java.lang.String mTaskTaskStateDesc = null;

        // A null task leaves both strings null, which clears both TextViews.
        if ((dirtyFlags & 0x5L) != 0) {
                if (mTask != null) {
                    // read mTask.taskDesc
                    mTaskTaskDesc = mTask.taskDesc;
                    // read mTask.taskStateDesc
                    mTaskTaskStateDesc = mTask.taskStateDesc;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDescText, mTaskTaskDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskStateText, mTaskTaskStateDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
