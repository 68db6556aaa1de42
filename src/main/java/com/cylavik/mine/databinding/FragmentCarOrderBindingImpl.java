/*
 * Binds the car-order fragment: the expanded flag switches between the add-car include and the
 * content layout, and whether a HeadModel is present picks the dimension used for the view pager's
 * margin. Setters and include-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits under the lock, applies only the groups they touch, then runs
 * both includes' pending bindings. Bit 0x1 marks an add-car include change, 0x2 a module-title
 * include change, 0x4 expanded, 0x8 headModel and 0x10 a full invalidation.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalor.android.network.model.owner.HeadModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FragmentCarOrderBindingImpl extends FragmentCarOrderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the inner LinearLayout holding the module-title and
        // add-car includes at 4 and 5, and 2, 3 and 6 are the content layout, view pager and
        // indicator.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[] {"layout_owner_module_title", "layout_owner_add_car"},
                new int[] {4, 5},
                new int[] {R.layout.layout_owner_module_title, R.layout.layout_owner_add_car});
        sViewsWithIds = new android.util.SparseIntArray();
        // The indicator has no binding expression, so it is located by its id; the other bound
        // views are located through their binding tags.
        sViewsWithIds.put(R.id.indicator, 6);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentCarOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCarOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 is the add-car include and id 1 the module-title include,
        // matching onFieldChange, which is the reverse of their include order.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[6]
                , (com.cylavik.mine.databinding.LayoutOwnerAddCarBinding) bindings[5]
                , (com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (com.oblalor.android.view.MyViewPager) bindings[3]
        );
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Setting everything dirty makes the first pass apply visibility and margin before either
        // variable is set, with expanded false and headModel null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both masks executeBindings tests (0x14 and 0x18), so on its own it
            // refreshes every bound view.
            mDirtyFlags = 0x10L;
        }
        moduleTitleBinding.invalidateAll();
        addCarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moduleTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (addCarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            // The cast to boolean unboxes, so a null or non-Boolean value for BR.expanded throws
            // instead of returning false.
            setExpanded((boolean) variable);
        } else if (BR.headModel == variableId) {
            setHeadModel((com.oblalor.android.network.model.owner.HeadModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            // 0x4 feeds the 0x14 mask, which covers the visibility group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setHeadModel(@Nullable HeadModel HeadModel) {
        this.mHeadModel = HeadModel;
        synchronized (this) {
            // 0x8 feeds the 0x18 mask, which covers the margin group; null is accepted and selects
            // R.dimen.ds42.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.headModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitleBinding.setLifecycleOwner(lifecycleOwner);
        addCarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 go to the add-car and module-title handlers; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return handleAddCarChange((com.cylavik.mine.databinding.LayoutOwnerAddCarBinding) object, fieldId);
            case 1:
                return handleModuleTitleChange((com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleAddCarChange(com.cylavik.mine.databinding.LayoutOwnerAddCarBinding addCarBinding, int fieldId) {
        // Only a whole-include change (BR._all) sets 0x1; that bit is not in any mask below and
        // only keeps hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean handleModuleTitleChange(com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding moduleTitleBinding, int fieldId) {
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
        // Taking and clearing the flags under one lock keeps a setter that runs mid-pass from
        // losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        int contentLayoutVISIBLEemptyVIS = 0;
        com.oblalor.android.network.model.owner.HeadModel headModel = mHeadModel;
        int headModelEMPTYHeadModelnullViewDimensiondstopMarginResource = 0;
        int addCarLayoutVISIBLEemptyVISContentLayout = 0;
        int headModelnullViewDimension0dViewPagerAndroidlayoutstopMarginUI543dp = 0;

        // expanded true gives the add-car root VISIBLE and the content layout GONE, false the
        // reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0x14L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {
                if (expanded) {
                    // Bits 0x20 to 0x400 only record the chosen branch on the local copy and are
                    // not read again.
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


            // read expanded ? View.GONE : View.VISIBLE
            contentLayoutVISIBLEemptyVIS = (expanded) ? android.view.View.GONE : android.view.View.VISIBLE;
            // read expanded ? View.VISIBLE : View.GONE
            addCarLayoutVISIBLEemptyVISContentLayout = (expanded) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Recomputed when headModel changed or on full invalidation; a change to expanded alone
        // leaves the margin untouched.
        if ((dirtyFlags & 0x18L) != 0) {


            // read (headModel == null)
            headModelEMPTYHeadModelnullViewDimensiondstopMarginResource = ((headModel) == (null)) ? 1 : 0;
            // The variable first holds 1 or 0 just to choose a branch bit, and is then overwritten
            // with a resource id.
            if ((dirtyFlags & 0x18L) != 0) {
                if (headModelEMPTYHeadModelnullViewDimensiondstopMarginResource != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read (headModel == null) ? @dimen/ds42 : @dimen/ds0
            headModelEMPTYHeadModelnullViewDimensiondstopMarginResource = ((headModel) == (null)) ? R.dimen.ds42 : R.dimen.ds0;
            // getDimension returns pixels as a float for the current display and the int cast
            // truncates, for example 94.5 becomes 94; null picks R.dimen.ds42, any non-null model
            // R.dimen.ds0.
            headModelnullViewDimension0dViewPagerAndroidlayoutstopMarginUI543dp = (int) this.viewPager.getResources().getDimension(headModelEMPTYHeadModelnullViewDimensiondstopMarginResource);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.addCarBinding.getRoot().setVisibility(addCarLayoutVISIBLEemptyVISContentLayout);
            this.contentLayout.setVisibility(contentLayoutVISIBLEemptyVIS);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The pixel value goes to MarginBindingAdapter.setMargin for the view pager.
            com.oblalor.android.base.MarginBindingAdapter.setMargin(this.viewPager, (int) headModelnullViewDimension0dViewPagerAndroidlayoutstopMarginUI543dp);
        }
        // Both includes are bound on every pass regardless of which bits were set.
        executeBindingsOn(moduleTitleBinding);
        executeBindingsOn(addCarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
