/*
 * Binds a row made of a LinearLayout, three TextViews and a Switch to an AbTestFragment.AbItem and
 * a checked-change listener. setItem and setCheckedListener store their value, set bit 0x1 or 0x2
 * of mDirtyFlags under the lock and request a rebind. executeBindings copies and clears the flags,
 * then pushes the item's checked state, label, key and special flag to the views. It attaches the
 * listener only when bit 0x2 is set.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import com.cylavik.mine.BR;

/**
 * Bit 0x1 is item, 0x2 checkedListener and 0x4 a full invalidation; 0x8 and 0x10 only record in
 * executeBindings' local copy whether item.special was false or true.
 */
public class ItemAbBindingImpl extends ItemAbBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemAbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the row LinearLayout, 1 to 3 are the TextViews and 4 is the Switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields this row observes no object, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 AND 0x5 is nonzero, so the item branch runs after a full invalidation.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylavik.mine.AbTestFragment.AbItem) variable);
        }
        else if (BR.checkedListener == variableId) {
            setCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.cylavik.mine.AbTestFragment.AbItem item) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the listener and schedules a rebind that attaches it to the switch.
     */
    public void setCheckedListener(android.widget.CompoundButton.OnCheckedChangeListener CheckedListener) {
        // A null listener is also applied on the next pass, where setOnCheckedChangeListener(null)
        // removes the listener the switch currently holds.
        this.mCheckedListener = CheckedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The defaults mean a null item binds the switch unchecked, null text on both labels and
        // GONE on mboundView3.
        long dirtyFlags = 0;
        int itemSpecialViewVISIBLEViewGONE = 0;
        boolean itemChecked = false;
        java.lang.String itemLabel = null;
        boolean itemSpecial = false;
        java.lang.String itemKey = null;
        com.cylavik.mine.AbTestFragment.AbItem item = mItem;
        android.widget.CompoundButton.OnCheckedChangeListener checkedListener = mCheckedListener;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 (item) or 0x4 (full invalidation) re-reads all four item fields together.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.checked
                    itemChecked = item.checked;
                    // read item.label
                    itemLabel = item.label;
                    // read item.key
                    itemKey = item.key;
                    // read item.special
                    itemSpecial = item.special;
                }            if((dirtyFlags & 0x5L) != 0) {
                if(itemSpecial) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read item.special ? View.VISIBLE : View.GONE
                itemSpecialViewVISIBLEViewGONE = ((itemSpecial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter changes the switch only when its state differs; when it does change, an
            // attached listener is called just as for a user toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemKey);
            this.mboundView3.setVisibility(itemSpecialViewVISIBLEViewGONE);
        }
        // Only a set listener is attached, so a full rebind keeps one put on the switch directly.
        if ((dirtyFlags & 0x2L) != 0) {
            this.switchButton.setOnCheckedChangeListener(checkedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
