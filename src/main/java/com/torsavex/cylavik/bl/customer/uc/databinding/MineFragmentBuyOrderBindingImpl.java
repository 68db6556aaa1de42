/*
 * Binds an order card screen made of four included layouts inside a RelativeLayout root. It shows
 * only one of them at a time, chosen by an integer status, and passes car info, click listener,
 * order model, sub-order node and tips to the children that use them. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and sends only the changed values down. The going and test-drive
 * children are also observed as fields, so their own changes mark this binding dirty, and every
 * child's pending bindings run at the end of each pass.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineFragmentBuyOrderBindingImpl extends MineFragmentBuyOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @Nullable
    private final com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderFinishBinding mboundView2;
    @Nullable
    private final com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderOtherBinding mboundView3;

    static {
        // Five slots: slot 0 is the root, and slots 1 to 4 receive the going, finish, other and
        // test-drive child bindings named in the string and layout arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0, new String[]{"mine_buy_order_going", "mine_buy_order_finish", "mine_buy_order_other", "mine_test_drive_order_layout"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.mine_buy_order_going, R.layout.mine_buy_order_finish, R.layout.mine_buy_order_other, R.layout.mine_test_drive_order_layout});
        // No views are found by id; every reference comes from the root or one of the includes.
        sViewsWithIds = null;
    }

    public MineFragmentBuyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills the array that the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineFragmentBuyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is llGoingLayout and field 1 is
        // llTestDriveLayout, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderGoingBinding) bindings[1]
                , (com.torsavex.cylavik.bl.customer.uc.databinding.MineTestDriveOrderLayoutBinding) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Registering each child as contained routes its rebind requests through this binding, so
        // parent and children bind in one pass.
        setContainedBinding(this.llGoingLayout);
        setContainedBinding(this.llTestDriveLayout);
        this.mboundView2 = (com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderFinishBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderOtherBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Clears the layout tag string that mapBindings used to find the root view.
        this.rlContentBuy.setTag(null);
        setRootTag(root);
        // Starts with every bound value dirty so the first pass sets all visibilities and child
        // variables, even if they are still null or zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the invalidate-all bit, and every mask in executeBindings includes it, so a
            // full pass rebinds all values. Each child keeps its own flags, so each child is
            // invalidated too.
            mDirtyFlags = 0x100L;
        }
        llGoingLayout.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        llTestDriveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in turn; the first pending one is
        // enough to answer true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llGoingLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (llTestDriveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps a BR id to its typed setter, where the ids layoutType and carInfo reach
        // setOrderStatus and setOrderCarInfo. An unknown id returns false so the caller can tell
        // the value was not taken.
        if (BR.newCarOrderModel == variableId) {
            setNewCarOrderModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.layoutType == variableId) {
            // The Integer is unboxed for the int setter, so a null value for this id throws
            // NullPointerException.
            setOrderStatus((Integer) variable);
        } else if (BR.carInfo == variableId) {
            setOrderCarInfo((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo) variable);
        } else if (BR.subOrderNodeModel == variableId) {
            setSubOrderNodeModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel) variable);
        } else if (BR.buyCarTips == variableId) {
            setBuyCarTips((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel) {
        // Every setter here follows the same order: store the value, set its bit (0x4 here) under
        // the lock, notify property observers, then schedule a rebind. Children get the value only
        // when executeBindings runs.
        this.newCarOrderModel = NewCarOrderModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.newCarOrderModel);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setOrderStatus(int orderStatus) {
        // Sets 0x10, the only bit besides 0x100 that makes executeBindings work out again which
        // child is visible.
        this.orderStatus = orderStatus;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under the layoutType id, the same id setVariable maps to this setter.
        notifyPropertyChanged(BR.layoutType);
        super.requestRebind();
    }

    @Override
    public void setOrderCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo OrderCarInfo) {
        this.orderCarInfo = OrderCarInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }

    @Override
    public void setSubOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel SubOrderNodeModel) {
        this.subOrderNodeModel = SubOrderNodeModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.subOrderNodeModel);
        super.requestRebind();
    }

    @Override
    public void setBuyCarTips(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips BuyCarTips) {
        this.buyCarTips = BuyCarTips;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.buyCarTips);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so all five bindings share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        llGoingLayout.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        llTestDriveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the observed going and test-drive children. Any other id
        // returns false, so the base class schedules nothing for it.
        switch (localFieldId) {
            case 0:
                return onChangeLlGoingLayout((com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderGoingBinding) object, fieldId);
            case 1:
                return onChangeLlTestDriveLayout((com.torsavex.cylavik.bl.customer.uc.databinding.MineTestDriveOrderLayoutBinding) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only a whole-object change (BR._all) counts. It sets 0x2, which no mask in executeBindings
     * tests, so its effect is a rebind pass that reaches the child through executeBindingsOn.
     */
    private boolean onChangeLlTestDriveLayout(com.torsavex.cylavik.bl.customer.uc.databinding.MineTestDriveOrderLayoutBinding LlTestDriveLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the test-drive handler, using bit 0x1 for the going child; returning true lets
     * the base class schedule the rebind.
     */
    private boolean onChangeLlGoingLayout(com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderGoingBinding LlGoingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter called during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel newCarOrderModel = this.newCarOrderModel;
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        int orderStatus = this.orderStatus;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo orderCarInfo = this.orderCarInfo;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel subOrderNodeModel = this.subOrderNodeModel;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips buyCarTips = this.buyCarTips;

        int layoutTypeViewVISIBLEViewGONE = 0;
        int layoutTypeViewVISIBLEViewGONE2 = 0;
        int layoutTypeViewVISIBLEViewGONE3 = 0;
        int layoutTypeViewVISIBLEViewGONE4 = 0;
        boolean layoutTypeInt5 = false;
        boolean layoutTypeInt4 = false;
        boolean layoutTypeInt3 = false;
        boolean layoutTypeInt6 = false;

        // Runs when orderStatus changed (0x10) or everything was invalidated (0x100). Status 1
        // shows the going layout, 2 the finish layout, 3 the other layout and 4 the test-drive
        // layout. Any other value, such as 0, leaves all four GONE.
        if ((dirtyFlags & 0x110L) != 0) {

            // read layoutType == 4
            layoutTypeInt5 = (orderStatus) == (4);
            // read layoutType == 2
            layoutTypeInt4 = (orderStatus) == (2);
            // read layoutType == 3
            layoutTypeInt3 = (orderStatus) == (3);
            // read layoutType == 1

            layoutTypeInt6 = (orderStatus) == (1);
            if ((dirtyFlags & 0x110L) != 0) {
                if (layoutTypeInt5) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (layoutTypeInt4) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (layoutTypeInt3) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (layoutTypeInt6) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // Example: orderStatus 4 makes only layoutTypeInt5 true, so the test-drive root
            // becomes VISIBLE and the going, finish and other roots become GONE.
            layoutTypeViewVISIBLEViewGONE = ((layoutTypeInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutTypeViewVISIBLEViewGONE2 = ((layoutTypeInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutTypeViewVISIBLEViewGONE3 = ((layoutTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutTypeViewVISIBLEViewGONE4 = ((layoutTypeInt6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // only the included layout matching the layout type is shown
        if ((dirtyFlags & 0x110L) != 0) {
            llGoingLayout.getRoot().setVisibility(layoutTypeViewVISIBLEViewGONE4);
            llTestDriveLayout.getRoot().setVisibility(layoutTypeViewVISIBLEViewGONE);
            mboundView2.getRoot().setVisibility(layoutTypeViewVISIBLEViewGONE2);
            mboundView3.getRoot().setVisibility(layoutTypeViewVISIBLEViewGONE3);
        }
        // Car info (0x20) goes to the going, finish and other children; the test-drive child gets
        // no variables from this class, only its visibility.
        if ((dirtyFlags & 0x120L) != 0) {
            llGoingLayout.setOrderCarInfo(orderCarInfo);
            mboundView2.setCarInfo(orderCarInfo);
            mboundView3.setCarInfo(orderCarInfo);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            llGoingLayout.setOnClickListener(onClickListener);
            mboundView2.setOnClickListener(onClickListener);
            mboundView3.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            llGoingLayout.setNewCarOrderModel(newCarOrderModel);
            mboundView2.setNewCarOrderModel(newCarOrderModel);
            mboundView3.setNewCarOrderModel(newCarOrderModel);
        }
        // The sub-order node reaches only the going and finish children, and buy-car tips below
        // reach only the going child; the going child takes the node through setSubOrderNode.
        if ((dirtyFlags & 0x140L) != 0) {
            llGoingLayout.setSubOrderNode(subOrderNodeModel);
            mboundView2.setSubOrderNodeModel(subOrderNodeModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            llGoingLayout.setBuyCarTips(buyCarTips);
        }
        // Runs each child's pending bindings now, in the same pass, so the values set above show
        // up together with the visibility changes.
        executeBindingsOn(llGoingLayout);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(llTestDriveLayout);
    }
}
