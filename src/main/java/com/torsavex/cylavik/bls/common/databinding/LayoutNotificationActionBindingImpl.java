/*
 * Data-binding implementation of the notification action row, which binds only the root layout's
 * visibility to showAction. setShowAction records dirty bit 0x1 and requests a rebind.
 * executeBindings takes the bits and, when showAction or the full-rebind bit is set, shows or
 * hides the whole row. The message and action text views are only mapped and exposed; this class
 * never writes them.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.R;

public class LayoutNotificationActionBindingImpl extends LayoutNotificationActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the message text and slot 2 the action text; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_msg_tv, 1);
        sViewsWithIds.put(R.id.guide_action_tv, 2);
    }

    public LayoutNotificationActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order of action text, root layout and
        // message text, so slots 2, 0 and 1 are passed in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 tracks showAction. 0x4 and 0x8 are set only
                // inside executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.showAction == variableId) {
            // A value that is not a Boolean fails the cast.
            setShowAction((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAction(Boolean ShowAction) {
        this.mShowAction = ShowAction;
        synchronized(this) {
            // The bit is marked under the lock that executeBindings uses, so a running rebind's
            // snapshot either sees it or leaves it for the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so any change after this point waits
            // for its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the snapshot. For example, setShowAction(true) sets 0x1, the
        // value unboxes to true, and the visibility stays 0, so the row shows.
        Boolean showAction = mShowAction;
        // The default 0 equals View.VISIBLE, so the row shows unless showAction unboxes to false.
        int showActionRootLayoutVISIBLEViewGONE = 0;

        // 0x3 = showAction 0x1 or full rebind 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(showAction)
            boolean showActionUnboxed = ViewDataBinding.safeUnbox(showAction);
            if((dirtyFlags & 0x3L) != 0) {
                if(showActionUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Both null and false give GONE.
            if (!showActionUnboxed) {
                showActionRootLayoutVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set on the root layout itself, which hides the message and action
            // together.
            this.rootLayout.setVisibility(showActionRootLayoutVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
