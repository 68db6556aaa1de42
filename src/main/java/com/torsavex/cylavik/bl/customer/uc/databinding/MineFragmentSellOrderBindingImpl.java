/*
 * Binds the sell-order card by including a single mine_buy_order_other layout in the root and
 * passing the three inputs to it. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, calls only the child setters
 * whose bit or the invalidate-all bit 0x8 is set, then runs the child's bindings.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineFragmentSellOrderBindingImpl extends MineFragmentSellOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @Nullable
    private final com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderOtherBinding mboundView0;

    static {
        // Two slots: 0 for the root RelativeLayout and 1 for the included child binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0, new String[]{"mine_buy_order_other"}, new int[]{1}, new int[]{R.layout.mine_buy_order_other});
        sViewsWithIds = null;
    }

    public MineFragmentSellOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MineFragmentSellOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the included child is not watched for changes, so
        // onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.mboundView0 = (com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderOtherBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.rlContentSell.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass passes all three values down, even while they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; 0x1, 0x2 and 0x4 belong to the listener, the order
            // model and the car info.
            mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.newCarOrderModel == variableId) {
            setNewCarOrderModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel) variable);
        } else if (BR.carInfo == variableId) {
            setCarInfo((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel) {
        this.mNewCarOrderModel = NewCarOrderModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newCarOrderModel);
        super.requestRebind();
    }

    @Override
    public void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo orderCarInfo) {
        // Stores into mOrderCarInfo while notifying under BR.carInfo, the same id setVariable maps
        // to this setter.
        this.mOrderCarInfo = orderCarInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel newCarOrderModel = mNewCarOrderModel;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo carInfo = mOrderCarInfo;
        // 0xc is car info (0x4) or invalidate-all (0x8). Example: after only setCarInfo the flags
        // are 0x4, so this block runs and the two below, testing 0x9 and 0xa, are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // read mboundView0.carInfo = carInfo
            mboundView0.setCarInfo(carInfo);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read mboundView0.onClickListener = onClickListener
            mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read mboundView0.newCarOrderModel = newCarOrderModel
            mboundView0.setNewCarOrderModel(newCarOrderModel);
        }
        // Runs the child's pending bindings in this pass so the values just passed down reach its
        // views at once.
        executeBindingsOn(mboundView0);
    }
}
