/*
 * Binds a vertical layout that includes the same finance ad layout three times. Each include is
 * wrapped in its own child binding held in adOne, adTwo and adThree. The layout has no variables
 * of its own, so its dirty mask only records which child reported a change (bits 0x1, 0x2 and 0x4)
 * plus a full-rebind bit (0x8). Invalidation, pending-work checks and rebinding are all passed on
 * to the three children in turn.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

public class LayoutModuleHomeFinanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @Nullable
    public final LayoutHomeAdForFinanceBinding adOne;
    @Nullable
    public final LayoutHomeAdForFinanceBinding adTwo;
    @Nullable
    public final LayoutHomeAdForFinanceBinding adThree;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // The size 4 covers the root at slot 0 plus the three includes. setIncludes says all three
        // sit under the view at slot 0 and fill slots 1, 2 and 3, each inflated from the same
        // layout resource.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_home_ad_for_finance", "layout_home_ad_for_finance", "layout_home_ad_for_finance"},
                new int[]{1, 2, 3}, new int[]{R.layout.layout_home_ad_for_finance, R.layout.layout_home_ad_for_finance,
                        R.layout.layout_home_ad_for_finance});
    }

    public LayoutModuleHomeFinanceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 is the number of observed local fields, one per child binding, and matches cases 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // All bits are set so nothing counts as clean until invalidateAll narrows the mask.
        this.dirtyFlags = -1L;
        // mapBindings walks the view tree and fills a 4-slot array, where slot 0 is the root and
        // slots 1 to 3 hold the child bindings created for the includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.adOne = (LayoutHomeAdForFinanceBinding) bindings[1];
        // Linking each child means a rebind request raised by the child goes through this binding.
        this.setContainedBinding(this.adOne);
        this.adTwo = (LayoutHomeAdForFinanceBinding) bindings[2];
        this.setContainedBinding(this.adTwo);
        this.adThree = (LayoutHomeAdForFinanceBinding) bindings[3];
        this.setContainedBinding(this.adThree);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which sits above the three per-child bits.
            this.dirtyFlags = 8L;
        }
        // The children are invalidated as well, so a full rebind here also fully rebinds every
        // included ad.
        this.adOne.invalidateAll();
        this.adTwo.invalidateAll();
        this.adThree.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own mask is checked under the lock first, then each child in order, and the
            // first pending one answers true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.adOne.hasPendingBindings()) {
            return true;
        }
        if (this.adTwo.hasPendingBindings()) {
            return true;
        }
        if (this.adThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slot numbers follow the order of the children: 0 is adOne, 1 is adTwo and 2 is
        // adThree.
        switch (localFieldId) {
            case 0: {
                return this.onAdOneChanged((LayoutHomeAdForFinanceBinding) object, fieldId);
            }
            case 1: {
                return this.onAdTwoChanged((LayoutHomeAdForFinanceBinding) object, fieldId);
            }
            case 2: {
                return this.onAdThreeChanged((LayoutHomeAdForFinanceBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onAdOneChanged(final LayoutHomeAdForFinanceBinding object, final int fieldId) {
        // Only field id 0 marks the child dirty here, and any other field id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAdTwoChanged(final LayoutHomeAdForFinanceBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAdThreeChanged(final LayoutHomeAdForFinanceBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The copied mask is never tested, so every pass runs each child's own pending bindings
        // whatever changed.
        this.executeBindingsOn(this.adOne);
        this.executeBindingsOn(this.adTwo);
        this.executeBindingsOn(this.adThree);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
