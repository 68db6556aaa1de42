/*
 * Binds an order-status card made of a title TextView and three alternative panels: a container
 * LinearLayout and two included sub-layouts, whose visibility the order status selects. Setters
 * store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits and updates only the views whose inputs changed. onFieldChange treats
 * local fields 0 and 1 as the two included bindings, so their changes also mark this binding
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through
 * to the includes, which keeps the whole tree in step.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutMineCarNewOrderBindingImpl extends LayoutMineCarNewOrderBinding {

    /**
     * Tells mapBindings that the root at slot 0 holds the two included layouts, placed at binding
     * slots 3 and 4; 7 is the total slot count that the constructor also passes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 5 and 6 so the base class
     * can expose them as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0, new String[]{"layout_mine_order_processs", "layout_mine_order_dealed"},
                new int[]{3, 4},
                new int[]{R.layout.layout_mine_order_processs, R.layout.layout_mine_order_dealed});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_load_failed, 5);
        sViewsWithIds.put(R.id.tv_no_data_one, 6);
    }

    /**
     * Pending-work bits. 0x1 and 0x2 are changes in the process and dealed includes, 0x8 is the
     * status, 0x10 is the title and 0x20 means everything. Bits from 0x40 upward are set only on
     * the local copy inside executeBindings. The field starts as all ones until invalidateAll in
     * the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout frameLayout;

    public LayoutMineCarNewOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 7 slots that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutMineCarNewOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (com.cylavik.mine.databinding.LayoutMineOrderDealedBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.cylavik.mine.databinding.LayoutMineOrderProcesssBinding) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // The bound views carry tags that let mapBindings locate them; those tags are cleared here
        // once the views are stored in fields.
        this.containerLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone passes both masks in executeBindings
            // (0x28 and 0x30).
            mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, so their own views refresh in the same pass.
        processLayout.invalidateAll();
        dealedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include still has unapplied bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (processLayout.hasPendingBindings()) {
            return true;
        }
        if (dealedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (BR.orderDesc == variableId) {
            setOrderDesc((String) variable);
        } else if (BR.orderStatus == variableId) {
            // This is a plain cast, so a value that is not an Integer throws ClassCastException.
            setOrderStatus((Integer) variable);
        } else if (BR.orderTitle == variableId) {
            setOrderTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderDesc(@Nullable String OrderDesc) {
        this.mOrderDesc = OrderDesc;
    }

    @Override
    public void setOrderStatus(@Nullable Integer OrderStatus) {
        this.mOrderStatus = OrderStatus;
        synchronized (this) {
            // 0x8 makes executeBindings recompute all three panel visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderStatus);
        super.requestRebind();
    }

    @Override
    public void setOrderTitle(@Nullable String OrderTitle) {
        this.mOrderTitle = OrderTitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        processLayout.setLifecycleOwner(lifecycleOwner);
        dealedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the process include and 1 is the dealed include. Returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProcessLayout((com.cylavik.mine.databinding.LayoutMineOrderProcesssBinding) object, fieldId);
            case 1:
                return onChangeDealedLayout((com.cylavik.mine.databinding.LayoutMineOrderDealedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProcessLayout(com.cylavik.mine.databinding.LayoutMineOrderProcesssBinding ProcessLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks dirty; specific property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDealedLayout(com.cylavik.mine.databinding.LayoutMineOrderDealedBinding DealedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that races this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer orderStatus = mOrderStatus;
        java.lang.String orderTitle = mOrderTitle;
        int orderStatusIntVar = 0;
        boolean orderStatusEquals2 = false;
        boolean orderStatusEquals0 = false;
        boolean orderStatusEquals1 = false;
        boolean showDealedLayout = false;
        int containerVisibility = 0;
        int processVisibility = 0;
        int dealedVisibility = 0;

        // Runs on a status change (0x8) or a full invalidation (0x20). A null status unboxes to 0,
        // so it shows the container. Example: status 1 gives containerVisibility GONE and
        // processVisibility VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read safeUnbox(orderStatus)
            orderStatusIntVar = ViewDataBinding.safeUnbox(orderStatus);
            orderStatusEquals2 = orderStatusIntVar == 2;
            orderStatusEquals0 = orderStatusIntVar == 0;
            orderStatusEquals1 = orderStatusIntVar == 1;

            // Each test records its outcome as a bit on the local copy. 0x40 means the status is
            // not 2, and it gates the status-3 check below.
            if (orderStatusEquals2) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (orderStatusEquals0) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (orderStatusEquals1) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            containerVisibility = orderStatusEquals0 ? View.VISIBLE : View.GONE;
            processVisibility = orderStatusEquals1 ? View.VISIBLE : View.GONE;
        }
        // the dealed layout is shown for status 2 or 3
        if ((dirtyFlags & 0x40L) != 0) {
            // Reached only when the status is not 2, since 0x40 is set only then. If the 0x28
            // block was skipped, orderStatusIntVar is still 0, but 0x40 is unset as well, so this
            // line does not run.
            showDealedLayout = orderStatusIntVar == 3;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Status 2 forces the dealed panel on, because the status-3 test was skipped for it.
            // Example: status 2 or 3 ends with dealedVisibility VISIBLE, while 0, 1 or any other
            // value leaves it GONE.
            if (orderStatusEquals2) {
                showDealedLayout = true;
            }
            if (showDealedLayout) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            dealedVisibility = showDealedLayout ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Status 0 shows only the container, 1 shows only the process include, and 2 or 3 show
            // only the dealed include. Any other status leaves all three GONE.
            this.dealedLayout.getRoot().setVisibility(dealedVisibility);
            this.containerLayout.setVisibility(containerVisibility);
            this.processLayout.getRoot().setVisibility(processVisibility);
        }
        // Runs for a title change (0x10) or a full rebind (0x20). A null title is passed to the
        // adapter as is.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, orderTitle);
        }

        // Runs the includes' pending bindings in the same pass, after this layout's own views.
        executeBindingsOn(processLayout);
        executeBindingsOn(dealedLayout);
    }
}
