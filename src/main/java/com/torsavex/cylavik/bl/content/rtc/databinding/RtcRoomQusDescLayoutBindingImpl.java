/*
 * Connects the rtc_room_qus_desc_layout view tree to its binding: the public constructor collects
 * the views with ids into an array, and the private one hands the title TextView to the parent and
 * requests a first rebind. A single long, mDirtyFlags, records what needs rebinding. setItem and
 * invalidateAll set bits under the object's lock, hasPendingBindings reads them, and
 * executeBindings clears them.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusDescItemModel;
import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Keeps the variables of rtc_room_qus_desc_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class RtcRoomQusDescLayoutBindingImpl extends RtcRoomQusDescLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array receives the view with id tv_title; slot 0 is the root,
        // which is why the public constructor asks for two slots.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public RtcRoomQusDescLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RtcRoomQusDescLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing is registered to reach
        // onFieldChange.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks the whole layout as stale and is separate from bit 0x1, which setItem
            // sets; calling invalidateAll and then setItem leaves 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 after setItem, counts as pending until executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RtcQusDescItemModel item) {
        // mItem is assigned outside the lock; only the flag update is synchronized.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Asks the base class for a rebind; the pass that follows only clears the flags.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass: no view is written here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
