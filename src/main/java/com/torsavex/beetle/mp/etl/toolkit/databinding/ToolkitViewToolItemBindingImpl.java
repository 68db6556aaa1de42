/*
 * Binds one menu entry to a layout made of a constraint layout root, a text view and two image
 * views, and shows the entry's menu name in the text view. setEntry raises bit 0x1 in mDirtyFlags
 * and invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and
 * clears those bits under the object's lock and, if either bit was set, writes the current name.
 * The two image views are only handed to the superclass.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.toolkit.BR;
import com.torsavex.beetle.mp.etl.toolkit.R;

public class ToolkitViewToolItemBindingImpl extends ToolkitViewToolItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 go to the image views. Slot 0 is the root and slot 1 is the text view, so
        // mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.iv_desc, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ToolkitViewToolItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolkitViewToolItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2, and the superclass is told there are zero observable
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 replaces any pending bits and still passes the 0x3 test in
                // executeBindings, so the name is rewritten even when no new entry was set.
                mDirtyFlags = 0x2L;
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
        // Only the entry id is accepted. Any other id changes nothing and returns false, and a
        // value of another type fails the cast.
        if (BR.entry == variableId) {
            setEntry((com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a full rebind that was already scheduled is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setEntry made during this pass
            // sets a fresh bit and causes another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry entryGetEntry = null;
        java.lang.String entryGetMenuName = null;

        entryGetEntry = mEntry;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the name null, so the text view is given null text.
                if (entryGetEntry != null) {
                    // read entry.menuName
                    entryGetMenuName = entryGetEntry.getMenuName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entryGetMenuName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
