/*
 * Binds a root LinearLayout that includes the same finance ad layout three times. The constructor
 * maps four slots, passes slots 1 to 3 to the parent as the three ad bindings, and then marks
 * everything dirty. A BR.a notice from an ad sets that ad's bit in mDirtyFlags, and 0x8 marks a
 * full invalidation. Lifecycle, invalidation, pending checks and execution are forwarded to all
 * three ads.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutModuleHomeFinanceBindingImpl extends LayoutModuleHomeFinanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, and its include plan fills slots 1, 2 and 3 with the three
        // finance ads in layout order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_home_ad_for_finance", "layout_home_ad_for_finance", "layout_home_ad_for_finance"},
                new int[] {1, 2, 3},
                new int[] {R.layout.layout_home_ad_for_finance,
                        R.layout.layout_home_ad_for_finance,
                        R.layout.layout_home_ad_for_finance});
        // No views are mapped by id; the root and its three includes cover all four slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutModuleHomeFinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the IncludedLayouts size, because the private constructor reads
        // bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutModuleHomeFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three locally observed fields; onFieldChange maps localFieldId 0, 1 and 2 to
        // financeAdFirst, financeAdSecond and financeAdThird.
        super(bindingComponent, root, 3
            , (LayoutHomeAdForFinanceBinding) bindings[1]
            , (LayoutHomeAdForFinanceBinding) bindings[2]
            , (LayoutHomeAdForFinanceBinding) bindings[3]
            );
        // Slot 0 is held only here. Its mapping tag is cleared, and this binding is recorded on
        // the root view before the first invalidation.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the per-ad bits 0x1, 0x2 and 0x4, so after this call the flags
                // are non-zero whatever they held before.
                mDirtyFlags = 0x8L;
        }
        financeAdFirst.invalidateAll();
        financeAdSecond.invalidateAll();
        financeAdThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each ad outside the lock, stopping at
        // the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (financeAdFirst.hasPendingBindings()) {
            return true;
        }
        if (financeAdSecond.hasPendingBindings()) {
            return true;
        }
        if (financeAdThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        financeAdFirst.setLifecycleOwner(lifecycleOwner);
        financeAdSecond.setLifecycleOwner(lifecycleOwner);
        financeAdThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow declaration order: 0 is financeAdFirst (0x1), 1 is financeAdSecond
        // (0x2) and 2 is financeAdThird (0x4). Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFinanceAdFirst((LayoutHomeAdForFinanceBinding) object, fieldId);
            case 1 :
                return onFinanceAdSecond((LayoutHomeAdForFinanceBinding) object, fieldId);
            case 2 :
                return onFinanceAdThird((LayoutHomeAdForFinanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFinanceAdFirst(LayoutHomeAdForFinanceBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFinanceAdSecond(LayoutHomeAdForFinanceBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: flags at 0x1 plus a BR.a notice from financeAdThird give 0x5. Any other fieldId
     * returns false and leaves 0x1 in place.
     */
    private boolean onFinanceAdThird(LayoutHomeAdForFinanceBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing happen together under the lock. The three ads are then executed in
        // order without checking the copied bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(financeAdFirst);
        executeBindingsOn(financeAdSecond);
        executeBindingsOn(financeAdThird);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
